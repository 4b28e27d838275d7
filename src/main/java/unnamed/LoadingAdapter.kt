/*
 * Shows at most one footer row, for loading progress or for a retry button. updateState works out
 * whether the row was and will be visible, notifies the matching insert, remove or change at
 * position 0, then stores the new state. getItemCount and onBindViewHolder both read the stored
 * state.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.miretra.books.R

class LoadingAdapter(val onRetry: () -> Unit) : ModelAdapter() {
    /**
     * PrefetchState(false) is neither loading nor cached, so the adapter starts with no rows.
     */
    var state: FieldValue = PrefetchState(false)

    fun updateState(newState: FieldValue) {
        // An equal state sends no notification.
        if (state == newState) return

        val prev = state

        val prevIsVisible = (prev is PrefetchStateLoading) || (prev is PrefetchStateCached)

        val isVisible = (newState is PrefetchStateLoading) || (newState is PrefetchStateCached)

        observable.run {
            // For example, going from Loading to Cached keeps the row but changes it, so it
            // rebinds with retry in place of progress. If neither state is visible, nothing is
            // notified.
            when {
                (prevIsVisible && !isVisible) -> notifyItemRangeRemoved(0, 1)
                (isVisible && !prevIsVisible) -> notifyItemRangeInserted(0, 1)
                (prevIsVisible && isVisible) -> notifyItemRangeChangedWithPayload(0, 1, null)
            }
        }

        state = newState
    }

    override fun getItemCount(): Int {
        return if ((state is PrefetchStateLoading) || (state is PrefetchStateCached)) 1
        else 0
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.layout_items_loading
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return LoadingViewHolder(this, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val state = state
        holder as LoadingViewHolder
        holder.run {
            retryButton.run {
                // Retry shows only in the cached state and progress only in the loading state, so
                // at most one of them is visible.
                isVisible = (state is PrefetchStateCached)
                setOnClickListener { adapter.onRetry() }
            }

            progressBar.isVisible = (state is PrefetchStateLoading)
        }
    }
}
