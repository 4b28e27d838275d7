/*
 * Exposes awaiting of an AbstractDeferred through DeferredResult, with await delegating to
 * awaitInternal.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class DeferredAwaiter extends AbstractDeferred implements DeferredResult {
    @Override
    public final Object await(Continuation3 completion) {
        // The awaitInternal result goes back to the caller as is.
        Object result = awaitInternal(completion);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public DeferredAwaiter(CoroutineContext context, boolean active) {
        super(context, active);
    }
}
