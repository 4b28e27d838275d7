package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

class ComposeScreenFragment3 : BaseScreen() {

    // ------ MARK : VIEW MODEL

    val viewModel by viewModel<ComposeScreenViewModel>()

    override fun getViewModel(): BaseScreenViewModel = createViewModel()
    override fun createViewModel(): ComposeScreenViewModel = viewModel

    // ------ MARK : ACTIVITY LAUNCHER

    private val activityLauncher = registerForActivityResult(ActivityLaunchContract()) {
        // Only RESULT_OK counts as granted. Cancelling or any other code clears the flag.
        viewModel.hasPermission = it.resultCode == Activity.RESULT_OK
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return ComposeView(requireContext()).apply {
            // The composition is released when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme { ComposeContent(viewModel) }
            }
        }
    }

    override fun onViewCreated() {
        val events = createViewModel().events
        val owner = viewLifecycleOwner
        // Collection runs in the view lifecycle scope, so it stops with the view. Each event
        // starts one activity.
        owner.lifecycle.coroutineScope.launch {
            events.collect { activityLauncher.launch(it) }
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-checked on every resume, which overwrites any value set earlier by the launcher
        // result.
        viewModel.hasPermission = hasNotificationPermission()
    }

    override fun onPrepare() {
        viewModel.dispatch(PrepareAction)
    }

    override fun createSystemBarStyle(): SystemBarsConfig =
        super.createSystemBarStyle().copy(
            isBgTransparent = true
        )
}
