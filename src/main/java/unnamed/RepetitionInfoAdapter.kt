/*
 * Shows item_repetition_info at every position. Each bound row gets a ClickAction of kind 6 that
 * carries the listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.miretra.books.R

class RepetitionInfoAdapter(
    val listener: RepetitionInfoListener,
) : RecyclerAdapter() {

    /**
     * The cast holds only for holders made by createHolder below.
     */
    override fun bindHolder(holder: RecyclerViewHolder, position: Int) {
        (holder as RepetitionInfoViewHolder).rootView.setOnClickListener(ClickAction(listener, 6))
    }

    override fun viewTypeAt(position: Int): Int {
        return R.layout.item_repetition_info
    }

    override fun createHolder(group: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RepetitionInfoViewHolder(Inflaters.inflate(group, R.layout.item_repetition_info, group, false) as View)
    }
}
