/*
 * Implements a two-argument suspending lambda that runs one of four actions picked by kind, each
 * driven by paramX against the receiver. invoke makes a fresh copy through create and runs that
 * copy's invokeSuspend, so each call keeps its own started flag. On the first pass invokeSuspend
 * sets started before calling the suspending step, and returns the suspend marker if that step
 * suspends. The resumed pass rethrows any failure carried in result and then finishes.
 */
package unnamed

class DelayedActionCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Set before the suspending call, so that when the continuation resumes invokeSuspend the
     * resumed branch runs instead of the step starting again.
     */
    var started: Boolean = false
    val kind: Byte
    val receiver: Any
    var paramX: Int = 0

    constructor(receiver: Any, paramX: Int, completion: Continuation2?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.paramX = paramX
    }

    /**
     * Always kind 3, and paramX stays 0 until create fills it from the lambda's first argument.
     */
    constructor(holder: TaskHolder2, completion: Continuation2?) : super(2, completion) {
        this.kind = 3
        this.receiver = holder
    }

    /**
     * Kinds 0 to 2 ignore value and copy the stored receiver and paramX, while kind 3 reads paramX
     * from value, which must be a Number.
     */
    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return when (this.kind.toInt()) {
            0 -> DelayedActionCoroutine(this.receiver, this.paramX, completion, 0)
            1 -> DelayedActionCoroutine(this.receiver, this.paramX, completion, 1)
            2 -> DelayedActionCoroutine(this.receiver, this.paramX, completion, 2)
            else -> {
                val coroutine = DelayedActionCoroutine(this.receiver as TaskHolder2, completion)
                coroutine.paramX = (value as Number).toInt()
                coroutine
            }
        }
    }

    /**
     * p2 must be the continuation, and kinds 0 to 2 discard p1. Each call runs on a new instance
     * from create, so invoke never changes this object's own started or paramX.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind.toInt()) {
            0 -> (create(p1, p2 as Continuation2) as DelayedActionCoroutine).invokeSuspend(Unit)
            1 -> (create(p1, p2 as Continuation2) as DelayedActionCoroutine).invokeSuspend(Unit)
            2 -> (create(p1, p2 as Continuation2) as DelayedActionCoroutine).invokeSuspend(Unit)
            else -> (create((p1 as Number).toInt(), p2 as Continuation2) as DelayedActionCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.kind.toInt()) {
            0 -> {
                if (this.started) {
                    if (!this.started) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val controller = (this.receiver as TaskHolder).controller
                    val page = this.paramX
                    this.started = true
                    // moveTo gets this as its continuation, so if it suspends the marker is passed
                    // up to the caller and the page move finishes when this resumes.
                    if (controller.moveTo(page, this) == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
                        return CoroutineSuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                val state = this.receiver as SharedStateStore
                if (this.started) {
                    if (!this.started) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    this.started = true
                    if (state.awaitReady(this) == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
                        return CoroutineSuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                // Runs on both the direct and the resumed path once awaitReady has completed,
                // using offsetFor(paramX) as the target and 0 as the first argument.
                state.update(0.0f, state.offsetFor(this.paramX), true)
                return Unit
            }
            2 -> {
                if (this.started) {
                    if (!this.started) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val target = this.receiver as ScrollTarget
                    // Scrolls to one past paramX, so paramX 3 gives index 4.
                    val index = this.paramX + 1
                    this.started = true
                    if (SharedStateStore.scrollTo(target, index, this) == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
                        return CoroutineSuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                if (this.started) {
                    if (!this.started) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    // Only paramX 1 or -1 acts. A value such as 0 or 2 returns Unit at once
                    // without reading the sheet, and a null sheet does the same.
                    if (Math.abs(this.paramX) == 1) {
                        val sheet = (this.receiver as TaskHolder2).sheet
                        if (sheet != null) {
                            this.started = true
                            // The sheet work runs through runScoped with this as the continuation,
                            // so a suspension here resumes into the started branch.
                            val outcome = CoroutineSupport.runScoped(this, ComposeLambdaWrapper2(sheet, null, 12))
                            if (outcome == CoroutineSuspendMarker.COROUTINE_SUSPENDED) {
                                return CoroutineSuspendMarker.COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
