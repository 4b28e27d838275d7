/*
 * A coroutine scope that only holds the context passed at construction.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeImpl extends ContextHolderScope {

    public CoroutineScopeImpl(CoroutineContext coroutineContext) {
        super(coroutineContext);
    }
}
