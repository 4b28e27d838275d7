package unnamed

import kotlin.coroutines.CoroutineContext

public interface Continuation3<in T> {

    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    public val context: CoroutineContext

    /**
     * Resumes the suspended computation with either a success value or a failure.
     */
    public fun resumeWith(result: Result<T>)
}
