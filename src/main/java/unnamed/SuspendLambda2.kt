/*
 * A one-shot suspend block in coroutine state-machine form. kind selects one of three bodies.
 * resumed marks that the body has started, so a later re-entry handles the returned value instead
 * of repeating the work. invoke first builds a fresh copy bound to the given continuation through
 * create, then starts that copy with Unit.
 */
package unnamed

import android.content.Context
import java.util.ArrayList

class SuspendLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    z33: z33,
    val kind: Byte
) : hvd(1, z33), Function1<Any?, Any?> {
    /**
     * Set just before the suspending call, so re-entry skips straight to the result handling.
     */
    var resumed = false

    /**
     * Reorders its parameters into the primary constructor and fixes kind at 1.
     */
    constructor(first: jc1, third: String, second: ArrayList<*>, z33: z33) :
        this(first, second, third, z33, 1)

    override fun create(p0: z33): z33 {
        // Every kind other than 0 or 1 is rebuilt as kind 2.
        return when (kind.toInt()) {
            0 -> SuspendLambda2(first, second, third, p0, 0)
            1 -> SuspendLambda2(first as jc1, third as String, second as ArrayList<*>, p0)
            else -> SuspendLambda2(first, second, third, p0, 2)
        }
    }

    override fun invoke(p1: Any?): Any? =
        (create(p1 as z33) as SuspendLambda2).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(p0: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                if (resumed) {
                    frg.e0(p0)
                    return p0
                }
                frg.e0(p0)
                first as czb
                second as t1c
                val name = third as String
                resumed = true
                val context = first.c_2.b as Context?
                // in-memory databases and missing paths keep the given name
                val absolutePath = if (name == ":memory:") {
                    name
                } else {
                    context?.getDatabasePath(name)?.absolutePath ?: name
                }
                // The second argument is false when first.a_2 or first.b is set, or when the path
                // is :memory:.
                val pool = ik4(absolutePath, !(first.a_2 || first.b || absolutePath == ":memory:"))
                val block = v01(pool, u0b(0), null, first, second, absolutePath, absolutePath)
                return s59.D(pool.a, block, this)
            }
            1 -> {
                if (resumed) {
                    frg.e0(p0)
                } else {
                    frg.e0(p0)
                    resumed = true
                    // A suspension passes the marker up. Otherwise, and on a later resumption, the
                    // body ends with Unit rather than with p0.
                    if (jc1.d(first as jc1, third as String, second as ArrayList<*>, this) === y53.COROUTINE_SUSPENDED) {
                        return y53.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                if (resumed) {
                    frg.e0(p0)
                    return p0
                }
                frg.e0(p0)
                resumed = true
                return (first as uq9).e(second as the, third as Function2<Any?, Any?, Any?>, this)
            }
        }
    }
}
