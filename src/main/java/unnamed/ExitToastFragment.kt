package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.coroutineScope
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.miretra.books.R
import feature.onboarding_journey.JourneyViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

class ExitToastFragment : BaseScreenFragment3() {

    // Time of the last back press that reached the exit check
    private var lastBackPressTime = 0L

    override val viewModel: JourneyViewModel by viewModel()

    private val appViewModel: AppViewModel by activityViewModel()

    /**
     * Built on first use and null if the fragment has no context at that moment, so every use is
     * null-safe.
     */
    private val exitToast: Toast? by lazy {
        context?.let { Toast.makeText(it, R.string.action_back_exit, Toast.LENGTH_SHORT) }
    }

    fun createViewModel(): JourneyViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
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

    override fun observeViewModel() {
        val owner = viewLifecycleOwner
        owner.lifecycle.coroutineScope.launch {
            viewModel.events.collect { leaveJourney() }
        }
    }

    /**
     * After the journey's last step the app goes on to the screen the container names for it
     * ("after_journey"); the code names none yet (see README), so the user stays on the last step.
     */
    private fun leaveJourney() {
        val next = GlobalContext.get().getOrNull<Screen>(named("after_journey")) ?: return
        appViewModel.navigation.value = ScreenCommands(arrayOf(Replace(next)))
    }

    override fun onPrepare() {
        // Nested depth steps back one level first; the exit check and timestamp apply only at
        // depth 0.
        if (viewModel.previousStep() != null) {
            viewModel.onAction(ExitBackEvent)
            return
        }

        // A second back press within two seconds closes the app
        if (lastBackPressTime + 2000L > System.currentTimeMillis()) {
            trackEvent(ExitEvent(viewModel.context, 1), viewModel.analytics)

            activity?.finish()
        } else {
            trackEvent(ExitEvent(viewModel.context, 0), viewModel.analytics)

            // Cancels the previous showing so repeated presses reuse the one toast instance.
            exitToast?.cancel()
            exitToast?.show()
        }
        // Set on both branches, so each top-level press restarts the two-second window.
        lastBackPressTime = System.currentTimeMillis()
    }

    // Bit 2 of the mask is left clear: a transparent status bar.
    override fun createSystemBarStyle(): SystemBarsConfig =
        SystemBarsConfig.copy(super.createSystemBarStyle()!!, null, 93)

}
