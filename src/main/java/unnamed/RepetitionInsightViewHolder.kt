/*
 * Holds the views of one repetition insight row, inflated from item_repetition_insight for the
 * given parent. Each view field is obtained by its id through UiHelpers3.lazyNode, and the owning
 * adapter is kept alongside them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.miretra.books.R

class RepetitionInsightViewHolder(
    val adapter: RepetitionAdapter,
    parent: ViewGroup
) : BaseHolder(
    LayoutInflaterHelper.inflate(
        parent,
        R.layout.item_repetition_insight,
        parent,
        false
    ) as View
) {
    val titleView = UiHelpers3.lazyNode(this, R.id.tv_title)

    val textView = UiHelpers3.lazyNode(this, R.id.tv_text)

    val textOnlyView = UiHelpers3.lazyNode(this, R.id.tv_text_only)

    val deleteButton = UiHelpers3.lazyNode(this, R.id.btn_delete_insight)

    val shareButton = UiHelpers3.lazyNode(this, R.id.btn_share)
}
