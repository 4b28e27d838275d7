/*
 * Measures the children of a box-style layout and hands the MeasureScope a size plus a placement
 * block. With no children the size comes straight from xx2.j and xx2.i of the parent constraints.
 * With one child, a shortcut path measures it directly. With several, children whose rt1 parent
 * data has M set wait for a second pass, after the others have fixed the size. equals and hashCode
 * compare both constructor values, so policies built with the same settings are interchangeable.
 */
package unnamed

class BoxMeasurePolicy(val alignment: Alignment, val propagateMinConstraints: Boolean) : MeasurePolicy {
    override fun measure_3p2s80s(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        parentConstraints: Long
    ): MeasureResult {
        if (measurables.isEmpty()) {
            return measureScope.layout(xx2.j(parentConstraints), xx2.i(parentConstraints), r6(11))
        }
        val constraints = if (propagateMinConstraints) {
            parentConstraints
        } else {
            // Clearing the bits set in the mask gives children an altered copy of the packed
            // parent constraints, while the parent's own value is still used below to size the
            // box.
            parentConstraints and 0x1fffffffcL.inv()
        }

        var haveChildWithNonZeroZIndex = false
        var maxWidth: Int
        var maxHeight: Int
        if (measurables.size == 1) {
            val child = measurables[0]
            val boxChildParentData = child.parentData as? rt1
            // A child flagged M gets a constraint built from the same width value twice and the
            // same height value twice. The box size then comes from the parent constraints alone,
            // ignoring the child's measured size.
            val placeable = if (boxChildParentData != null && boxChildParentData.M) {
                maxWidth = xx2.j(parentConstraints)
                maxHeight = xx2.i(parentConstraints)
                val minWidth = xx2.j(parentConstraints)
                val minHeight = xx2.i(parentConstraints)
                if (!(minWidth >= 0 && minHeight >= 0)) {
                    zh6.a("width and height must be >= 0")
                }
                child.measure(zx2.h(minWidth, minWidth, minHeight, minHeight))
            } else {
                val p = child.measure(constraints)
                // The box grows to fit the child: if xx2.j yields 100 and the child measures 150
                // wide, the width is 150.
                maxWidth = Math.max(xx2.j(parentConstraints), p.width)
                maxHeight = Math.max(xx2.i(parentConstraints), p.height)
                p
            }
            return measureScope.layout(maxWidth, maxHeight, vt1(placeable, child, measureScope, maxWidth, maxHeight, this))
        }

        // Slots stay null for M children until the second pass. The flag below is set whenever
        // such a child exists, so every slot is filled before wt1 receives the array.
        val outerPlaceables = arrayOfNulls<Placeable>(measurables.size)

        // First measure placeables without a matchParentSize, and keep track of the ones that
        // match the parent size to measure them later, independent of their order.
        var maxWidth1 = w0b(0).apply { a = xx2.j(parentConstraints) }
        var maxHeight1 = w0b(0).apply { a = xx2.i(parentConstraints) }
        measurables.forEachIndexed { index, measurable ->
            val child = measurable
            val boxChildParentData = child.parentData as? rt1
            if (boxChildParentData == null || !boxChildParentData.M) {
                val placeable = child.measure(constraints)
                outerPlaceables[index] = placeable
                // Keep the largest size seen so far.
                maxWidth1.a = Math.max(maxWidth1.a, placeable.width)
                maxHeight1.a = Math.max(maxHeight1.a, placeable.height)
            } else {
                // Marks that at least one child was skipped here and needs the second pass.
                haveChildWithNonZeroZIndex = true
            }
        }

        // With a resolved size of 200 by 300, these children get zx2.a(200, 200, 300, 300), and
        // their own sizes never change maxWidth1 or maxHeight1.
        if (haveChildWithNonZeroZIndex) {
            // The minimum falls back to 0 where the resolved size is unbounded.
            val matchParentSizeConstraints = zx2.a(
                if (maxWidth1.a != Int.MAX_VALUE) maxWidth1.a else 0,
                maxWidth1.a,
                if (maxHeight1.a != Int.MAX_VALUE) maxHeight1.a else 0,
                maxHeight1.a
            )
            // Now measure the remaining (match parent size) placeables.
            measurables.forEachIndexed { index, measurable ->
                val child = measurable
                val boxChildParentData = child.parentData as? rt1
                if (boxChildParentData != null && boxChildParentData.M) {
                    outerPlaceables[index] = child.measure(matchParentSizeConstraints)
                }
            }
        }

        // wt1 receives the w0b holders themselves rather than their current numbers.
        return measureScope.layout(
            maxWidth1.a,
            maxHeight1.a,
            wt1(outerPlaceables, measurables, measureScope, maxWidth1, maxHeight1, this)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy) return false

        if (alignment != other.alignment) return false
        return propagateMinConstraints == other.propagateMinConstraints
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + (propagateMinConstraints.hashCode())
        return result
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
    }
}
