package unnamed;

/**
 * Job handle that also carries a result value or a completion exception.
 */
public interface DeferredResult extends JobHandle {
    Object await(ContinuationHandle continuation);

    Object getCompleted();

    Throwable getCompletionExceptionOrNull();
}
