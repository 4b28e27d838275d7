package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanCollectorLambda extends SuspendLambda implements Function2 {

    public boolean value;

    public BooleanCollectorLambda(int i, Continuation3 continuation3) {
        super(i, continuation3);
    }

    @Override
    public final Continuation3 create(Object obj, Continuation3 continuation3) {
        // Each call gets a fresh instance holding its own copy of the boolean, so concurrent
        // invocations do not share state.
        BooleanCollectorLambda lambda = new BooleanCollectorLambda(2, continuation3);
        lambda.value = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).getClass();
        return ((BooleanCollectorLambda) create((Boolean) obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Never suspends; it returns the stored boolean unchanged, boxed.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        boolean result = this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedHelpers.throwOnFailure(obj);
        return Boolean.valueOf(result);
    }
}
