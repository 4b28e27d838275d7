/*
 * Holds the suspended locals of the locale resolver's coroutine across suspension points.
 */
package unnamed;

import java.util.Locale;

public final class LocaleSuspendContinuation extends BaseContinuation {
    public Locale locale;
    public Object result;
    public RequestBuilder current;
    public RequestBuilder next;
    public int label;
    public final LocaleResolver owner;

    public LocaleSuspendContinuation(LocaleResolver receiver, BaseContinuation completion) {
        super(completion);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks resumption, and resolve restores its state from this object rather
        // than from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, this);
    }
}
