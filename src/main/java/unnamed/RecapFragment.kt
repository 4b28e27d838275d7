package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecapFragment : BaseScreenFragment3() {

    override val viewModel: RecapViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                AppTheme {
                    Screen(viewModel = viewModel)
                }
            }
        }

    /**
     * Actions (the intents to start) are collected only while the view is at least STARTED,
     * restarting on each return to STARTED and ending with the view lifecycle; the recap's exit
     * leaves the screen.
     */
    override fun observeViewModel() {
        val actions = viewModel.actionsFlow
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actions.collect { startActivity(it) }
            }
        }
        owner.lifecycleScope.launch { viewModel.events.events.collect { if (it.event is RecapExit) exitScreen {} } }
    }

    override fun onPrepare() {
        viewModel.handleAction(InitAction)
    }
}
