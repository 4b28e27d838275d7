/*
 * Compose-hosted fragment whose ScreenViewModel is read through viewModelLazy. viewModel and
 * screenViewModel both return that same value, and closing dispatches ScreenCloseAction to it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel as screenViewModelOf

public class ScreenFragment : BaseComposeFragment() {

    public val viewModelLazy: Lazy<ScreenViewModel> = screenViewModelOf()

    override fun onCreateContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        val host = ComposeView(requireHostContext())
        host.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        host.setContent { ScreenBody(viewModelLazy.value) }
        return host
    }

    override fun onContentReady() {
        viewLifecycleOwner.lifecycleScope.launch { viewModelLazy.value.closed.collect { parentFragmentManager.popBackStack() } }
    }

    override fun viewModel(): ScreenViewModel =
        viewModelLazy.value

    override fun onCloseClick() {
        viewModelLazy.value.dispatch(ScreenCloseAction)
    }

    /**
     * Mask 37 keeps the base context and the light status bar override, and sets both bar colors
     * to 0 and both contrast flags to false.
     */
    override fun systemBarsConfig(): SystemBarsConfig =
        SystemBarsConfig.copy(super.systemBarsConfig(), null, 37)

    override fun screenViewModel(): BaseViewModel =
        viewModelLazy.value
}
