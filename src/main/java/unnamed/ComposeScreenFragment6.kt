package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ComposeScreenFragment6 : BaseScreenFragment3(null, 7) {

    /**
     * NONE mode creates the view model on first access without synchronization, so access must
     * stay on one thread.
     */
    private val viewModelDelegate = lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryFunction(this, ViewModelFactory(this, 5), 16))

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): View {
        return ComposeView(requireContext()).apply {
            // Composition is disposed with the view lifecycle, so content is rebuilt when the view
            // is recreated.
            setViewCompositionStrategy(CompositionStrategy.disposeOnViewLifecycle)
            setContent(
                ActionCallback(
                    163839119,
                    true,
                    ScreenContent(this@ComposeScreenFragment6, 19),
                )
            )
        }
    }

    override fun createViewModel(): ScreenViewModel {
        // Same lazy instance as onPrepare uses, so both share one view model.
        return viewModelDelegate.value as ComposeScreenViewModel6
    }

    override fun onPrepare() {
        (viewModelDelegate.value as ComposeScreenViewModel6).handleEvent(PrepareEvent)
    }
}
