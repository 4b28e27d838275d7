package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComposeHostFragment3 : BaseScreenFragment3() {

    override val viewModel: RecapViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                kj3.v
            )

            setContent {
                AppTheme {
                    Screen(viewModel = viewModel)
                }
            }
        }

    /**
     * Actions are collected only while the view is at least STARTED, restarting on each return to
     * STARTED and ending with the view lifecycle.
     */
    override fun observeState() {
        val actions = viewModel.actionsFlow
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actions.collect { onAction(it) }
            }
        }
    }

    override fun onPrepare() {
        viewModel.handleAction(InitAction)
    }
}
