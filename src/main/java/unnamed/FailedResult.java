/*
 * Wraps a Throwable as a failure value; a null throwable throws NullPointerException, and FALLBACK
 * is a shared instance holding a fixed FutureException.
 */
package unnamed;

public final class FailedResult {

    public static final FailedResult FALLBACK = new FailedResult(
                    new FutureException(
                            "Failure occurred while trying to finish a future.", 
                            (byte) 1
                    )
            );

    public final Throwable failure;

    public FailedResult(Throwable throwable) {
        if (throwable == null) {
            throw new NullPointerException();
        }

        this.failure = throwable;
    }
}
