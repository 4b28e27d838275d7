/*
 * Inflates the feedback option item layout into the given container and keeps its root view cast
 * to a Material Chip.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import com.miretra.books.R

class FeedbackOptionViewHolder(
    private val callback: FeedbackOptionCallback,
    container: ViewGroup
) : BaseViewHolder(
    inflateView(container, R.layout.item_feedback_option, container, false) as View
    ) {

    private val chip = itemView as Chip
}
