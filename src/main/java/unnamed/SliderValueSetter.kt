package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * An [AnimatableValueSetter] which runs [animator] and then snaps [binder] to its current
 * index when only a tiny non-zero offset is left.
 */
internal class SliderValueSetter(
    private val animator: ValueAnimator,
    private val binder: ContentBinder,
) : AnimatableValueSetter {
    override suspend fun animateValue(
        scope: AnimationScope,
        box: Float,
    ): Float {
        val result = animator.animate(scope, box, AnimationUpdateListener(this, scope))

        // A non-zero offset smaller than 0.001 is treated as landed and snapped to offset 0.
        if (binder.offsetFraction() != 0F && abs(binder.offsetFraction()) < 0.001) {
            val index =
                (binder.positionHolder.state as AnimatableState).currentIndex()
            if (binder.snapFlag.isSet()) {
                // settle is launched in the host scope and is not awaited before snapTo.
                binder.host.value.coroutineScope.launch {
                    binder.settle()
                }
            }
            binder.snapTo(0f, index, false)
        }
        return result
    }
}
