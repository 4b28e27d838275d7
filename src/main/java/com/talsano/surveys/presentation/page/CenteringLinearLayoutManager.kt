/*
 * Adjusts a vertical list after the normal linear layout whenever the last item ends above the
 * content height. Each non-pinned item moves down by the gap below the last item. Each pinned item
 * moves down by half of what remains after subtracting the non-pinned heights and the last pinned
 * item's bottom.
 */
package com.talsano.surveys.presentation.page

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LayoutManager that, when the laid out items don't fill the available height:
 *  - moves pinned items by a centering offset
 *  - aligns all other items to the bottom
 *
 *  - [isPinnedPredicate] checks by adapter position whether an item is pinned
 */
internal class CenteringLinearLayoutManager(
    context: Context,
    val isPinnedPredicate: (position: Int) -> Boolean,
) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        if (childCount == 0) return
        getChildAt(childCount - 1)?.let { lastView ->
            val lastViewBottom = getDecoratedBottom(lastView)
            val containerHeight = height - paddingTop - paddingBottom
            if (lastViewBottom < containerHeight) {
                // Example: content height 1000, a pinned item at 0–100, then items at 100–300 and
                // 300–600. The gap is 400, the widget heights sum to 500 and the pinned bottom is
                // 100, so the pinned item moves 200 to 200–300 and the others move 400 to
                // 500–1000.
                val bottomAlignDiff = containerHeight - lastViewBottom

                var wigdetViewsHeight = 0
                var pinnedViewsHeight = 0
                for (i in 0 until childCount) {
                    getChildAt(i)?.let { childView ->
                        if (isPinnedPredicate.invoke(getPosition(childView))) {
                            // Assigned, not summed, so with several pinned items only the last one
                            // in child order counts.
                            pinnedViewsHeight = getDecoratedBottom(childView)
                        } else {
                            wigdetViewsHeight += getDecoratedMeasuredHeight(childView)
                        }
                    }
                }

                val centeringOffset = ((containerHeight - wigdetViewsHeight - pinnedViewsHeight) / 2)
                for (i in 0 until childCount) {
                    getChildAt(i)?.let { childView ->
                        if (isPinnedPredicate.invoke(getPosition(childView))) {
                            childView.offsetTopAndBottom(centeringOffset)
                        } else {
                            childView.offsetTopAndBottom(bottomAlignDiff)
                        }
                    }
                }
            }
        }
    }
}
