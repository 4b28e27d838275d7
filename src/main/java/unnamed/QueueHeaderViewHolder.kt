/*
 * Holds the header row of the book queue list, inflating its layout into the parent and exposing
 * the title text view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.miretra.books.R

class QueueHeaderViewHolder(parent: ViewGroup) : BaseViewHolder(
    parent.inflateLayout(R.layout.item_book_queue_header, parent, false) as View
) {

    val titleView: TextView = itemView.findViewById(R.id.tv_item_book_queue_header)

}
