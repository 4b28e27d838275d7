/*
 * Lays out recommended books like a LinearLayoutManager and shrinks each item's cover according to
 * how far its top sits from the top of the list toward the list's vertical middle. Scaling is
 * reapplied after each vertical scroll and after each completed layout. The very large extra
 * layout space means children well beyond the viewport are laid out, so they are scaled as well.
 */
package feature.next_book.vertical_snap

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import unnamed.MathUtils

class VerticalSnapRecommendedBooksLayoutManager(
        c: Context,
        set: AttributeSet?,
        dsa: Int,
        dsr: Int
) : LinearLayoutManager(c, set, dsa, dsr) {

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // The distance actually scrolled by super is returned unchanged; only the cover scales are
        // added.
        val overScrolltDy = super.scrollVerticallyBy(dy, recycler, state)
        if (orientation == VERTICAL) {
            scaleBookCovers()
        }
        return overScrolltDy
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // About a billion pixels are requested on both sides, so items far outside the visible
        // area are still laid out.
        extraLayoutSpace[0] = 999999999
        extraLayoutSpace[1] = 999999999
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleBookCovers()
    }

    fun scaleBookCovers() {
        val center = height / 2f
        for (i in 0 until childCount) {
            // Children that are not ViewGroups, or that lack the cover view, are skipped and keep
            // their current scale.
            val item = getChildAt(i) as? ViewGroup ?: continue
            val coverView = item.findViewById<View>(R.id.iv_item_vertical_snap_recommended_book_cover)
                ?: continue
            val py = MathUtils.clamp(item.top / center, 0f, 1f)
            // With a height of 1000, an item whose top is at 100 gets py 0.1 and a scale of 0.9. A
            // top at 400 gives 0.2, which is clamped to 0.85. A top at or above 0 gives a full
            // scale of 1.
            val shrinkage = MathUtils.clamp(1f - py, 0.85f, 1f)
            coverView.scaleX = shrinkage
            coverView.scaleY = shrinkage
        }
    }
}
