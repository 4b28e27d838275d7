/*
 * A two-argument coroutine body with two behaviours chosen by kind. Kind 0 collects the owner's
 * feed flow with itself as the collector, and any other kind calls the owner's refresher once.
 * invoke builds a fresh instance through create and starts it. started records whether the first
 * step has run, so a resume after suspension only checks the result.
 */
package unnamed

/**
 * Coroutine body run for [owner]; kind 0 collects the feed, any other kind refreshes.
 */
class PlaybackResumer(
    owner: PlaybackOwner,
    completion: CoroutineContinuation?,
    kind: Byte
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * False until the first step runs; each new instance from create starts false.
     */
    @JvmField
    var started: Boolean = false

    @JvmField
    val kind: Byte = kind

    @JvmField
    val owner: PlaybackOwner = owner

    /**
     * The new instance copies owner and maps kind 0 to 0 and every other kind to 1; value is
     * ignored.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val kind = this.kind
        val owner = this.owner
        when (kind.toInt()) {
            0 -> return PlaybackResumer(owner, completion, 0)
            else -> return PlaybackResumer(owner, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val scope = p1 as LaunchScope
        val continuation = p2 as CoroutineContinuation
        when (kind.toInt()) {
            0 -> return (create(scope, continuation) as PlaybackResumer).invokeSuspend(Unit)
            else -> return (create(scope, continuation) as PlaybackResumer).invokeSuspend(Unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val owner = this.owner
        var outcome: Any? = null
        when (kind.toInt()) {
            0 -> {
                var value = result
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val started = this.started
                // A resumed call only rethrows a failed result and otherwise returns it.
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val feed = (owner.feedRepository as FeedRepository).observeFeed()
                    // started is set before collect, so resuming after a suspension does not start
                    // a second collection.
                    this.started = true
                    value = Flows.collect(feed, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            else -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val refresher = owner.refresher
                    this.started = true
                    // A suspended refresh returns the suspension marker. Once resumed, or if
                    // refresh finished at once, the body returns Unit.
                    if ((refresher as RefresherImpl).refresh(this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
        }
    }
}
