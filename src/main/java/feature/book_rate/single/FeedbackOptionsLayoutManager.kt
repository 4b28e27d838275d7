/*
 * A flexbox layout manager that can suspend RecyclerView auto-measure after an item change and
 * resume it one animation frame later. While it is suspended, onMeasure runs an extra step after
 * the normal measure.
 */
package feature.book_rate.single

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import unnamed.ItemSource
import unnamed.OptionsObserver

class FeedbackOptionsLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    private var autoMeasureEnabled: Boolean = true

    override fun isAutoMeasureEnabled() = autoMeasureEnabled

    override fun c0(source: ItemSource?) {
        source?.registerObserver(OptionsObserver(this, 1))
        x0()
    }

    override fun n0(recyclerView: RecyclerView, position: Int, count: Int) {
        k1(position)
        // Auto-measure comes back only in the posted block, which also requests a new layout; if b
        // is null, nothing is posted and auto-measure stays off.
        autoMeasureEnabled = false
        b?.postOnAnimation {
            autoMeasureEnabled = true
            recyclerView.requestLayout()
        }
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        super.onMeasure(recycler, state, widthSpec, heightSpec)
        if (!autoMeasureEnabled) {
            f = true
            RecyclerView.f(b, J, K)
        }
    }

}
