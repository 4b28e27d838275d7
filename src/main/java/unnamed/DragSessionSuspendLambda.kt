/*
 * Coroutine body that starts an animation run from the owner's state and waits for it. The first
 * call replaces owner.c.c from the velocity, sets owner.e and owner.d, builds an lv run state and
 * a gt frame callback, and calls xa2.h. A resumed call restores runState and boundRef from the
 * fields. Both paths end by mapping boundRef.a to an hv result.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Runs [animation] on the state of [owner] and reports whether it stopped at a bound
 * or finished. The owner is reset whenever the run ends, also on cancellation.
 */
class DragSessionSuspendLambda(
    @JvmField val owner: mt,
    @JvmField val velocity: Any?,
    @JvmField val animation: p2e,
    @JvmField val startTime: Long,
    @JvmField val block: Function1<*, *>,
    completion: z33?,
) : hvd(1, completion), Function1<Any?, Any?> {

    /**
     * Built on the first call and kept so that a resumed call can return it inside the hv result.
     */
    @JvmField
    var runState: lv? = null

    /**
     * A true boundRef.a after the run yields cv.BoundReached; otherwise the result is cv.Finished.
     */
    @JvmField
    var boundRef: u0b? = null

    // Set once the animation has been started and the coroutine may be resumed.
    @JvmField
    var resumed: Boolean = false

    /**
     * The new instance gets every constructor value but fresh runState, boundRef and resumed
     * fields.
     */
    override fun create(completion: z33): z33 {
        val startTime = this.startTime
        val block = this.block
        return DragSessionSuspendLambda(owner, velocity, animation, startTime, block, completion)
    }

    override fun invoke(completion: Any?): Any? {
        return (create(completion as z33) as DragSessionSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val animation = this.animation
        val suspended = y53.COROUTINE_SUSPENDED
        val resumed = this.resumed
        val owner = this.owner
        val boundRef: u0b
        val runState: lv
        if (resumed) {
            if (!resumed) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            boundRef = this.boundRef!!
            runState = this.runState!!
            try {
                CommonKt.throwOnFailure(result)
            } catch (e: CancellationException) {
                owner.c()
                throw e
            }
        } else {
            CommonKt.throwOnFailure(result)
            try {
                // owner.c.c is replaced before current reads b, c, d, f and a from owner.c, so the
                // lv below starts from the new value.
                owner.c.c = owner.a.a.invoke(this.velocity) as rv
                val initialValue = animation.c
                owner.e.setValue(initialValue)
                owner.d.setValue(true)
                val current = owner.c
                val value = current.b.getValue()
                val vector = pqg.v(current.c)
                val time = current.d
                val finished = current.f
                runState = lv(current.a, value, vector, time, Long.MIN_VALUE, finished)
                boundRef = u0b(0)
                val startTime = this.startTime
                val block = this.block
                val frameCallback = gt(owner, runState, block, boundRef, 0.toByte())
                // These are stored before xa2.h because after a suspension only the fields survive
                // for the resumed call.
                this.runState = runState
                this.boundRef = boundRef
                this.resumed = true
                // If xa2.h completes without suspending, control falls through with the local
                // runState and boundRef.
                if (xa2.h(runState, animation, startTime, frameCallback, this) === suspended) {
                    return suspended
                }
            } catch (e: CancellationException) {
                owner.c()
                throw e
            }
        }
        try {
            val endReason = if (boundRef.a) cv.BoundReached else cv.Finished
            owner.c()
            return hv(runState, endReason)
        } catch (e: CancellationException) {
            owner.c()
            throw e
        }
    }
}
