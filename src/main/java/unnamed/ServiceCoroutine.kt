package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block in the form coroutine starters take it (a suspend lambda over a scope, as a
 * Function2 of the scope and the continuation): [run] is its body.
 */
abstract class ServiceCoroutine : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    abstract suspend fun run(scope: CoroutineScope): Any?

    /** Runs the body for [continuation]: its value, or COROUTINE_SUSPENDED while it waits. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { run(scope) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** A [ServiceCoroutine] of the given body. */
class ServiceBlock(private val body: suspend (CoroutineScope) -> Any?) : ServiceCoroutine() {
    override suspend fun run(scope: CoroutineScope): Any? = body(scope)
}
