/*
 * Function reference that, given a continuation, calls awaitSignal on the delegate handler. It
 * passes the suspended marker through so the caller suspends, and otherwise reports completion as
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuspendFunctionReference extends ReferenceBase implements Function1, ReflectiveFunction {
    @Override
    public final Object invoke(Object obj) {
        Object awaitSignal = ((AbstractSuspendHandler) this.delegate).awaitSignal((SuspendContinuation) obj);
        if (awaitSignal == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return awaitSignal;
        }
        return Unit.INSTANCE;
    }

    public SuspendFunctionReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
