/*
 * Measures and places children in a horizontal row, with width as the main axis and height as the
 * cross axis. The arrangement's spacing is rounded to pixels and passed to the shared
 * measureChildren routine, which calls back here for child constraints, arrangement and placement.
 * Intrinsic widths use sum helpers and intrinsic heights use max helpers, each given the rounded
 * spacing.
 */
package unnamed

internal data class RowMeasurePolicy(
    val horizontalArrangement: RowArrangement,
    val verticalAlignment: VerticalAlignment
) : LayoutPolicy, RowColumnPolicy {

    override fun LayoutMeasureScope.measure(
        measurables: List<MeasurableChild>,
        constraints: LayoutConstraints
    ): LayoutResult {

        val beforeSpace = horizontalArrangement.spacing
        // Despite the names, beforeSpace is the spacing in the arrangement's unit and afterSpace
        // is that spacing rounded to whole pixels.
        val afterSpace = roundToPx(beforeSpace)

        // The range passed spans every child, from 0 to measurables.size, with a null-filled slot
        // array of that same size.
        return this@RowMeasurePolicy.measureChildren(
            constraints.minWidth,
            constraints.minHeight,
            constraints.maxWidth,
            constraints.maxHeight,
            afterSpace,
            this,
            measurables,
            arrayOfNulls<LayoutChild>(measurables.size),
            0,
            measurables.size,
            null,
            0
        )
    }

    override fun arrangeChildren(
        mainAxisSize: Int,
        childrenSizes: IntArray,
        positions: IntArray,
        scope: LayoutMeasureScope
    ) {
        horizontalArrangement.arrange(scope, mainAxisSize, childrenSizes, scope.layoutDirection, positions)
    }

    override fun createConstraints(
        mainAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int,
        fill: Boolean
    ): Long {
        // fill selects fittingConstraintsOf instead of constraintsOf; both get a cross-axis
        // minimum of 0, so children may be shorter than the row.
        return if (!fill) {
            constraintsOf(mainAxisMin, mainAxisMax, 0, crossAxisMax)
        } else {
            fittingConstraintsOf(mainAxisMin, mainAxisMax, 0, crossAxisMax)
        }
    }

    override fun layoutRow(
        placeables: Array<LayoutChild?>,
        scope: LayoutMeasureScope,
        positions: IntArray,
        width: Int,
        height: Int,
        crossAxisOffsets: IntArray?,
        lineIndex: Int,
        startIndex: Int,
        endIndex: Int
    ): LayoutResult {
        // Each non-null child goes at its arranged x and at the y the vertical alignment gives for
        // its height in the row; if the alignment centres, a 20 px child in a 50 px row gets y =
        // 15.
        return scope.layout(width, height) {
            placeables.forEachIndexed { index, placeable ->
                placeable?.placeAt(positions[index], verticalAlignment.align(placeable.height, height))
            }
        }
    }

    override fun getPlaceableHeight(placeable: LayoutChild): Int {
        return placeable.height
    }

    override fun getPlaceableWidth(placeable: LayoutChild): Int {
        return placeable.width
    }

    override fun IntrinsicScope.minIntrinsicWidth(
        measurables: List<IntrinsicChild>,
        height: Int
    ): Int {
        return IntrinsicSizes.sumSizeWeightedL(
            height,
            roundToPx(horizontalArrangement.spacing),
            measurables
        )
    }

    override fun IntrinsicScope.minIntrinsicHeight(
        measurables: List<IntrinsicChild>,
        width: Int
    ): Int {
        return IntrinsicSizes.maxSizeWeightedL(
            width,
            roundToPx(horizontalArrangement.spacing),
            measurables
        )
    }

    override fun IntrinsicScope.maxIntrinsicWidth(
        measurables: List<IntrinsicChild>,
        height: Int
    ): Int {
        return IntrinsicSizes.sumSizeWeighted(
            height,
            roundToPx(horizontalArrangement.spacing),
            measurables
        )
    }

    override fun IntrinsicScope.maxIntrinsicHeight(
        measurables: List<IntrinsicChild>,
        width: Int
    ): Int {
        return IntrinsicSizes.maxSizeWeighted(
            width,
            roundToPx(horizontalArrangement.spacing),
            measurables
        )
    }
}
