package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import kotlinx.coroutines.launch

class ExitToastFragment : BaseScreenFragment3() {

    // Time of the last back press that reached the exit check
    private var lastBackPressTime = 0L

    private val viewModel: ScreenState by lazyViewModel()

    /**
     * Built on first use and null if the fragment has no context at that moment, so every use is
     * null-safe.
     */
    private val exitToast: Toast? by lazy {
        context?.let { Toast.makeText(it, R.string.action_back_exit, Toast.LENGTH_SHORT) }
    }

    override fun createViewModel(): ScreenState = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the view tree's lifecycle, matching the fragment's view
        // lifetime.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ExitScreen(this@ExitToastFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a toast still showing so it does not outlive this screen's view.
        exitToast?.cancel()
    }

    override fun observeState() {
        val owner = viewLifecycleOwner
        owner.lifecycle.coroutineScope.launch {
            viewModel.events.collect { }
        }
    }

    override fun onPrepare() {
        // Nested depth steps back one level first; the exit check and timestamp apply only at
        // depth 0.
        if (viewModel.stack.state.value.depth > 0) {
            viewModel.onAction(ExitBackEvent)
            return
        }

        // A second back press within two seconds closes the app
        if (lastBackPressTime + 2000L > System.currentTimeMillis()) {
            trackEvent(ExitEvent(viewModel.screenContext, 1), viewModel.analytics)

            activity?.finish()
        } else {
            trackEvent(ExitEvent(viewModel.screenContext, 0), viewModel.analytics)

            // Cancels the previous showing so repeated presses reuse the one toast instance.
            exitToast?.cancel()
            exitToast?.show()
        }
        // Set on both branches, so each top-level press restarts the two-second window.
        lastBackPressTime = System.currentTimeMillis()
    }

    override fun createSystemBarStyle(): SystemBarsConfig =
        super.createSystemBarStyle().copy(isTransparentStatusBar = true)

}
