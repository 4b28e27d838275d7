/*
 * Collects by passing a FlowCollectTask built from this runner with code 9 to
 * CoroutineHelper.execute; the continuation must be a ContinuationImpl, or the cast throws
 * ClassCastException.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineRunner2 implements Collector {
    public final Repository repository;
    public final Scope scope;

    public CoroutineRunner2(Repository repository, Scope scope) {
        this.repository = repository;
        this.scope = scope;
    }

    @Override
    public final Object collect(Continuation continuation) {
        return CoroutineHelper.execute(new FlowCollectTask(this, (byte) 9), (ContinuationImpl) continuation);
    }
}
