/*
 * Suspension state for ShortsRepository.fetchSavedShorts. On resume it records the result, sets
 * the sign bit of labelState, and re-enters fetchSavedShorts with null, 0 and itself. Alongside
 * these it carries three RequestBuilders, a Locale, a CoroutineScope and an int position, none of
 * which it sets itself.
 */
package unnamed;

import java.util.Locale;

public final class FetchSavedContinuation extends Continuation2 {
    public final ShortsRepository owner;
    public Object result;
    public int labelState;
    public RequestBuilder firstBuffer;
    public Locale locale;
    public CoroutineScope formatter;
    public RequestBuilder secondBuffer;
    public RequestBuilder thirdBuffer;
    public int position;

    public FetchSavedContinuation(ShortsRepository shortsRepository, Continuation2 continuation2) {
        super(continuation2);
        this.owner = shortsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.fetchSavedShorts(null, 0, this);
    }
}
