/*
 * Row holder for a list's loading item: it inflates the loading layout into its parent and exposes
 * the retry button and progress bar.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.miretra.books.R

class LoadingViewHolder(
    val adapter: LoadingAdapter,
    parent: ViewGroup
) :
    BaseViewHolder(LayoutInflation.inflate(parent, R.layout.layout_items_loading, parent, false) as View) {

    val retryButton: View = itemView.findViewById(R.id.btn_retry)
    val progressBar: View = itemView.findViewById(R.id.pb_loading)

}
