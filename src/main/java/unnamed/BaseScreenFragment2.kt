package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelStoreOwner as ViewModelOwner

abstract class BaseScreenFragment2(@LayoutRes contentLayoutId: Int = 0) :
  BaseFragment(contentLayoutId),
  ScreenContract {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Throws IllegalStateException when the host activity is not a ViewModelOwner.
    checkNotNull(viewModel)
  }

  /**
   * Resolved once, on first access, so the activity must be attached by then.
   */
  final override val viewModel: ViewModelOwner? by lazy { activity as? ViewModelOwner }
}
