/*
 * Holds one repetition list row inflated from its layout, with its repeat button and time-to-next
 * view bound from it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.miretra.books.R

class RepeatItemViewHolder(parent: ViewGroup) :
    BaseViewHolder(Inflation.inflate(parent, R.layout.item_repetition_repeat, parent, false) as View) {

    val repeatButton = ViewLookup.bind(this, R.id.btn_repeat_start_new)
    val timeToNextView = ViewLookup.bind(this, R.id.tv_time_to_next_new)
}
