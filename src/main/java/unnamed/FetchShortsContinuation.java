/*
 * Coroutine state for ShortsRepository.fetchShorts: its fields keep values across a suspension,
 * and labelState records where the call resumes.
 */
package unnamed;

import java.util.Locale;

public final class FetchShortsContinuation extends Continuation2 {
    public Locale locale;
    public ShortsFormat format;
    public ShortsQueryStep firstStep;
    public ShortsQueryStep secondStep;
    public ShortsQueryStep thirdStep;
    public int stepIndex;
    public Object result;
    public int labelState;
    public final ShortsRepository owner;

    public FetchShortsContinuation(ShortsRepository shortsRepository, Continuation2 completion) {
        super(completion);
        this.owner = shortsRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of labelState before re-entering fetchShorts with this object lets
        // that method tell a resumption apart from a fresh call.
        this.labelState |= 0x80000000;
        return this.owner.fetchShorts(null, 0, this);
    }
}
