/*
 * Implements RowColumnMeasurePolicy for a horizontal flow layout configured by the six constructor
 * values. Arrangements turn item widths into x offsets, constraints are packed with a zero cross
 * minimum, and placement builds a FlowPlacementBlock from the computed positions. equals, hashCode
 * and toString treat isHorizontal as true and both the item and line limits as Int.MAX_VALUE. The
 * companion walks the items with a FlowBreakHelper to decide line breaks and returns the summed
 * cross size of the broken lines.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

class FlowMeasurePolicy(
    val horizontalArrangement: Horizontal,
    val verticalArrangement: Vertical,
    val mainAxisSpacing: Dp,
    val crossAxisAlignment: CrossAxisAlignment,
    val crossAxisArrangementSpacing: Dp,
    val overflow: FlowOverflowState
) : RowColumnMeasurePolicy {

    override fun populateMainAxisPositions(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
        measureScope: MeasureScope
    ) {
        // The arrangement writes one offset per entry of sizes into outPositions, using the
        // scope's layout direction.
        horizontalArrangement.arrange(measureScope, totalSize, sizes, measureScope.layoutDirection, outPositions)
    }

    override fun createConstraints(
        mainAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int,
        isPrioritizing: Boolean
    ): Long {
        val orientation: LayoutOrientation = LayoutOrientationHolder.orientation
        // The cross-axis minimum is always 0; isPrioritizing only picks which packing helper
        // builds the constraints.
        if (!isPrioritizing) {
            return packConstraints(mainAxisMin, mainAxisMax, 0, crossAxisMax)
        }
        return packPrioritizedConstraints(mainAxisMin, mainAxisMax, 0, crossAxisMax)
    }

    override fun placeHelper(
        placeables: Array<Placeable>,
        measureScope: MeasureScope,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int,
        outPositions: IntArray,
        beforeCrossAxisAlignmentLine: Int,
        afterCrossAxisAlignmentLine: Int,
        layoutSize: Int
    ): MeasureResult {
        // The placement block always receives Ltr, whatever measureScope.layoutDirection is.
        val layoutDirection = LayoutDirection.Ltr
        return measureScope.layout(
            mainAxisLayoutSize,
            crossAxisLayoutSize,
            FlowPlacementBlock(
                outPositions,
                beforeCrossAxisAlignmentLine,
                afterCrossAxisAlignmentLine,
                layoutSize,
                placeables,
                this,
                crossAxisLayoutSize,
                layoutDirection,
                mainAxisPositions
            )
        )
    }

    /**
     * Horizontal policy: the main axis is width and the cross axis is height.
     */
    override fun mainAxisSize(placeable: Placeable): Int {
        return placeable.measuredWidth
    }

    override fun crossAxisSize(placeable: Placeable): Int {
        return placeable.measuredHeight
    }

    override fun equals(other: Any?): Boolean {
        // Identity short-circuits to true; otherwise all six constructor values must match.
        if (this !== other) {
            if (other is FlowMeasurePolicy) {
                if (horizontalArrangement == other.horizontalArrangement &&
                    verticalArrangement == other.verticalArrangement &&
                    mainAxisSpacing == other.mainAxisSpacing &&
                    crossAxisAlignment == other.crossAxisAlignment &&
                    crossAxisArrangementSpacing == other.crossAxisArrangementSpacing &&
                    overflow == other.overflow
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Fixed values matching toString are folded in: true for isHorizontal and Int.MAX_VALUE
        // for the item and line limits. The alignment is hashed through
        // crossAxisAlignment.alignment.
        var result = true.hashCode() * 31
        result = (horizontalArrangement.hashCode() + result) * 31
        result = (verticalArrangement.hashCode() + result) * 31
        result = (mainAxisSpacing.hashCode() + result) * 31
        result = (crossAxisAlignment.alignment.hashCode() + result) * 31
        result = (crossAxisArrangementSpacing.hashCode() + result) * 31
        result = (Int.MAX_VALUE.hashCode() + result) * 31
        result = (Int.MAX_VALUE.hashCode() + result) * 31
        return overflow.hashCode() + result
    }

    override fun toString(): String {
        return "FlowMeasurePolicy(isHorizontal=true, horizontalArrangement=" + horizontalArrangement +
            ", verticalArrangement=" + verticalArrangement +
            ", mainAxisSpacing=" + mainAxisSpacing +
            ", crossAxisAlignment=" + crossAxisAlignment +
            ", crossAxisArrangementSpacing=" + crossAxisArrangementSpacing +
            ", maxItemsInMainAxis=2147483647, maxLines=2147483647, overflow=" + overflow + ")"
    }

    companion object {
        /**
         * Returns 0 for an empty list or when the break helper stops before the first item.
         * Otherwise it returns the sum, over each broken line, of its largest cross size plus
         * crossAxisSpacing, minus one spacing.
         */
        fun computeMainAxisSize(
            measurables: List<*>,
            mainAxisAvailable: Int,
            mainAxisSpacing: Int,
            crossAxisSpacing: Int,
            overflow: FlowOverflowState
        ): Int {
            var size = PackedIntPair(0, 0)
            if (!measurables.isEmpty()) {
                val constraints = packConstraints(0, mainAxisAvailable, 0, Int.MAX_VALUE)
                val breakHelper = FlowBreakHelper(overflow, constraints, mainAxisSpacing, crossAxisSpacing)
                val first = measurables.getOrNull(0) as Measurable?
                var crossSize = if (first != null) first.crossAxisIntrinsic(mainAxisAvailable) else 0
                var mainSize = if (first != null) first.mainAxisIntrinsic(crossSize) else 0
                val hasMoreItems = measurables.size > 1
                val firstItemSize = if (first == null) null else PackedIntPair(mainSize, crossSize)
                var crossAxisTotal = 0
                if (!breakHelper.checkBreak(
                        hasMoreItems,
                        0,
                        PackedIntPair(mainAxisAvailable, Int.MAX_VALUE),
                        firstItemSize,
                        0,
                        0,
                        0,
                        false,
                        false
                    ).stopMeasuring
                ) {
                    val count = measurables.size
                    var remaining = mainAxisAvailable
                    var lineIndex = 0
                    var lineCrossSize = 0
                    var index = 0
                    var lastIndex = 0
                    var lineStart = 0
                    while (index < count) {
                        // Consumes the current item's main size. remaining may go negative,
                        // because the break helper alone decides whether the line continues.
                        remaining -= mainSize
                        val nextIndex = index + 1
                        lineCrossSize = max(lineCrossSize, crossSize)
                        val next = measurables.getOrNull(nextIndex) as Measurable?
                        crossSize = if (next != null) next.crossAxisIntrinsic(mainAxisAvailable) else 0
                        // Every item after the first carries mainAxisSpacing in its size, because
                        // it would follow another item on the same line.
                        mainSize = if (next != null) next.mainAxisIntrinsic(crossSize) + mainAxisSpacing else 0
                        // True when an item exists after next: with 3 items and index 0, 2 < 3, so
                        // item 1 is not the last.
                        val hasMore = index + 2 < measurables.size
                        index = nextIndex
                        val itemsInLine = index - lineStart
                        val nextItemSize = if (next == null) null else PackedIntPair(mainSize, crossSize)
                        val breakInfo = breakHelper.checkBreak(
                            hasMore,
                            itemsInLine,
                            PackedIntPair(remaining, Int.MAX_VALUE),
                            nextItemSize,
                            lineIndex,
                            crossAxisTotal,
                            lineCrossSize,
                            false,
                            false
                        )
                        if (breakInfo.breakLine) {
                            // Adds the finished line's largest cross size plus one spacing to the
                            // running total.
                            crossAxisTotal = lineCrossSize + crossAxisSpacing + crossAxisTotal
                            breakHelper.onLineBroken(breakInfo, next != null, lineIndex, crossAxisTotal, remaining, itemsInLine)
                            // The next item now starts a line, so its leading spacing is dropped.
                            // With 100 available, spacing 10 and widths 40 and 30, remaining is 60
                            // and the second item is checked as 40; after a break it counts as 30
                            // against a fresh 100.
                            mainSize -= mainAxisSpacing
                            lineIndex++
                            if (breakInfo.stopMeasuring) {
                                // lastIndex keeps the first item not yet consumed, and the line
                                // state is left unreset.
                                lastIndex = index
                                break
                            }
                            remaining = mainAxisAvailable
                            lineStart = index
                            lineCrossSize = 0
                        }
                        lastIndex = index
                    }
                    // Removes the last spacing added: two broken lines of cross size 20 and 30
                    // with spacing 8 give 20 + 8 + 30 + 8 - 8 = 58.
                    size = PackedIntPair(crossAxisTotal - crossAxisSpacing, lastIndex)
                } else {
                    val overflowType = OverflowType.Clip
                }
            }
            return size.first
        }
    }
}
