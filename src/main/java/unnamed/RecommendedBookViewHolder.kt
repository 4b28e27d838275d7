/*
 * View holder for one recommended-book item: it inflates item_recommended_book with the parent and
 * finds the cover image and author text views once, at construction.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.miretra.books.R

class RecommendedBookViewHolder(val adapter: ActionHandler, parent: ViewGroup) :
    BaseViewHolder(inflateView(parent, R.layout.item_recommended_book, parent, false) as View) {

    val coverImage: ImageView = itemView.findViewById(R.id.iv_item_recommended_book_cover)
    val authorText: TextView = itemView.findViewById(R.id.tv_item_recommended_book_author)

}
