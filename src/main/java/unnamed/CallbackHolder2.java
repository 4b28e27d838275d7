/*
 * Holds a replaceable callback slot together with a dispatcher and a binder that are each built
 * with a reference back to this holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CallbackHolder2 {
    public Function0 callback;
    public final StateDispatcher dispatcher;
    public final CallbackBinder binder;

    public CallbackHolder2(CallbackObserver observer) {
        StateDispatcher dispatcher = new StateDispatcher(this, false, (byte) 1);
        this.dispatcher = dispatcher;
        // The binder is created after the dispatcher field is set, and it receives both this
        // holder and the supplied observer.
        CallbackBinder binder = new CallbackBinder(this, observer);
        this.binder = binder;
    }
}
