/*
 * A cancellation exception that carries its job and compares by message, job and cause.
 * fillInStackTrace leaves the stack trace empty, so no frames are recorded.
 */
package unnamed

import java.util.concurrent.CancellationException

class JobCancellationException(
    message: String?,
    cause: Throwable?,
    @Transient val job: SessionToken?
) : CancellationException(message), ErrorHolder {
    init {
        if (cause != null) initCause(cause)
    }

    override val error: Throwable? get() = null

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    /**
     * A null job is compared, hashed and printed as NoOpHandle, so a null job and NoOpHandle count
     * as the same job.
     */
    override fun equals(other: Any?): Boolean =
        other === this ||
            other is JobCancellationException &&
            other.message == message &&
            (other.job ?: NoOpHandle) == (job ?: NoOpHandle) &&
            other.cause == cause

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (job ?: NoOpHandle).hashCode()
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "${super.toString()}; job=${job ?: NoOpHandle}"
}
