package unnamed

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import feature.onboarding_paywall.control.OnboardingPaywallControlViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The compose paywall after the journey, for a subscriber where the config turns it on. */
class ComposeScreenFragment3 : BaseFragment() {

    // ------ MARK : VIEW MODEL

    override val viewModel: OnboardingPaywallControlViewModel by viewModel()

    val uiState = PaywallUiState()

    val hasPermission = mutableStateOf(false)

    // ------ MARK : ACTIVITY LAUNCHER

    private val activityLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // Only a granted permission counts. Refusing clears the flag.
        hasPermission.value = it
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is released when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme { JourneyNotifyMeScreen2(viewModel, uiState, hasPermission) { activityLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) } }
            }
        }
    }

    override fun bindViewModel() = bindPaywall(this, viewModel, uiState)

    override fun onResume() {
        super.onResume()

        // Re-checked on every resume, which overwrites any value set earlier by the launcher
        // result.
        hasPermission.value = hasNotificationPermission(this)
    }

    override fun onBackPressed() = viewModel.onClose()
}
