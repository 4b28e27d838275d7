/*
 * Shows a Compose screen from a fragment: onCreateView returns a ComposeView whose composition is
 * disposed when the view tree's lifecycle is destroyed. The view model comes from an
 * unsynchronized lazy that screenViewModel and onPrepare both cast to SearchViewModel, so the lazy
 * must produce that type. onPrepare sends ScreenShownAction to it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

public class ComposeHostFragment2 : BaseScreenFragment3() {

    public val viewModelLazy: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        ComposeViewModelProducer(this, OwnerProvider(this, 0), 0)
    )

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScreenContent(this@ComposeHostFragment2)
            }
        }
    }

    public override fun screenViewModel(): ScreenViewModel {
        return viewModelLazy.value as SearchViewModel
    }

    public override fun onPrepare() {
        (viewModelLazy.value as SearchViewModel).send(ScreenShownAction)
    }
}
