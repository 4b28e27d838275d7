package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.launch

class PaywallOnboardingAppToWebFragment : BaseSnackbarSheet(R.layout.screen_paywall_onboarding_app_to_web) {

    override val viewModel: PaywallOnboardingViewModel by injectViewModel()

    private val btnClose: View by onView(R.id.btn_screen_paywall_onboarding_app_to_web_close)
    private val btnBack: View by onView(R.id.btn_screen_paywall_onboarding_app_to_web_back)
    private val wrapperLoading: View by onView(R.id.wrapper_screen_paywall_onboarding_app_to_web_loading)
    private val wrapperContent: View by onView(R.id.wrapper_screen_paywall_onboarding_app_to_web_content)
    private val wrapperTrialGuide: View by onView(R.id.wrapper_screen_paywall_onboarding_app_to_web_trial_guide)
    private val wrapperReminder: View by onView(R.id.wrapper_screen_paywall_onboarding_app_to_web_reminder)
    private val trialGuideSteps: RecyclerView by onView(R.id.trial_guide_steps_screen_paywall_onboarding_app_to_web)
    private val tvReminderDescription: TextView by onView(R.id.tv_screen_paywall_onboarding_app_to_web_reminder_description)
    private val tvReminderDate: TextView by onView(R.id.tv_screen_paywall_onboarding_app_to_web_reminder_date)
    private val btnContinue: MaterialButton by onView(R.id.btn_screen_paywall_onboarding_app_to_web_continue)
    private val legalFooter: LegalFooter by onView(R.id.legal_screen_paywall_onboarding_app_to_web)

    private val trialGuideItems: List<TrialGuideItem> by lazy { TrialGuideItem.create(requireContext()) }
    private val reminderItems: List<ReminderItem> by lazy { ReminderItem.create(requireContext()) }

    /**
     * Activity-result launchers must be registered before the fragment is created, so this is a
     * field initializer. The callback passes on whether the web flow ended in a purchase.
     */
    private val webLauncher = registerForActivityResult(OpenWebContract()) { isPurchased ->
        viewModel.onPurchaseResult(isPurchased)
    }

    /**
     * Only the status bar icon tint differs from the base style.
     */
    override fun getDefaultSystemBarStyle() = super.getDefaultSystemBarStyle().copy(isDarkStatusBarIcons = true)

    override fun onViewCreated() {
        // Top insets are added to the margins captured before any insets, so repeated dispatches
        // do not stack up.
        btnClose.run {
            doOnApplyWindowInsets { view, insets, initialState ->
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = initialState.margins.top + insets.systemWindowInsetTop
                }
            }
        }
        btnBack.run {
            doOnApplyWindowInsets { view, insets, initialState ->
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = initialState.margins.top + insets.systemWindowInsetTop
                }
            }
        }
        // The bottom inset goes into padding, which keeps content above the navigation bar while
        // the wrapper's own background still reaches beneath it.
        wrapperContent.run {
            doOnApplyWindowInsets { view, insets, initialState ->
                view.updatePadding(bottom = initialState.paddings.bottom + insets.systemWindowInsetBottom)
            }
        }

        btnClose.setOnClickListener { viewModel.onCloseClicked() }
        btnBack.setOnClickListener { viewModel.onBackClicked() }

        val webLaunchFlow = viewModel.onWebLaunchLiveData
        val webLaunchOwner = viewLifecycleOwner
        // Each emitted uri opens the web flow, and its result comes back through webLauncher.
        webLaunchOwner.lifecycle.coroutineScope.launch {
            webLaunchFlow.collect { uri -> webLauncher.launch(uri) }
        }
        btnContinue.setOnClickListener { viewModel.onContinueClicked() }
        bindLegalFooter(legalFooter)

        val trialGuideStepsFlow = viewModel.trialGuideStepsLiveData
        val trialGuideOwner = viewLifecycleOwner
        trialGuideOwner.lifecycle.coroutineScope.launch {
            // Each emission installs a new adapter, replacing the whole step list.
            trialGuideStepsFlow.collect { steps -> trialGuideSteps.adapter = TrialGuideAdapter(steps) }
        }
        val reminderDescriptionFlow = viewModel.tvReminderDescriptionLiveData
        val reminderDescriptionOwner = viewLifecycleOwner
        reminderDescriptionOwner.lifecycle.coroutineScope.launch {
            reminderDescriptionFlow.collect { tvReminderDescription.setArgs(it) }
        }
        val reminderDateFlow = viewModel.tvReminderDateLiveData
        val reminderDateOwner = viewLifecycleOwner
        reminderDateOwner.lifecycle.coroutineScope.launch {
            reminderDateFlow.collect { tvReminderDate.setArgs(it) }
        }
    }

    /**
     * The view model gets the current notification permission state every time onPrepare runs.
     */
    override fun onPrepare() {
        super.onPrepare()
        viewModel.notificationPermissionGranted = AppUtils.hasNotificationPermission(this)
    }

    /**
     * The system back press is ignored here; the close and back buttons go through the view model.
     */
    override fun onBackPressed() {}

    override fun paywallViewModel() = viewModel

}
