package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelStoreOwner

abstract class BaseScreenFragment2(@LayoutRes contentLayoutId: Int = 0) :
  BaseFragment(contentLayoutId),
  ScreenContract {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Throws IllegalStateException when the host activity is not a ViewModelStoreOwner.
    checkNotNull(viewModel)
  }

  /**
   * Resolved once, on first access, so the activity must be attached by then.
   */
  final override val viewModel: ViewModelStoreOwner? by lazy { activity as? ViewModelStoreOwner }
}

/**
 * onViewCreated is final and empty, so subclasses cannot override it; onCreateView returns no view.
 */
abstract class ViewlessScreenFragment() : BaseFragment(),
  ScreenContract {

  constructor(@LayoutRes contentLayoutId: Int) : this()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

  // No view setup here; super is not called
  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  }
}
