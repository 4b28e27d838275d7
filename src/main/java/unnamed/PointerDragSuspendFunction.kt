/*
 * Drives a drag offset toward a target as a four-argument suspend lambda. invoke copies the
 * controller, velocity and spec into a fresh instance, stores the three call arguments on it and
 * starts invokeSuspend. On the first run the target comes from density.positionOf(dragState); a
 * NaN target ends the lambda without animating. Otherwise it animates from the current offset,
 * with NaN read as 0, and an updater writes each value into the input state.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PointerDragSuspendFunction(
    @JvmField val controller: DragController,
    @JvmField val velocity: Float,
    @JvmField val animationSpec: MotionSpec,
    completion: Continuation3?
) : ContinuationLambda(4, completion), ComposeItemRenderer {
    @JvmField
    var resumed: Boolean = false

    @JvmField
    var inputState: StoreState? = null

    @JvmField
    var density: Item? = null

    @JvmField
    var dragState: DragTarget? = null

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val state = o as StoreState
        val item = o1 as Item
        val target = o2 as DragTarget
        val continuation = o3 as Continuation3
        val next = PointerDragSuspendFunction(controller, velocity, animationSpec, continuation)
        next.inputState = state
        next.density = item
        next.dragState = target
        return next.invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val coroutineSingletons = COROUTINE_SUSPENDED
        val resumed = this.resumed
        if (resumed) {
            if (!resumed) {
                RuntimeHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            SharedHelpers.throwOnFailure(o)
        } else {
            SharedHelpers.throwOnFailure(o)
            val state = inputState
            val target = density!!.positionOf(dragState)
            if (!java.lang.Float.isNaN(target)) {
                val start = FloatHolder(0)
                val controller = this.controller
                start.value = if (java.lang.Float.isNaN(controller.state.offset.currentValue())) 0.0f else controller.state.offset.currentValue()
                val from = start.value
                val update = OffsetUpdater(state, start, 1)
                // References are cleared and resumed is set before the suspending call, so a
                // resumption only checks for failure and returns Unit.
                inputState = null
                density = null
                this.resumed = true
                if (StringBuilders.animate(from, target, velocity, animationSpec, update, this) == coroutineSingletons) {
                    return coroutineSingletons
                }
            }
        }
        return Unit
    }
}
