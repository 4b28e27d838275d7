/*
 * Compose-hosted fragment whose ScreenViewModel is read through viewModelLazy. viewModel and
 * screenViewModel both return that same value, and closing dispatches ScreenCloseAction to it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

public class ScreenFragment : BaseComposeFragment() {

    public val viewModelLazy: LazyValue =
        Lazies.create(LazyMode.NONE, ScreenViewModelLambda(this, ScreenOwnerLambda(this, 13), 1))

    override fun onCreateContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        val host = ComposeHost(requireHostContext())
        host.setViewCompositionStrategy(CompositionStrategies.DISPOSE_ON_LIFECYCLE)
        val content = ScreenContentLambda(this, 26)
        host.setContent(ComposableContent(1946128305, true, content))
        return host
    }

    override fun viewModel(): StateViewModel =
        viewModelLazy.getValue() as ScreenViewModel

    override fun onCloseClick() {
        (viewModelLazy.getValue() as ScreenViewModel).dispatch(ScreenCloseAction)
    }

    /**
     * Mask 37 keeps the base context and the light status bar override, and sets both bar colors
     * to 0 and both contrast flags to false.
     */
    override fun systemBarsConfig(): SystemBarsConfig =
        SystemBarsConfig.copy(super.systemBarsConfig(), null, 37)

    override fun screenViewModel(): BaseViewModel =
        viewModelLazy.getValue() as ScreenViewModel
}
