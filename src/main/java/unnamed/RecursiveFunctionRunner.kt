/*
 * Runs a RecursiveFunction's block by looping over a single RecursiveCallScope that holds the
 * function, its argument, the current continuation and a pending result. On each pass, the loop
 * invokes the function when no result is pending, or resumes the continuation with the pending
 * result. Once the continuation is null, it returns the result, rethrowing it if it is a failure.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object RecursiveFunctionRunner {

    // Marks that the scope holds no pending result
    val undefinedResult: Result<Any?> = Result.success(COROUTINE_SUSPENDED)

    // Drives the call loop of the recursive function until its final result is available
    @Suppress("UNCHECKED_CAST")
    fun runCoroutine(function: RecursiveFunction, value: Unit): Any? {
        val scope = RecursiveCallScope(null)
        scope.function = function.block as (Any?, Any?, Any?) -> Any?
        scope.value = value
        scope.continuation = scope
        scope.result = undefinedResult
        while (true) {
            val result = scope.result
            val continuation = scope.continuation
            if (continuation == null) {
                return result.getOrThrow()
            }
            if (undefinedResult == result) {
                val outcome = try {
                    scope.function!!.invoke(scope, scope.value, continuation)
                } catch (e: Throwable) {
                    continuation.resumeWith(Result.failure(e))
                    continue
                }
                // A COROUTINE_SUSPENDED return leaves nothing to resume, so the loop just reads
                // the scope again.
                if (outcome !== COROUTINE_SUSPENDED) {
                    continuation.resumeWith(Result.success(outcome))
                }
                continue
            }
            // The result is cleared before resuming so the same result is not delivered a second
            // time.
            scope.result = undefinedResult
            continuation.resumeWith(result)
        }
    }
}
