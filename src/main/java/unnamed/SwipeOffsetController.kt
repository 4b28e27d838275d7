/*
 * Holds the state of an anchored swipe, where a set of values map to float positions in
 * anchorsState. offsetState starts as NaN, which marks it as unset until it is first written.
 * snapTo and settle run their drag blocks through MutateBlock under the shared mutex with a
 * priority. Afterwards, both move currentValue to the closest anchor when the offset lies within
 * 0.5 of it and onSettled accepts it. findNearestAnchor picks a target from offset, velocity and a
 * positional threshold, and computeFlingTarget clamps a flung offset between the outermost
 * anchors.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.math.abs

class SwipeOffsetController(
    initialValue: SwipeValue,
    val anchorsSource: DialogBinder,
    val threshold: Function0<Float>,
    val velocityTracker: SnapSpec,
    val onSettled: Function1<Any, Boolean>,
) {
    val mutex = DragMutex()
    val draggableState = MultiRoleWrapper(this@SwipeOffsetController)

    /**
     * Holds the settled value, which changes only through setCurrentValue.
     */
    val currentValueState: MutableState<Any?> = StateFactory.create(initialValue)

    val decayAnimation =
        DerivedStates.of(RecyclerUtilsHelperLazy(this, 0))

    init {
        DerivedStates.of(RecyclerUtilsHelperLazy(this, 1))
    }

    /**
     * NaN marks "not yet laid out". The offset getter reports an illegal state on NaN, while
     * computeFlingTarget treats NaN as 0.
     */
    val offsetState = ParcelableFloatValue(Float.NaN)

    init {
        IntStateHolder(0)
        RecordHolder(SnapshotRegistry.current().recordId())
    }

    val dragOffsetState =
        ParcelableFloatValue(0f)

    val targetValueState = StateFactory.create(null as Any?)

    /**
     * Starts empty, so snapTo applies any value directly until anchors are set.
     */
    val anchorsState = StateFactory.create(AnchorSet(EmptyConfig.empty))

    fun anchors(): AnchorSet = anchorsState.getValue() as AnchorSet

    val dragListener = StoreState(this)

    val offset: Float
        @JvmName("getOffset") get() {
            if (!offsetState.readValue()
                    .isNaN()
            ) return offsetState.readValue()
            Failures.illegalState("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
            return 0f
        }

    suspend fun snapTo(
        targetValue: Any,
        priority: DragPriority,
        itemRenderer: ComposeItemRenderer,
    ) {
        // Values without an anchor are applied directly, without running the drag.
        if (!anchors().positions.containsKey(targetValue)) {
            setCurrentValue(targetValue)
            return
        }
        // finally also runs when the drag coroutine is cancelled, so the target is cleared and
        // settling is checked either way.
        try {
            CoroutineHelpers.scoped(
                MutateBlock(
                    priority,
                    mutex,
                    SnapDragBlock(
                        this,
                        targetValue,
                        itemRenderer,
                        null,
                        0,
                    ),
                    null,
                    0,
                ),
            )
        } finally {
            setTargetValue(null)
            // Example: offset 99.7 with the closest anchor at 100 gives a distance of 0.3, which
            // is within 0.5, so the anchor becomes current if onSettled returns true. At offset 99
            // the distance is 1, and the current value is unchanged.
            val closestAnchor = anchors().closest(offsetState.readValue())
            if (closestAnchor != null &&
                abs(offsetState.readValue() - anchors().positionOf(closestAnchor)) <= 0.5f &&
                onSettled.invoke(closestAnchor)
            ) {
                setCurrentValue(closestAnchor)
            }
        }
    }

    /**
     * Works like snapTo, but runs the caller's block and does not clear targetValue afterwards.
     */
    suspend fun settle(
        priority: DragPriority,
        block: CoroutineLambda2,
    ) {
        try {
            val dragBlock =
                AnchoredDragBlock(
                    0,
                    null,
                    this,
                    block,
                )
            CoroutineHelpers.scoped(MutateBlock(priority, mutex, dragBlock, null, 0))
        } finally {
            val closest = this.anchors().closest(offsetState.readValue())
            if (closest != null &&
                abs(offsetState.readValue() - this.anchors().positionOf(closest)) <= 0.5f &&
                onSettled.invoke(closest)
            ) {
                setCurrentValue(closest)
            }
        }
    }

    /**
     * Example: offset 40, velocity 100, anchors at 0 and 100 gives clamp(140, 0, 100) = 100. With
     * no anchors, the upper bound is NaN.
     */
    fun computeFlingTarget(velocity: Float): Float {
        val adjustedOffset = if (offsetState.readValue().isNaN()) 0f else offsetState.readValue()
        return RangeUtils.clamp(adjustedOffset + velocity, anchors().minPosition(), anchors().positions.values.maxOrNull() ?: Float.NaN)
    }

    /**
     * Keeps current when the offset sits exactly on its anchor or when current has no position
     * (NaN). A fast enough fling moves to the next anchor in the drag direction. Otherwise
     * anchorsSource maps the gap between anchors to a distance the offset must pass. Example:
     * current at 0 and upper at 100, with anchorsSource returning 50, give a threshold of 50. An
     * offset of 60 picks upper, and 40 keeps current.
     */
    fun findNearestAnchor(
        offset: Float,
        velocity: Float,
        current: Any,
    ): Any {
        val i = anchors().positionOf(current)
        val velocityThreshold = threshold.invoke()

        return if (i == offset || i.isNaN()) {
            current
        } else if (i < offset) {
            if (velocity >= velocityThreshold) {
                anchors().closestInDirection(offset, true)
            } else {
                val upper = anchors().closestInDirection(offset, true)
                val distance =
                    Math.abs(
                        anchorsSource.invoke(
                            abs(
                                anchors().positionOf(upper) - i,
                            ),
                        ),
                    )
                val relativeThreshold = abs(i + distance)
                if (offset < relativeThreshold) current else upper
            }
        } else {
            // Mirrors the upward case with the velocity threshold negated.
            if (velocity <= -velocityThreshold) {
                anchors().closestInDirection(offset, false)
            } else {
                val lower = anchors().closestInDirection(offset, false)
                val distance =
                    abs(
                        anchorsSource.invoke(
                            abs(
                                i - anchors().positionOf(lower),
                            ),
                        ),
                    )
                val relativeThreshold = abs(i - distance)
                if (offset < 0) {
                    // For negative offsets, the conditions are reversed,
                    // since calculations happen using absolute values
                    if (abs(offset) < relativeThreshold) current else lower
                } else {
                    // Example: current at 100 and lower at 0, with a distance of 50, give a
                    // threshold of 50. An offset of 60 keeps current, and 40 picks lower.
                    if (offset > relativeThreshold) current else lower
                }
            }
        }
    }

    fun setCurrentValue(newValue: Any?) {
        currentValueState.setValue(newValue)
    }

    /**
     * null clears the target, which snapTo does in its finally block.
     */
    fun setTargetValue(newValue: Any?) {
        targetValueState.setValue(newValue)
    }
}
