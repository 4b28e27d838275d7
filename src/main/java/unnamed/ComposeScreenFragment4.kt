/*
 * Hosts the Compose content ScreenBody in a fragment whose ComposeScreenViewModel is supplied by
 * Koin. The fragment closes itself by popping the parent back stack when the view model's closed
 * flow emits, while a close request is sent to the view model as ScreenCloseAction rather than
 * popping directly.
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
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComposeScreenFragment4 : BaseScreenFragment3() {

    override val viewModel by viewModel<ComposeScreenViewModel>()

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Ties disposal of the composition to the view tree's lifecycle owner being destroyed,
            // not to the view detaching.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ScreenBody(viewModel) }
        }
    }

    override fun observeViewModel() {
        // Each emission pops once, and the collector is cancelled with the fragment's view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.closed.collect { parentFragmentManager.popBackStack() } }
    }

    override fun onClose() {
        viewModel.onAction(ScreenCloseAction)
    }

    fun screenViewModel(): ScreenViewModel = viewModel

    override fun createSystemBarStyle() = SystemBarsConfig.copy(super.createSystemBarStyle()!!, null, 105)
}
