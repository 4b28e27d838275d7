/*
 * Four-argument suspend lambda whose body does no work of its own and completes with Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ErrorSuspendLambda extends SuspendLambda implements ComposeItemRenderer {
    public ErrorSuspendLambda(int i, Continuation3 continuation) {
        super(i, continuation);
    }

    /**
     * The first argument is unused, and the two middle ones are cast to Number and read as ints.
     * Each call runs a fresh instance with the given continuation.
     */
    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        ((Number) obj1).intValue();
        ((Number) obj2).intValue();
        Continuation3 continuation = (Continuation3) obj3;
        return new ErrorSuspendLambda(4, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwIfFailure is called on the incoming result before Unit is returned.
        SharedHelpers.throwIfFailure(obj);
        return Unit.INSTANCE;
    }
}
