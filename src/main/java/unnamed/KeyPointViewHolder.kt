/*
 * Inflates the reader's key point row layout and keeps a reference to its adapter; the page and
 * title text views are looked up lazily, on first access.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miretra.books.R

class KeyPointViewHolder(
    val adapter: KeyPointsAdapter,
    parent: ViewGroup
) : BaseViewHolder(
    LayoutInflaterHelper.inflate(
        parent,
        R.layout.item_book_reader_content_key_point,
        parent,
        false
    ) as View
) {
    val pageText: Lazy<TextView> = lazyNode(R.id.tv_page)
    val titleText: Lazy<TextView> = lazyNode(R.id.tv_title)
}
