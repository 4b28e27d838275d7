/*
 * Dispatches on `kind` to run one of six small coroutine bodies, each of which reads the captured
 * `param`. `create` builds a fresh instance for each call, sets its `kind` and stores the incoming
 * value in `param`. `invoke` then runs `invokeSuspend` on that new instance with `Unit`. Every
 * branch first passes `result` to `frg.e0` and only then computes its answer.
 */
package unnamed

import android.os.Build
import android.util.Log
import java.util.Objects

class CoroutineAction : hvd, Function2<Any?, Any?, Any?> {
    var param: Any? = null
    val kind: Byte

    constructor(kind: Byte) : super(2, null) {
        this.kind = kind
    }

    constructor(arity: Int, continuation: z33<*>?, kind: Byte) : super(arity, continuation) {
        this.kind = kind
    }

    override fun create(value: Any?, continuation: z33<*>): z33<Unit> {
        // Kinds outside 0..4 are collapsed to 5, so kind 9 or kind -1 both run the else branch.
        val f = CoroutineAction(2, continuation, if (kind in 0..4) kind else 5.toByte())
        f.param = value
        return f
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as z33<*>) as CoroutineAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any {
        when (kind.toInt()) {
            0 -> {
                val b = param
                frg.e0(result)
                // This is true for any `param` that is not equal to
                // `SharedHelpers.defaultRegistry`.
                return b != SharedHelpers.defaultRegistry
            }
            1 -> {
                val block = param as ContentBlockDto
                frg.e0(result)
                return ReadingProgressDto(
                    block.id,
                    block.percent,
                    block.currentPage,
                    block.lastPage
                )
            }
            2 -> {
                val list = param as List<*>
                frg.e0(result)
                return list.isNotEmpty()
            }
            3 -> {
                frg.e0(result)
                // This is true whenever `param` is non-null; a non-null value that is not an
                // `IndexedValue` makes the cast throw.
                return (param as IndexedValue<*>?) != null
            }
            4 -> {
                frg.e0(result)
                // the verbose paging message is built but not printed
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Objects.toString(param)
                }
                return Unit
            }
            else -> {
                frg.e0(result)
                return Unit
            }
        }
    }
}
