/*
 * Hosts a Compose screen in a fragment. The screen content, provideViewModel and exit handling all
 * use one view model instance, created on first access.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance

class ComposeHostFragment : BaseComposeFragment(null, 7) {
    /**
     * LazyThreadSafetyMode.NONE does no locking, so concurrent first reads could build two
     * instances.
     */
    val viewModel: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, OwnerProducer(this, 20.toByte()), 4.toByte())
    )

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        return ComposeContentView(requireContext()).apply {
            setViewCompositionStrategy(ViewStrategies.lifecycleBound)
            setContent(composableLambdaInstance(-1045675636, true, ScreenContent(this@ComposeHostFragment, 7.toByte())))
        }
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel.value as ScreenViewModel
    }

    override fun onExitRequested() {
        (viewModel.value as ScreenViewModel).onEvent(ExitIntent)
    }
}
