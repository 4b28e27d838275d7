/*
 * Holds the suspended locals of the locale interceptor's coroutine, so they survive between
 * resumptions of its state machine.
 */
package unnamed;

import java.util.Locale;

public final class LocaleResumeContinuation extends BaseContinuation {
    public Locale locale;
    public Object result;
    public LocaleResumeContinuation parent;
    public RequestBuilder pendingFirst;
    public RequestBuilder pendingSecond;
    public RequestBuilder pendingThird;
    public ClientInstance scope;
    public int label;
    public final LocaleInterceptor owner;

    public LocaleResumeContinuation(LocaleInterceptor receiver, BaseContinuation completion) {
        super(completion);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumption, so intercept reuses this
        // continuation instead of creating a new one. intercept is re-entered with a null
        // argument, and its state comes from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.intercept(null, this);
    }
}
