/*
 * Holds the footer row of the book selection list. The public constructor inflates
 * R.layout.layout_book_selection_footer from the parent view group, and init looks up the
 * show-more button once so callers can read it from showMoreButton.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miretra.books.R

/** Book selection footer holder */
class BookSelectionFooterHolder private constructor(@JvmField val owner: BookSelectionAdapter, view: View) :
    n0b(view) {

    constructor(owner: BookSelectionAdapter, parent: ViewGroup) : this(
        owner,
        ViewGroupInflater.inflate(
            parent,
            R.layout.layout_book_selection_footer,
            parent,
            false
        ) as View
    )

    @JvmField
    val showMoreButton: TextView

    init {
        // Runs when the private constructor finishes, so showMoreButton is set before any caller
        // can reach the holder.
        showMoreButton = view.findViewById(R.id.btn_layout_book_selection_footer_show_more)
    }
}
