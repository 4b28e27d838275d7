/*
 * Passes a completion continuation and a coroutine context straight to the Continuation2
 * constructor.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextHolder extends Continuation2 {
    public ContextHolder(Continuation3 completion, CoroutineContext context) {
        super(completion, context);
    }
}
