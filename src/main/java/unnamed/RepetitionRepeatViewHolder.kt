/*
 * A holder for the repetition repeat row: it inflates item_repetition_repeat and binds its start
 * button and time-to-next text.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.miretra.books.R

class RepetitionRepeatViewHolder(group: ViewGroup) : RecyclerViewHolder(
    Inflaters.inflate(group, R.layout.item_repetition_repeat, group, false) as View
) {

    // Views
    val startButton = HolderViews.bind(this, R.id.btn_repeat_start_new)
    val timeToNextText = HolderViews.bind(this, R.id.tv_time_to_next_new)
}
