/*
 * Shows a book's key points in a list whose adapter and lock flag come from the enclosing
 * ReadingModeFragment. This fragment only attaches that adapter, pads the list and reacts to the
 * shared view model's highlight reset and search query.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel

class KeyPointsFragment : BaseFragment(R.layout.screen_book_reader_content_key_points, 4) {

    private val viewModel by sharedStateViewModel<KeyPointsViewModel>()

    private val keyPointsList: RecyclerView by FragmentViews.lazyView(R.id.rv_key_points, this)

    private val readingLocked by lazy {
        (requireParentFragment() as? ReadingModeFragment)?.readingLocked
    }

    private val adapter by lazy {
        (requireParentFragment() as? ReadingModeFragment)?.keyPointsAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back handling is left off here; isBackEnabled decides from the parent's lock state.
        onBackPressedCallback.isEnabled = false
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?) =
        super.onGetLayoutInflater(savedInstanceState).cloneInContext(themedContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        keyPointsList.onWindowApplyInsets { target, insets ->
            target.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        }
        keyPointsList.adapter = adapter
    }

    override fun isBackEnabled(): Boolean {
        // An unlocked reader allows back. If the parent isn't a ReadingModeFragment or gives no
        // flag, the base rule applies.
        return readingLocked?.not() ?: super.isBackEnabled()
    }

    override fun loadData() {}

    override fun observeViewModel() {
        observe(viewModel.highlightReset) {
            adapter?.highlightUseCase?.removeHighlight()
        }
        observe(viewModel.searchQuery) { query ->
            adapter?.highlightUseCase?.search(query)?.collectIn(themedContext())
            if (query.isNotEmpty()) {
                // The match ignores case. A missing adapter or no match both give -1, so nothing
                // scrolls; query "habit" with "Good Habits" at index 3 scrolls to 3.
                val key = adapter?.currentList?.indexOfFirst { it.text.contains(query, true) } ?: -1
                if (key != -1) keyPointsList.scrollToPosition(key)
            }
        }
    }
}
