/*
 * Runs a fling through the targeted delegate and then checks where the pager stopped. If only a
 * tiny nonzero offset is left, it settles the pager on the current index with zero offset. When
 * the settle signal is active, it first launches a settle task. The delegate's remaining velocity
 * is returned unchanged.
 */
package unnamed

import kotlin.math.abs

internal class FlingStep(
    private val delegate : TargetedFlingHandler,
    private val state : PagerController
) : FlingHandler {
    override suspend fun fling(scopedAnimatableValue : ScrollHandle, initialVelocity : Float) : Float {
        val remaining = delegate.flingWith(
            scopedAnimatableValue,
            initialVelocity,
            FlingTargetCallback(this, scopedAnimatableValue)
        )

        val state = this.state
        // Snap to the current index when only a negligible offset is left
        if (state.offsetFraction() == 0.0f || !(abs(state.offsetFraction()) < 0.001)) {
            state.offsetFraction()
        } else {
            val index = (state.scrollPosition.index as IndexState).current()
            if (state.settleSignal.isActive()) {
                Launcher.launch(state.scopeOwner.value.coroutineScope, block = PagerSettleTask(state, null, 2))
            }
            state.updatePosition(0.0f, index, false)
        }

        return remaining
    }
}
