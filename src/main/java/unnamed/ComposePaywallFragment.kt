package unnamed

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.miretra.books.R
import feature.onboarding_paywall.control.OnboardingPaywallControlViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The compose paywall after the journey, for a subscriber where the config turns it on. */
class ComposePaywallFragment : BaseFragment() {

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

fun hasNotificationPermission(fragment: Fragment): Boolean =
    NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()

/** What a compose paywall after the journey shows of its view model. */
class PaywallUiState {
    val loading = mutableStateOf(true)
    val price = mutableStateOf<String?>(null)
}

/** Binds a compose paywall after the journey: its loader and price, and where the journey's paywall leaves to once it is finished. */
fun bindPaywall(screen: BaseFragment, viewModel: OnboardingPaywallControlViewModel, state: PaywallUiState) {
    screen.observe(viewModel.isLoading) { state.loading.value = it }
    screen.observe(viewModel.priceText) { state.price.value = it }
    screen.viewLifecycleOwner.lifecycleScope.launch {
        viewModel.registry.collect { event ->
            if (event == PaywallFinished) PaywallOnboardingFragment.leave(screen)
        }
    }
}

/**
 * The paywall of the trial with a reminder: how the trial works, the reminder before it ends (asked
 * for as the notification permission), and the default plan to subscribe to.
 */
@Composable
fun JourneyNotifyMeScreen2(
    viewModel: OnboardingPaywallControlViewModel,
    state: PaywallUiState,
    notifications: MutableState<Boolean>,
    notificationPermissionLauncher: () -> Unit,
) {
    val loading by state.loading
    val price by state.price
    val enabled by notifications
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TextButton(onClick = viewModel::onClose) { Text(stringResource(R.string.paywall_close)) }
        Text(stringResource(R.string.payments_paywall_onboarding_trial_title))
        Text(stringResource(R.string.payments_paywall_onboarding_trial_reminder))
        if (!enabled) {
            OutlinedButton(onClick = notificationPermissionLauncher) { Text(stringResource(R.string.paywall_notify_me)) }
        }
        if (!loading) {
            Button(onClick = viewModel::onSubscribeStep1) { Text(stringResource(R.string.form_button_continue, price.orEmpty())) }
        }
    }
}
