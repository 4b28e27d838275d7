/*
 * Turns the current tutorial step into a list of spotlight specs, then on every frame measures
 * each target and publishes padded, rounded rectangles to a producer scope. A target is either an
 * Android view or a Compose node. Views come from a weak-reference cache and are looked up again
 * when the cached view detaches, hides or moves to another root. Compose nodes have window
 * coordinates unpacked from 32-bit halves. Targets that cannot be measured drop out of that
 * frame's list, and the loop ends when the scope is no longer active.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min

/** Publishes the on-screen areas of the current tutorial step's spotlight targets on every frame. */
class TutorialSpotlightCollector(
    private val anchorView: View?,
    private val tutorialStep: TutorialStep?,
    private val density: Density,
    private val packedOffset: Long,
) {
    /** Screen bounds of the spotlight target inside this root view, or null while it can't be measured. */
    private fun View.toComputed(positioning: SpotlightSpec): Rect? {
        val origin = positioning.target
        if (origin.isViewBased) {
            // A cached view is reused only while it is attached, shown and under this same root.
            // Otherwise a fresh lookup runs, and its result replaces the cache entry.
            val targetView =
                viewTargetCache[origin]?.get()?.takeIf { view ->
                    view.isAttachedToWindow && view.isShown && view.rootView == this
                } ?: findTargetView(this, origin)?.also { view -> viewTargetCache[origin] = WeakReference(view) }

            // A view that is not found, or is laid out with zero width or height, yields null, so
            // it is dropped from the frame's spotlights.
            if (targetView == null || targetView.width == 0 || targetView.height == 0) return null

            val location = IntArray(2)
            targetView.getLocationOnScreen(location)
            return Rect(location[0], location[1], location[0] + targetView.width, location[1] + targetView.height)
        }

        val node = composeTargetNodes[origin] ?: return null
        val coordinates = node.coordinates?.takeIf { it.isAttached() } ?: return null
        // A Compose target also needs attached coordinates and a visible host view.
        if (!currentValueOf(node, LocalHostView).isShown) return null

        // Position and size are packed as two 32-bit halves (x/width high, y/height low).
        val position = coordinates.localToWindow(0L)
        val left = roundToPx(Float.fromBits((position shr 32).toInt()))
        val top = roundToPx(Float.fromBits((position and 0xffffffffL).toInt()))
        val size = coordinates.size()

        return Rect(left, top, (size shr 32).toInt() + left, (size and 0xffffffffL).toInt() + top)
    }

    suspend fun collect(scope: ProducerStateScope) {
        val rootView = anchorView ?: return
        val spotlights: List<SpotlightSpec> =
            when (tutorialStep) {
                // With no step, only the home tab is highlighted. Unlisted steps get an empty
                // list, which clears the spotlights.
                null -> listOf(tabSpotlight(TutorialTarget.TAB_HOME))
                TutorialStep.HIGHLIGHTED_COVER ->
                    listOf(
                        SpotlightSpec(TutorialTarget.HIGHLIGHTED_COVER, cornerRadius = BoxedDp(8f)),
                    )
                TutorialStep.STREAK_PROFILE ->
                    listOf(
                        SpotlightSpec(TutorialTarget.STREAK_PROFILE),
                    )
                TutorialStep.ACTIVITY_SETTINGS_BUTTON ->
                    listOf(
                        SpotlightSpec(TutorialTarget.ACTIVITY_SETTINGS_BUTTON),
                    )
                TutorialStep.SETTINGS_SUPPORT_BUTTON ->
                    listOf(
                        SpotlightSpec(
                            TutorialTarget.SETTINGS_SUPPORT_BUTTON,
                            horizontalPadding = 10f,
                            cornerRadius = BoxedDp(16f),
                        ),
                    )
                TutorialStep.PLAN_LEARNING_ITEMS ->
                    listOf(
                        SpotlightSpec(
                            TutorialTarget.PLAN_LEARNING_ITEMS,
                            horizontalPadding = 2f,
                            cornerRadius = BoxedDp(16f),
                        ),
                        tabSpotlight(TutorialTarget.TAB_PLAN),
                    )
                TutorialStep.TAB_SHORTS -> listOf(tabSpotlight(TutorialTarget.TAB_SHORTS))
                TutorialStep.TAB_EXPLORE -> listOf(tabSpotlight(TutorialTarget.TAB_EXPLORE))
                TutorialStep.TAB_LIBRARY -> listOf(tabSpotlight(TutorialTarget.TAB_LIBRARY))
                else -> emptyList()
            }

        val horizontalInset = density.toPx(TUTORIAL_SPOTLIGHT_HORIZONTAL_INSET)

        while (isStillActive(scope)) {
            scope.value =
                spotlights.mapNotNull { positioning ->
                    rootView.toComputed(positioning)?.let { rect ->
                        // Flipping both sign bits negates the packed offset.
                        val bounds = toFloatRect(rect).translate(packedOffset xor (Long.MIN_VALUE or 0x80000000L))
                        // Padding widens the box, but the left and right edges are kept inside the
                        // horizontal inset. With a 1080 px root, a 16 px inset and a right edge of
                        // 1070 plus 10 px of padding, right becomes min(1080, 1064) = 1064. Top
                        // and bottom get no such clamp.
                        val left = max(bounds.left - density.toPx(positioning.horizontalPadding), horizontalInset)
                        val top = bounds.top - density.toPx(positioning.verticalPadding)
                        val right =
                            min(
                                density.toPx(positioning.horizontalPadding) + bounds.right,
                                rootView.width - horizontalInset,
                            )
                        val bottom = density.toPx(positioning.verticalPadding) + bounds.bottom
                        val rectangle = FloatRect(left, top, right, bottom)
                        // Without an explicit radius the corners use half the height, so a 40 px
                        // tall area gets a 20 px radius and pill-shaped ends.
                        val cornerRadius =
                            positioning.cornerRadius?.let { density.toPx(it.value) }
                                ?: ((bottom - top) / 2f)

                        SpotlightArea(rectangle, cornerRadius, positioning.drawBorder)
                    }
                }

            // Suspends until the next frame, so positions are recomputed once per frame.
            frameClockOf(coroutineContext).awaitFrame { }
        }
    }
}
