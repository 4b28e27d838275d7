/*
 * Holds one book selection row, inflated from its layout into the parent without attaching, with
 * its owning adapter and cover image view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.miretra.books.R

/**
 * ViewHolder of a book selection item.
 */
class BookSelectionViewHolder(
    val adapter: BookSelectionAdapter,
    parent: ViewGroup
) : BaseViewHolder(
    parent.inflate(R.layout.item_book_selection, parent, false) as View
) {

    /**
     * Looked up once at construction, so later binding can reuse it.
     */
    val coverView: ImageView = itemView.findViewById(R.id.iv_book)
}
