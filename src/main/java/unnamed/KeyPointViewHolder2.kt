/*
 * Inflates the key-point list row and binds a KeyPoint to it. Clicks pass the element to the
 * adapter, the number is shown one-based and the title is filled in.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.miretra.books.R

class KeyPointViewHolder2(
    val listener: ContentAdapter, group: ViewGroup
) : ContentViewHolder<KeyPoint>(
    LayoutInflaterHelper.inflate(
        group,
        R.layout.item_book_content_key_point,
        group,
        false
    ) as View
) {
    val numberView: TextView = itemView.findViewById(R.id.tv_item_book_content_number)
    val titleView: TextView = itemView.findViewById(R.id.tv_item_book_content_title)

    override fun bind(element: KeyPoint) {
        itemView.setOnClickListener(ContentClickListener(listener, element, 3))

        // The stored number is zero-based, so an element with number 0 shows "1".
        numberView.text = (element.number + 1).toString()

        titleView.applyText(element.title)
    }
}
