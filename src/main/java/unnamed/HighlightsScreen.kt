/*
 * Shows a book's highlights in a list, routing the toolbar's back button, each row's actions and
 * the read and note flows to the view model, and resubmitting the list whenever its uiState emits.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R

import project.widget.SecNavigationView

class HighlightsScreen :
    BaseScreenFragment3<HighlightsViewModel>(R.layout.screen_book_highlights) {

    override val viewModel by viewModel<HighlightsViewModel>()

    private val toolbar by viewProp<SecNavigationView>(R.id.toolbar_screen_book_highlights)
    private val recyclerView by viewProp<RecyclerView>(R.id.rv_screen_book_highlights)

    override fun bindViews() {
        toolbar.setOnBtnBackClickListener { viewModel.onClose() }
        lifecycleFlow(viewModel.onRead) { onRead() }

        recyclerView.setHasFixedSize(true)
        // The three callbacks are passed as method references, so row taps, shares and deletes are
        // all handled in the view model.
        val adapter = HighlightsAdapter(
            viewModel::onHighlightAction,
            viewModel::onHighlightShareAction,
            viewModel::onHighlightDeleteAction
        )
        recyclerView.adapter = adapter
        launchChain(viewModel.uiState) { adapter.submitList(it) }

        lifecycleFlow(viewModel.note) { onNote(it) }
    }

    override fun onPrepare() {
        viewModel.emit(viewModel.events, ScreenEvent)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        RecyclerUtils.configure(recyclerView) { }
    }
}
