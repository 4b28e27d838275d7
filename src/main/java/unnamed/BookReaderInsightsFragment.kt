/*
 * Shows the reader's insights as a list inside a parent reader screen and shares that parent's
 * InsightsViewModel. Once the view is ready it observes two streams: the insight list fills the
 * adapter and toggles the empty placeholder, and the deck state is handed to the adapter as is.
 * Back presses and the close check depend on whether a parent fragment exists.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import feature.summary_reader.content.insights.InsightsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import project.entity.book.Insight

class BookReaderInsightsFragment : BaseFragment(R.layout.screen_book_reader_content_insights) {

  // The reader's own insights view model: the one of the screen this page is nested in.
  override val viewModel: InsightsViewModel by lazy(LazyThreadSafetyMode.NONE) {
    // requireParentFragment throws IllegalStateException when there is no parent, so the view
    // model can only be reached while nested.
    getViewModel(ownerProducer = { requireParentFragment() })
  }

  private val recyclerView: RecyclerView by bindView(R.id.rv_insights)
  private val emptyWrapper: View by bindView(R.id.wrapper_empty, this)

  /**
   * Null without a parent and true with one, never false; it is fixed at first access.
   */
  private val isNested: Boolean? by lazy { parentFragment?.let { true } }

  private val insightsAdapter by lazy { InsightsAdapter() }

  // Back presses are the reader's, not this page's.
  override fun onBackPressed() = (parentFragment as? BaseFragment)?.onBackPressed() ?: super.onBackPressed()

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    return inflater.cloneInContext(requireContext())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    recyclerView.doOnApplyWindowInsets { v, insets ->
      v.updatePadding(bottom = insets.bottom)
    }
    recyclerView.adapter = insightsAdapter
  }

  /**
   * Returns true only when there is no parent fragment: null gives true, and true gives false.
   */
  fun canClose(): Boolean {
    val value = isNested
    if (value != null) {
      return !value
    }
    return true
  }

  fun onViewPrepared() {}

  override fun onViewReady() {
    recyclerView.doOnApplyWindowInsets { v, insets ->
      v.updatePadding(top = insets.top)
    }

    // The cast checks only that the value is a List; the element types are not checked.
    observe(viewModel.insightsSubject) {
      @Suppress("UNCHECKED_CAST")
      it as List<Insight>
      insightsAdapter.submitList(it)
      emptyWrapper.isVisible = it.isEmpty()
    }

    observe(viewModel.deckSubject) { insightsAdapter.updateState(it) }
  }
}
