/*
 * A two-argument suspend lambda whose _kind picks one of two bodies. Kind 0 writes its Boolean
 * argument into owner.analyticsTracker. Kind 1 first calls q30.k(100L, this), possibly suspending,
 * then writes true into owner.isLoading. Each invoke builds a fresh instance through create and
 * runs invokeSuspend on it. Both bodies retry their write until the state's k returns true.
 */
package unnamed

import kotlin.Unit

class ToggleSuspendLambda(
    val owner: MainTabsViewModel,
    continuation: z33?,
    val _kind: Byte,
) : hvd(2, continuation), Function2<Any?, Any?, Any?> {

    // Kind 0: the lambda's Boolean argument; kind 1: whether the delay has already been started.
    var value: Boolean = false

    /**
     * Kind 0 copies input into value; kind 1 ignores input, so value starts false.
     */
    override fun create(input: Any?, completion: z33): z33 {
        return if (_kind.toInt() == 0) {
            val lambda = ToggleSuspendLambda(owner, completion, 0.toByte())
            lambda.value = input as Boolean
            lambda
        } else {
            val lambda = ToggleSuspendLambda(owner, completion, 1.toByte())
            lambda
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return if (_kind.toInt() == 0) {
            (create(p1 as Boolean, p2 as z33) as ToggleSuspendLambda).invokeSuspend(Unit)
        } else {
            (create(p1 as x53, p2 as z33) as ToggleSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return if (_kind.toInt() == 0) {
            val v: Boolean = value
            val flag = y53.COROUTINE_SUSPENDED
            frg.e0(result)
            val state = owner.analyticsTracker
            while (true) {
                val current = state.value
                if (state.k(current, v)) {
                    break
                }
            }
            Unit
        } else {
            val flag = y53.COROUTINE_SUSPENDED
            val v: Boolean = value
            // value is set to true before q30.k, so a resumed call takes the else-if branch and
            // goes straight to the write.
            if (!v) {
                frg.e0(result)
                value = true
                val delayResult = q30.k(100L, this)
                // Returning the marker suspends; when resumed, invokeSuspend runs again with value
                // already true.
                if (delayResult === flag) {
                    return flag
                }
            } else if (v) {
                frg.e0(result)
            } else {
                aw1.j("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val state = owner.isLoading
            while (true) {
                val current = state.value
                if (state.k(current, true)) {
                    break
                }
            }
            Unit
        }
    }
}
