/*
 * Acts as a resumable block that, on its first run, calls `lifecycleHost.b()`, reads the host's
 * lifecycle `d`, and hands `brf.E` a `FlowCollectAction` over `flow` and `collector` together with
 * `nl7.STARTED`. If `brf.E` suspends, the block returns `COROUTINE_SUSPENDED`. The `resumed` flag
 * sends a later run straight to `Unit` after `frg.e0`.
 */
package unnamed

class RepeatOnLifecycleAction(
    val lifecycleHost: c95,
    val flow: cz4,
    continuation: z33<*>?,
    val collector: LoadingAdapter,
    val kind: Byte,
) : hvd(2, continuation), Function2<Any?, Any?, Any?> {
    var resumed: Boolean = false

    override fun create(value: Any?, continuation: z33<*>): z33<Unit> {
        return RepeatOnLifecycleAction(
            lifecycleHost,
            flow,
            continuation,
            collector,
            (if (kind.toInt() == 0) 0 else 1).toByte()
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as z33<*>) as RepeatOnLifecycleAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any {
        if (resumed) {
            frg.e0(result)
        } else {
            frg.e0(result)
            lifecycleHost.b()
            val lifecycle = lifecycleHost.d
            val block = FlowCollectAction(
                flow,
                null,
                collector,
                (if (kind.toInt() == 0) 0 else 1).toByte()
            )
            // The flag is set before `brf.E` suspends, so resuming this same instance skips the
            // set-up and does not start a second collection.
            resumed = true
            if (brf.E(lifecycle, nl7.STARTED, block, this) === y53.COROUTINE_SUSPENDED) {
                return y53.COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
