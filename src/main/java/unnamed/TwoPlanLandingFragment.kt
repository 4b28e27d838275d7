/*
 * Hosts the two-plan landing as a Compose view. The fragment writes the notification-permission
 * state into the view model's retryEnabled on each start and after each permission request. The
 * screen renders the view model's state and sends each button press back as an intent. It also
 * drains the view model's planActions and keeps only the latest action. That action decides
 * whether the skip button and the two plan choices appear.
 */
package unnamed

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.miretra.books.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.billing.entities.Subscription

class TwoPlanLandingFragment : BaseFragment() {

    override val viewModel: TwoPlanLandingViewModel by viewModel()

    /**
     * Registered as a property initializer, so registration happens before the fragment starts.
     * The callback re-reads the actual permission instead of using the result it receives.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.retryEnabled =
                hasNotificationPermission(this)
        }

    fun createViewModel(): TwoPlanLandingViewModel {
        return viewModel
    }

    fun baseViewModel() = createViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it lives as
        // long as the fragment's view rather than the window attachment.
        this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            AppTheme {
                JourneyNotifyMeScreen2(
                    viewModel,
                    notificationPermissionLauncher = ({
                        notificationPermissionLauncher
                    }),
                )
            }
        }
    }

    /** The landing's close leaves the paywall, as the other paywalls after the journey do. */
    override fun bindViewModel() = observe(viewModel.events) { if (it == PaymentLandingFlow) PaywallOnboardingFragment.leave(this) }

    override fun onBackPressed() {
        // Back goes to the view model as an intent instead of the base fragment's handling, and
        // the view model picks the step from the current state.
        createViewModel().onIntent(LandingEvents.Back)
    }

    override fun onStart() {
        // Re-checked on every start, so a permission granted or revoked in system settings while
        // away is picked up.
        super.onStart()
        createViewModel().retryEnabled = hasNotificationPermission(this)
    }
}

/**
 * The two-plan landing after the journey: how the trial works, the reminder before it ends (asked
 * for as the notification permission), then the plan to subscribe to, or the two plans to pick from.
 */
@Composable
fun JourneyNotifyMeScreen2(
    viewModel: TwoPlanLandingViewModel,
    notificationPermissionLauncher: () -> ActivityResultLauncher<String>,
) {
    val step by viewModel.state.collectAsState()
    var action by remember { mutableStateOf<Any?>(null) }
    // Keyed on the view model, so one loop runs per view model and takes each item planActions
    // yields. Each new item replaces the last, so an earlier RetryPrompt is forgotten once
    // PurchaseSelected arrives.
    LaunchedEffect(viewModel) { for (next in viewModel.planActions) action = next }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        val shown = step
        // Only PaymentDestination and ConfirmedState carry a product, so plan is null on the trial
        // steps and the bottom button sends Next. On either plan state the button shows the price
        // and sends Pay.
        val plan = (shown as? PaymentDestination)?.product ?: (shown as? ConfirmedState)?.product
        val otherPlans = (shown as? PaymentDestination)?.showOtherPlans ?: (shown as? ConfirmedState)?.showOtherPlans ?: false
        when (shown) {
            is TrialGuide -> Text(stringResource(R.string.payments_paywall_onboarding_trial_title))
            is TrialReminder -> {
                Text(stringResource(R.string.payments_paywall_onboarding_trial_reminder))
                OutlinedButton(onClick = { notificationPermissionLauncher().launch(Manifest.permission.POST_NOTIFICATIONS) }) {
                    Text(stringResource(R.string.paywall_notify_me))
                }
                // The skip button appears only after the view model has sent RetryPrompt. It sends
                // it when this step is advanced while retryEnabled is true and Skip has not yet
                // set dismissed.
                if (action == RetryPrompt) {
                    TextButton(onClick = { viewModel.onIntent(LandingEvents.Skip) }) { Text(stringResource(R.string.landing_reminder_skip)) }
                }
            }
        }
        // The two plans are listed only once SelectPlan has produced a PurchaseSelected action
        // while a plan state is shown. Picking one sends a ResultEvent for that plan, and the
        // other-plans link is hidden while they show.
        val picked = action as? PurchaseSelected
        if (picked != null && plan != null) {
            for (choice: Subscription in listOf(picked.plans.first, picked.plans.second)) {
                OutlinedButton(onClick = { viewModel.onIntent(ResultEvent(choice)) }) { Text(choice.price) }
            }
        } else if (plan != null && otherPlans) {
            TextButton(onClick = { viewModel.onIntent(LandingEvents.SelectPlan) }) { Text(stringResource(R.string.payments_paywall_in_app_other_plans)) }
        }
        if (plan != null) {
            Button(onClick = { viewModel.onIntent(LandingEvents.Pay) }) { Text(stringResource(R.string.form_button_continue, plan.price)) }
        } else {
            Button(onClick = { viewModel.onIntent(LandingEvents.Next) }) { Text(stringResource(R.string.payments_paywall_onboarding_trial_continue)) }
        }
    }
}
