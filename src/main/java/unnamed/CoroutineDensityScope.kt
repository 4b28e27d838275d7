/*
 * Wraps a ModifierContext as a scope that converts units and also acts as a continuation. Every
 * override except X, h0 and getContext forwards straight to delegate, while X and h0 divide and
 * multiply by delegate.b() themselves. awaitEvent parks the caller by storing a new p82 in
 * continuation together with the requested pass, and withTimeLimit can fail that stored
 * continuation. When the scope itself is resumed, resumeWith calls layoutNode.P.j with this scope
 * under the lock on layoutNode.Q, then passes the result on to resultContinuation.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.max

class CoroutineDensityScope(
    val delegate: ModifierContext,
    val resultContinuation: p82<Any?>
) : vx3, Continuation2 {
    /**
     * Assigned by awaitEvent; withTimeLimit resumes it with a failure when given a zero or
     * negative limit. Null until the first wait.
     */
    var continuation: p82<Any?>? = null
    val layoutNode: ModifierContext = delegate
    var pass: MeasurePass = MeasurePass.Main
    /**
     * An empty context, so getContext gives callers no dispatcher or job.
     */
    val callContext: CoroutineContext = EmptyCoroutineContext

    override fun B0(size: Long): Long {
        return delegate.B0(size)
    }

    override fun C(h: Long): Float {
        return delegate.C(h)
    }

    override fun D0(unit: Long): Float {
        return delegate.D0(unit)
    }

    override fun N(v: Float): Long {
        return delegate.N(v)
    }

    override fun U(v: Int): Float {
        return delegate.U(v)
    }

    override fun X(f: Float): Float {
        // Inverse of h0: X(h0(f)) == f whenever delegate.b() is non-zero, e.g. b() = 2 makes h0(5)
        // = 10 and X(10) = 5.
        return f / delegate.b()
    }

    override fun b(): Float {
        return delegate.b()
    }

    override fun b0(): Float {
        return delegate.b0()
    }

    suspend fun awaitEvent(pass: MeasurePass): Any? {
        // The block returns coroutine.s(), which is either an immediate result or makes the caller
        // suspend. pass and continuation are assigned before s() is called, so both are in place
        // if the wait completes.
        return suspendCoroutineUninterceptedOrReturn { cont ->
            val coroutine = p82<Any?>(1, dw6.b(cont))
            coroutine.u()
            this.pass = pass
            this.continuation = coroutine
            coroutine.s()
        }
    }

    /** Half of the amount by which the minimum touch size exceeds the node's size, per axis. */
    fun touchPadding(): Long {
        val node = layoutNode
        val minSize = node.B0(i40.m0(node).W.d())
        val size = node.T
        // Both longs hold width in the high 32 bits and height in the low 32; minSize holds float
        // bits, size holds ints. E.g. a minimum of 48x48 and a size of 40x30 give horizontal
        // (48-40)/2 = 4 and vertical (48-30)/2 = 9. An axis already at or above the minimum gets
        // 0.
        val horizontal = max(0.0f, Float.fromBits((minSize shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
        val vertical =
            max(0.0f, Float.fromBits((minSize and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2.0f
        // Masking the low half keeps sign extension from the toLong conversion out of the high 32
        // bits.
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }

    fun currentConfiguration(): glf {
        return i40.m0(layoutNode).W
    }

    override fun getContext(): CoroutineContext {
        return callContext
    }

    override fun h0(f: Float): Float {
        return delegate.b() * f
    }

    suspend fun withTimeLimit(timeMillis: Long, block: suspend CoroutineDensityScope.() -> Any?): Any? {
        // A zero or negative limit fails the stored continuation immediately with nla. Execution
        // still goes on to start the timer and run block.
        if (timeMillis <= 0L) {
            continuation?.resumeWith(Result.failure(nla(timeMillis)))
        }
        // Fails the pending wait once the time limit has passed
        val timeoutJob = uff.Q(layoutNode.P0(), null, null, z8e(timeMillis, this, null), 3)
        try {
            return block(this)
        } finally {
            // Runs whether block returns or throws, so the timer is not left running past this
            // call.
            timeoutJob.cancel(m82.b)
        }
    }

    suspend fun withTimeLimitOrNull(timeMillis: Long, block: suspend CoroutineDensityScope.() -> Any?): Any? {
        return try {
            withTimeLimit(timeMillis, block)
        } catch (e: nla) {
            null
        }
    }

    override fun resumeWith(result: Result<Any?>) {
        val node = layoutNode
        // The lock is released before resultContinuation runs, so the resumed code does not
        // execute while holding node.Q.
        synchronized(node.Q) { node.P.j(this) }
        resultContinuation.resumeWith(result)
    }

    override fun s(f: Float): Long {
        return delegate.s(f)
    }

    override fun t(size: Long): Long {
        return delegate.t(size)
    }

    override fun x0(f: Float): Int {
        return delegate.x0(f)
    }
}
