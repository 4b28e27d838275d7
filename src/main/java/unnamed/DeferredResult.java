/*
 * A Job whose result can be awaited, read once completed, or checked for failure.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface DeferredResult extends Job {
    Object await(ContinuationHandle continuation);

    Object getCompleted();

    Throwable getCompletionExceptionOrNull();
}
