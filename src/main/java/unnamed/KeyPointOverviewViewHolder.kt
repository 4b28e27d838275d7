/*
 * Holds one key point overview row, inflated from its item layout with the given parent, together
 * with the adapter that owns it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.miretra.books.R

class KeyPointOverviewViewHolder(
    val owner: KeyPointsAdapter,
    parent: ViewGroup
) : BaseViewHolder(
    ViewInflater.inflate(
        parent, R.layout.item_book_reader_content_key_point_overview, parent, false
    ) as View
)
