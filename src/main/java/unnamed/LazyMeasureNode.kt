/*
 * Layout modifier node that measures its child, then passes the child's size and the constraints
 * to measureBlock to get new anchors and a current value. When the anchors differ from those in
 * measureCache, it stores them. If it can take the cache's lock, it moves the offset and the
 * current value; otherwise it records the value as the target. needsRemeasure turns on after a
 * lookahead pass so that later lookahead passes skip the work, and onReset turns it off.
 */
package unnamed

import androidx.compose.ui.Modifier

class LazyMeasureNode : Modifier.Node(), LayoutNodeModifier {
    lateinit var measureCache: StoreHolder
    lateinit var measureBlock: (PackedSize, PackedConstraints) -> Pair<Item, Any?>
    lateinit var sizeTracker: Orientation

    var needsRemeasure: Boolean = false

    override fun onReset() {
        needsRemeasure = false
    }

    override fun measure(
        measureScope: MeasureContext,
        spanProvider: MeasureSpanProvider,
        constraints: Long
    ): MeasureOutcome {
        // The child is measured first because its size is the input to measureBlock.
        val placeable = spanProvider.createResult(constraints)

        // Skip recomputing the anchors when looking ahead after an earlier lookahead measure.
        if (!(measureScope.isLookingAhead() && needsRemeasure)) {
            val (newAnchors, value) = measureBlock(
                PackedSize((placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xffffffffL)),
                PackedConstraints(constraints)
            )

            val holder = measureCache
            if (holder.anchors() != newAnchors) {
                holder.anchorsState.setValue(newAnchors)
                val lock = holder.guard.lock
                val locked = lock.tryLock()
                if (locked) {
                    try {
                        val offset = holder.offset
                        val position = holder.anchors().positionOf(value)
                        // A NaN position means the value has no place among the new anchors, so
                        // the offset and target are left as they are and only the current value
                        // changes.
                        if (!position.isNaN()) {
                            OffsetHolder.update(offset, position)
                            holder.updateTarget(null)
                        }
                        holder.updateCurrent(value)
                    } finally {
                        lock.unlock(null)
                    }
                }
                // When another holder of the lock is busy, the value is kept as the target instead
                // of being applied now.
                if (!locked) {
                    holder.updateTarget(value)
                }
            }
        }

        // Once a lookahead pass has run, the flag stays true until onReset clears it.
        needsRemeasure = measureScope.isLookingAhead() || needsRemeasure
        return measureScope.layout(
            placeable.width,
            placeable.height,
            PlaceAction(measureScope, this, placeable, 15)
        )
    }

}
