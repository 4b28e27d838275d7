/*
 * Shows the library highlights list. initView gives the adapter the view model's book click
 * action. It collects the view model's state to toggle the empty placeholder and replace the
 * adapter items on each emission. The empty-state button navigates back.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LibraryHighlightsFragment :
    BaseScreenFragment(R.layout.screen_library_highlights) {

    private val highlightsViewModel by viewModel<LibraryHighlightsViewModel>()

    private val recyclerView: RecyclerView by bindView(R.id.rv_screen_library_highlights, this)

    private val emptyWrapper: View by bindView(R.id.wrapper_screen_library_highlights_empty, this)

    private val ctaButton: View by bindView(R.id.btn_screen_library_highlights_empty_cta, this)

    override fun initView() {
        recyclerView.run {
            setHasFixedSize(true)

            val adapter = ContentAdapter(highlightsViewModel::onBookClickAction)
            this.adapter = adapter

            val state = highlightsViewModel.state
            val owner = viewLifecycleOwner
            // The view lifecycle's scope cancels the collection when the view is destroyed, even
            // if the fragment instance lives on.
            owner.lifecycle.coroutineScope.launch {
                state.collect { highlights ->
                    emptyWrapper.isVisible = highlights.noResults
                    adapter.items = highlights.content
                }
            }
        }

        // Leaves this screen by popping the back stack.
        ctaButton.setOnClickListener { findNavController().popBackStack() }
    }

    override val viewModel: BaseViewModel
        get() = highlightsViewModel
}
