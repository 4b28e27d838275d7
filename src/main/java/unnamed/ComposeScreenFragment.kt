/*
 * Hosts ComposeScreen in a ComposeView driven by the shared ComposeScreenViewModel. Closing the
 * screen dispatches GoToStartScreen to that same view model.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel

class ComposeScreenFragment : BaseComposeFragment(null, 7) {

    private val viewModel by sharedStateViewModel<ComposeScreenViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View = ComposeView(requireContext()).apply {
        // The composition lasts until the view tree's lifecycle is destroyed, so it survives
        // detach and reattach without outliving the view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { ComposeScreen(screenViewModel()) }
    }

    override fun screenViewModel() = viewModel

    override fun onClose() = screenViewModel().dispatch(GoToStartScreen)
}
