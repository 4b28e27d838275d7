/*
 * Continuation with an explicit coroutine context whose constructor fails on a null completion.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextualContinuation extends BaseContinuation {

    public ContextualContinuation(n63 completion, CoroutineContext context) {
        super(completion, context);
        completion.getClass();
    }
}
