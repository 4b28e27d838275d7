/*
 * Hosts ComposeScreen in a ComposeView driven by the shared IntimacyCoachViewModel. Closing the
 * screen dispatches GoToStartScreen to that same view model.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ComposeScreenFragment : BaseComposeFragment() {

    private val viewModel by activityViewModel<IntimacyCoachViewModel>()

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View = ComposeView(requireContext()).apply {
        // The composition lasts until the view tree's lifecycle is destroyed, so it survives
        // detach and reattach without outliving the view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { ComposeScreen(screenViewModel()) }
    }

    override fun screenViewModel() = viewModel

    override fun onCloseClick() = screenViewModel().dispatch(GoToStartScreen)

    override fun onContentReady() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.events.collect { parentFragmentManager.popBackStack() }
        }
    }
}
