/*
 * A three-argument suspend lambda that emits one fixed value into a flow collector and then
 * finishes. invoke builds a new instance with the same variant, stores the collector on it and
 * runs invokeSuspend on it. The error argument is ignored. The started flag tells a first run from
 * a resumption after emit has suspended, so the value is emitted once.
 */
package unnamed

/**
 * variant chooses the emitted value: 0 emits FlowSignal, and any other value emits null.
 */
class FlowEmitLambda(arity: Int, completion: Companion3?, val variant: Byte) :
    SuspendLambda(arity, completion),
    Function3<Any?, Any?, Any?, Any?> {
    var collector: Emitter? = null
    var started: Boolean = false

    /**
     * A fresh instance is made for each call, so collector and started belong to a single run and
     * this instance is left unchanged.
     */
    override operator fun invoke(collector: Any?, error: Any?, continuation: Any?): Any? {
        return when (this.variant.toInt()) {
            0 -> {
                val lambda = FlowEmitLambda(3, continuation as Companion3?, 0.toByte())
                lambda.collector = collector as Emitter?
                lambda.invokeSuspend(Unit)
            }

            else -> {
                val lambda = FlowEmitLambda(3, continuation as Companion3?, 1.toByte())
                lambda.collector = collector as Emitter?
                lambda.invokeSuspend(Unit)
            }
        }
    }

    // Emits a single value: variant 0 emits FlowSignal, any other variant emits null.
    override fun invokeSuspend(result: Any?): Any? {
        when (this.variant.toInt()) {
            0 -> {
                val target: Emitter? = this.collector
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val wasStarted: Boolean = this.started
                // On resumption only the result is checked for failure; nothing is emitted again.
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineErrors.stateError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    SharedHelpers.throwIfFailure(result)
                } else {
                    SharedHelpers.throwIfFailure(result)
                    // The collector is cleared and started is set before emitting, so a later
                    // resume takes the other branch and no longer holds the emitter.
                    this.collector = null as Emitter?
                    this.started = true
                    // Passing this as the continuation means a suspended emit later resumes into
                    // invokeSuspend with started already true.
                    if (target!!.emit(FlowSignal, this) === suspended) {
                        return suspended
                    }
                    return Unit
                }
                return Unit
            }

            else -> {
                val target: Emitter? = this.collector
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val wasStarted: Boolean = this.started
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineErrors.stateError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    SharedHelpers.throwIfFailure(result)
                } else {
                    SharedHelpers.throwIfFailure(result)
                    this.collector = null as Emitter?
                    this.started = true
                    // Same steps as variant 0, but the emitted value is null.
                    if (target!!.emit(null as Any?, this) === suspended) {
                        return suspended
                    }
                    return Unit
                }
                return Unit
            }
        }
    }
}
