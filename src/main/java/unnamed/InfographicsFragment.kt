/*
 * Shows the infographic screen as Compose content inside a fragment. One lazily resolved
 * InfographicViewModel serves the content, the close observer and the prepare hook.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class InfographicsFragment : BaseScreenFragment3() {

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the first access must not race across
     * threads.
     */
    private val viewModelDelegate = lazy(LazyThreadSafetyMode.NONE) { getViewModel<InfographicViewModel>() }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { InfographicsContent(viewModelDelegate.value) }
        }
    }

    fun createViewModel(): ScreenViewModel {
        return viewModelDelegate.value
    }

    override fun observeViewModel() {
        // The collection runs in the view lifecycle scope, so it is cancelled with the view, and
        // each emission of closed calls onClose.
        viewLifecycleOwner.lifecycleScope.launch { viewModelDelegate.value.closed.collect { onClose() } }
    }

    override fun onPrepare() {
        viewModelDelegate.value.handleEvent(ScreenCloseAction)
    }
}
