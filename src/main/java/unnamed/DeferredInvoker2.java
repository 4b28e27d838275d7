/*
 * Wraps a Function1 so it can be run later as a no-argument Function0. When invoked, it builds one
 * of two event objects from the source and the target and passes that event to the function. The
 * byte kind picks which event type is built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds the kind, the callback, the source and the target; all are final and set once by the
 * constructor.
 */
public final class DeferredInvoker2 implements Function0 {
    public final byte kind;
    public final Function1 function;
    public final wz5 source;
    public final vz5 target;

    public DeferredInvoker2(Function1 function1, wz5 source, vz5 target, byte b) {
        this.kind = b;
        this.function = function1;
        this.source = source;
        this.target = target;
    }

    /**
     * target is declared as vz5 but both branches cast it to rz5, so it must be an rz5 at runtime
     * or invoke throws ClassCastException.
     */
    @Override
    public final Object invoke() {
        // Only kind 0 builds a qi7; every other byte value builds a pi7 from the same two inputs.
        switch (this.kind) {
            case (byte) 0: {
                qi7 event = new qi7(this.source.a, ((rz5) this.target).d);
                this.function.invoke(event);
                return Unit.INSTANCE;
            }
            default: {
                pi7 event = new pi7(this.source.a, ((rz5) this.target).d);
                this.function.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
