package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import kotlinx.coroutines.launch

class BookReaderInsightsFragment : BaseFragment2(R.layout.screen_book_reader_content_insights) {

  val viewModel: BookReaderInsightsViewModel by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(this)[BookReaderInsightsViewModel::class.java]
  }

  private val recyclerView: RecyclerView by bindView(R.id.rv_insights, this)
  private val emptyWrapper: View by bindView(R.id.wrapper_empty, this)

  /**
   * This is true inside a parent fragment and null otherwise, never false.
   */
  private val isNested: Boolean? by lazy { parentFragment?.let { true } }

  private val insightsAdapter by lazy { InsightsAdapter() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Back presses are not handled by this fragment's callback.
    backPressCallback.isEnabled = false
  }

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    // Views are inflated with this fragment's own context.
    return inflater.cloneInContext(requireContext())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Only the bottom padding is set here. The top is added in onViewReady, and each updatePadding
    // keeps the other sides.
    recyclerView.doOnApplyWindowInsets { v, insets ->
      v.updatePadding(bottom = insets.bottom)
    }
    recyclerView.adapter = insightsAdapter
  }

  /**
   * A nested screen never closes itself, and a standalone one uses the default rule.
   */
  override fun canClose(): Boolean {
    val value = isNested
    if (value != null) {
      return !value
    }
    return super.canClose()
  }

  override fun onViewPrepared() {}

  override fun onViewReady() {
    recyclerView.doOnApplyWindowInsets { v, insets ->
      v.updatePadding(top = insets.top)
    }

    collectWith(viewModel.items) {
      insightsAdapter.submitList(it)
      // The empty placeholder shows only while the list has no items.
      emptyWrapper.isVisible = it.isEmpty()
    }

    collectWith(viewModel.state) { insightsAdapter.updateState(it) }

    val events = viewModel.events
    val owner = viewLifecycleOwner
    owner.lifecycle.coroutineScope.launch {
      // Each event is a list position to scroll to. Collection ends when the view is destroyed.
      events.collect { position ->
        recyclerView.scrollToPosition(position)
      }
    }
  }
}
