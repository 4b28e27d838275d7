/*
 * Fragment screen that renders its content through a ComposeView and sends a prepare intent to its
 * view model. The view model is created lazily, without synchronization, so it must be read from
 * one thread, and it is cast to BookListViewModel on every read.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView

/**
 * Presents book list contents
 */
public class BookListFragment : BaseScreen(null, 7) {
  public val viewModelDelegate: Lazy<Any?> = lazy(
    LazyThreadSafetyMode.NONE,
    ViewModelFactory(this, OwnerProvider(this, 10.toByte()), 11.toByte())
  )
  public override val viewModel: BaseViewModel get() = viewModelDelegate.value as BookListViewModel

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): View = ComposeView(Y()).apply {
    setViewCompositionStrategy(kj3.v)
    val content = BookListContent(this@BookListFragment, 6.toByte())
    setContent {
      content(currentComposer, 0)
    }
  }

  /**
   * Reading the delegate here creates the view model if nothing has read it yet.
   */
  public override fun onPrepare(): Unit =
    (viewModelDelegate.value as BookListViewModel).handleIntent(PrepareIntent)
}
