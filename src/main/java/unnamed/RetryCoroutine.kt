/*
 * A two-argument suspend block that calls refresh on its owner when kind is 0 and prefetch for any
 * other kind, passing a target taken from the owner's book source provider. invoke builds a fresh
 * instance through create. The first invokeSuspend starts the call and returns the suspension
 * marker if it suspends, and the resumed pass only checks the result and returns Unit.
 */
package unnamed

import kotlin.jvm.functions.Function2

class RetryCoroutine(
    val owner: CardController,
    completion: z33<Any?>?,
    val kind: Byte,
) : hvd(2, completion), Function2<CoroutineScope2, z33<Any?>, Any?> {

    var resumed: Boolean = false

    override fun create(value: Any?, completion: z33<*>): z33<Any?> {
        return RetryCoroutine(owner, completion as z33<Any?>, kind)
    }

    override fun invoke(p1: CoroutineScope2, p2: z33<Any?>): Any? {
        return (create(p1, p2) as RetryCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var result2: Any? = null
        val suspended = y53.COROUTINE_SUSPENDED
        if (resumed) {
            if (!resumed) {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return result2
            }
            SharedHelpers.throwIfFailure(result)
            val resultValue = (result as Result4).value
        } else {
            SharedHelpers.throwIfFailure(result)
            resumed = true
            // owner.bookSource must be a BookSourceImpl, or this cast throws.
            val target = (owner.bookSource as BookSourceImpl).provider.get()
            val r = if (kind.toInt() == 0) owner.refresh(target, this) else owner.prefetch(target, this)
            if (r == suspended) return suspended
        }
        result2 = Unit
        return result2
    }
}
