package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComposeScreenFragment2 : BaseFragment() {

    private val viewModel: VideoRepository by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends. A fragment kept on
            // the back stack without a view holds no composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The view model is resolved lazily, on first composition.
                ComposeContent(viewModel)
            }
        }
    }

    override fun createViewModel(): VideoRepository = viewModel
}
