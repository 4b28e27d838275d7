/*
 * Immutable ApiResult for a failure, holding its cause and whether a retry is allowed. Equality,
 * the hash and the text form are all derived from those two fields.
 */
package unnamed;

public final class RetryableFailure implements ApiResult {
    public final Throwable cause;
    public final boolean retryable;

    public RetryableFailure(Throwable cause, boolean retryable) {
        this.cause = cause;
        this.retryable = retryable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetryableFailure) {
                RetryableFailure retryableFailure = (RetryableFailure) obj;
                // Equal only when the causes are equal and the retryable flags match; a null cause
                // would throw here.
                if (!this.cause.equals(retryableFailure.cause) || this.retryable != retryableFailure.retryable) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getError() {
        // Casting the interface default to Void means any non-null result would throw
        // ClassCastException.
        return (Void) ApiResult.super.getError();
    }

    @Override
    public final Object getValue() {
        return (Void) ApiResult.super.getValue();
    }

    @Override
    public final int hashCode() {
        // For a cause hash of 2 and retryable true, the hash is 62 + 1231 = 1293.
        return (this.cause.hashCode() * 31) + Boolean.hashCode(this.retryable);
    }

    @Override
    public final String toString() {
        return "Failure(cause=" + this.cause + ", retryable=" + this.retryable + ")";
    }
}
