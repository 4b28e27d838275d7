/*
 * A Compose-hosted screen that closes in two steps. Back dispatches ScreenCloseAction, and each
 * emission of the view model's closed flow runs the base back handling.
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

class ShortsFragment : BaseFragment() {

    override val viewModel: VideoRepository by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, not the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScreenBody(viewModel)
            }
        }
    }

    override fun observeViewModel() {
        // super avoids the override here, which would only dispatch ScreenCloseAction again.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.closed.collect { super.onBackPressed() } }
    }

    override fun onBackPressed() = viewModel.dispatch(ScreenCloseAction)

    fun createViewModel(): VideoRepository = viewModel
}
