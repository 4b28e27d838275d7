/*
 * Suspend lambda of two arguments that carries three state machines selected by kind. Kind 0 runs
 * a block over and over while a context stays active, waiting for a final pointer pass between
 * runs. Kind 1 reports a press to a ViewState: onDown on the first change and onUp when that
 * pointer stops being pressed. Kind 2 watches pointer events and writes a release, exit or
 * consumed outcome into a CoroutineState. create copies the captured values into a fresh instance
 * and stores the receiver in scope, and invoke then runs the first step. Before each suspension,
 * scope, first and label are saved, so a resume re-enters the matching branch.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class SyncCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Used for kinds 0 and 2, which capture both first and second.
     */
    public constructor(
        kind: Byte,
        completion: Continuation<Any?>,
        first: Any?,
        second: Any?
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Used for kind 1, which captures only the ViewState; first starts null and later holds the
     * down change across a suspension.
     */
    public constructor(
        viewState: ViewState,
        completion: Continuation<Any?>
    ) : super(2, completion) {
        this.kind = 1
        this.second = viewState
    }

    /**
     * Kind 0 keeps a CoroutineContext here, kind 2 the pass to await, and kind 1 the saved down
     * change.
     */
    public var first: Any? = null
    public val kind: Byte
    /**
     * Resume point: 0 is a fresh start, and any value a kind does not handle raises an
     * illegal-state error.
     */
    public var label: Byte = 0

    public val second: Any?

    public var scope: Any? = null

    /**
     * A new instance is made for each call, so label and first are never shared with the instance
     * that holds the captured values; every kind other than 0 and 1 is built as kind 2.
     */
    public override fun create(obj: Any?, completion: Continuation<*>): Continuation<*> =
        when (this.kind.toInt()) {
            0 -> SyncCoroutine(
                0,
                completion as Continuation<Any?>,
                this.first as CoroutineContext,
                this.second as Function2<*, *, *>
            )
            1 -> SyncCoroutine(
                this.second as ViewState,
                completion as Continuation<Any?>
            )
            else -> SyncCoroutine(
                2,
                completion as Continuation<Any?>,
                this.first as Destination,
                this.second as CoroutineState
            )
        }.also {
            it.scope = obj
        }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        // Returns COROUTINE_SUSPENDED if the first step suspends; otherwise returns that step's
        // result.
        return (this.create(p1, p2 as Continuation<*>) as SyncCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (this.kind.toInt()) {
            0 -> {
                val context = this.first as CoroutineContext
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // Steps for kind 0: 0 checks the context after a cancellation and waits for a
                // pass, 1 runs the block, and any other step waits for a pass after a run.
                val state = this.label.toInt()
                val scope: CoroutineScope
                var cancellation: CancellationException? = null
                var step = 0
                // A fresh start goes straight to running the block.
                if (state == 0) {
                    CoroutineUtils.throwIfFailure(result)
                    scope = this.scope as CoroutineScope
                    step = 1
                } else if (state == 1) {
                    scope = this.scope as CoroutineScope
                    try {
                        CoroutineUtils.throwIfFailure(result)
                        step = 2
                    } catch (e: CancellationException) {
                        cancellation = e
                        step = 0
                    }
                } else if (state == 2) {
                    scope = this.scope as CoroutineScope
                    try {
                        CoroutineUtils.throwIfFailure(result)
                        step = 1
                    } catch (e: CancellationException) {
                        cancellation = e
                        step = 0
                    }
                } else if (state == 3) {
                    scope = this.scope as CoroutineScope
                    CoroutineUtils.throwIfFailure(result)
                    step = 1
                } else {
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Runs the block while the context is active, waiting for the final pass after each run
                while (true) {
                    when (step) {
                        0 -> {
                            // A cancellation from the block is rethrown only if the context itself
                            // is no longer active; otherwise it is dropped and the loop waits for
                            // a pass before trying again.
                            if (!CoroutineHelper.isActive(context)) {
                                throw cancellation!!
                            }
                            this.scope = scope
                            this.label = 3
                            if (PointerUtils.awaitPass(scope, Destination.Final, this) === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            if (!CoroutineHelper.isActive(context)) {
                                // Normal exit: the context is checked before each run, so the loop
                                // ends with Unit once it is inactive.
                                return Unit
                            }
                            try {
                                val function = this.second as Function2<Any?, Any?, Any?>
                                this.scope = scope
                                this.label = 1
                                if (function.invoke(scope, this) === suspended) {
                                    return suspended
                                }
                                step = 2
                            } catch (e: CancellationException) {
                                cancellation = e
                                step = 0
                            }
                        }
                        else -> {
                            try {
                                this.scope = scope
                                this.label = 2
                                if (PointerUtils.awaitPass(scope, Destination.Final, this) === suspended) {
                                    return suspended
                                }
                                step = 1
                            } catch (e: CancellationException) {
                                cancellation = e
                                step = 0
                            }
                        }
                    }
                }
            }
            1 -> {
                val viewState = this.second as ViewState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label.toInt()
                val down: SizeSnapshot
                val scope: CoroutineScope
                var event: Any? = null
                var step: Int
                // Label 2 resumes after waiting for an event while pressed; the down change is
                // restored from first.
                if (state == 2) {
                    down = this.first as SizeSnapshot
                    scope = this.scope as CoroutineScope
                    CoroutineUtils.throwIfFailure(result)
                    event = result
                    step = 1
                } else {
                    val firstChange: Any?
                    if (state == 0) {
                        CoroutineUtils.throwIfFailure(result)
                        scope = this.scope as CoroutineScope
                        this.scope = scope
                        this.label = 1
                        // Label 1 is set before this wait, so a suspended wait resumes in the
                        // branch below with the change as the result.
                        firstChange = FlowUtils.awaitFirstChange(scope, this, 2)
                        if (firstChange === suspended) {
                            return suspended
                        }
                    } else if (state == 1) {
                        scope = this.scope as CoroutineScope
                        CoroutineUtils.throwIfFailure(result)
                        firstChange = result
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    down = firstChange as SizeSnapshot
                    val uptime = down.uptime
                    // onDown fires once per invocation, before any up events are waited for.
                    viewState.onDown()
                    step = 0
                }
                // Waits until the first pressed pointer is no longer pressed
                pressLoop@ while (true) {
                    if (step != 0) {
                        val changes = (event as PointerEventData).changes
                        val size = changes.size
                        for (index in 0 until size) {
                            val change = changes[index] as SizeSnapshot
                            // If a change with the down pointer's id is still pressed, the loop
                            // waits for the next event. Otherwise, including when no change has
                            // that id, onUp fires and the coroutine finishes.
                            if (PointerIdUtils.same(change.id, down.id) && change.pressed) {
                                step = 0
                                continue@pressLoop
                            }
                        }
                        viewState.onUp()
                        return Unit
                    }
                    // State is saved before suspending so that the label 2 branch can restore down
                    // and scope.
                    this.scope = scope
                    this.first = down
                    this.label = 2
                    event = scope.awaitEvent(Destination.Main, this)
                    if (event === suspended) {
                        // A suspended wait leaves the loop and returns the marker below.
                        break
                    }
                    step = 1
                }
                return suspended
            }
            else -> {
                // The target receives ExitedResult, the shared SharedHelpers object, or a
                // ReleasedResult carrying the first change.
                val target = this.second as CoroutineState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = this.label.toInt()
                val shared = SharedHelpers
                val scope: CoroutineScope
                var finalEvent: Any? = null
                var event: Any? = null
                var step: Int
                // Label 0 starts by awaiting an event on the pass held in first; labels 1 and 2
                // resume with that event or the final-pass event.
                if (state == 0) {
                    CoroutineUtils.throwIfFailure(result)
                    scope = this.scope as CoroutineScope
                    step = 0
                } else if (state == 1) {
                    scope = this.scope as CoroutineScope
                    CoroutineUtils.throwIfFailure(result)
                    event = result
                    step = 1
                } else if (state == 2) {
                    scope = this.scope as CoroutineScope
                    CoroutineUtils.throwIfFailure(result)
                    finalEvent = result
                    step = 2
                } else {
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                eventLoop@ while (true) {
                    when (step) {
                        0 -> {
                            val pass = this.first as Destination
                            this.scope = scope
                            this.label = 1
                            event = scope.awaitEvent(pass, this)
                            if (event === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            val pointerEvent = event as PointerEventData
                            val changes = pointerEvent.changes
                            val size = changes.size
                            // The first change not yet released decides the path; if every change
                            // is released, the outcome is a release built from the first change.
                            for (index in 0 until size) {
                                if (!ChangeUtils.isReleased(changes[index] as SizeSnapshot)) {
                                    // An event of type 2 that still has a pressed pointer ends
                                    // with ExitedResult.
                                    if (pointerEvent.type == 2) {
                                        target.value = ExitedResult
                                        return Unit
                                    }
                                    val innerSize = changes.size
                                    // Any change that is consumed, or that lies outside the node
                                    // size widened by the touch padding, ends with the shared
                                    // result.
                                    for (inner in 0 until innerSize) {
                                        val change = changes[inner] as SizeSnapshot
                                        if (change.isConsumed() ||
                                            ChangeUtils.isOutOfBounds(change, scope.node.size, scope.extendedTouchPadding())
                                        ) {
                                            target.value = shared
                                            return Unit
                                        }
                                    }
                                    this.scope = scope
                                    this.label = 2
                                    // Otherwise the same event is read again on the final pass to
                                    // see whether later handlers consumed it.
                                    finalEvent = scope.awaitEvent(Destination.Final, this)
                                    if (finalEvent === suspended) {
                                        return suspended
                                    }
                                    step = 2
                                    continue@eventLoop
                                }
                            }
                            target.value = ReleasedResult(changes[0] as SizeSnapshot)
                            return Unit
                        }
                        else -> {
                            val changes = (finalEvent as PointerEventData).changes
                            val size = changes.size
                            // If nothing was consumed on the final pass, the loop returns to
                            // awaiting the next event: a press that moves inside bounds,
                            // unconsumed, cycles here until a fully released event arrives.
                            for (index in 0 until size) {
                                if ((changes[index] as SizeSnapshot).isConsumed()) {
                                    target.value = shared
                                    return Unit
                                }
                            }
                            step = 0
                        }
                    }
                }
            }
        }
    }
}
