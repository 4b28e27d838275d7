package unnamed

import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.coroutineScope
import com.google.android.material.button.MaterialButton
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.launch

class InstallmentTrialChoiceFragment :
    BaseSnackbarSheet(R.layout.screen_paywall_onboarding_installment_trial_choice) {

    private val viewModel: JourneyViewModel by lazyViewModel()

    private val closeButton = viewProperty<View>(R.id.btn_screen_paywall_onboarding_installment_trial_choice_close, this)
    private val loadingWrapper = viewProperty<View>(R.id.wrapper_screen_paywall_onboarding_installment_trial_choice_loading, this)
    private val contentWrapper = viewProperty<View>(R.id.wrapper_screen_paywall_onboarding_installment_trial_choice_content, this)
    private val trialGuideWrapper = viewProperty<View>(R.id.wrapper_screen_paywall_onboarding_installment_trial_choice_trial_guide, this)
    private val reminderWrapper = viewProperty<View>(R.id.wrapper_screen_paywall_onboarding_installment_trial_choice_reminder, this)
    private val paymentWrapper = viewProperty<View>(R.id.wrapper_screen_paywall_onboarding_installment_trial_choice_payment, this)
    private val trialGuideSteps = viewProperty<View>(R.id.trial_guide_steps_screen_paywall_onboarding_installment_trial_choice, this)
    private val reminderDescription = viewProperty<View>(R.id.tv_screen_paywall_onboarding_installment_trial_choice_reminder_description, this)
    private val reminderDate = viewProperty<View>(R.id.tv_screen_paywall_onboarding_installment_trial_choice_reminder_date, this)
    private val title = viewProperty<View>(R.id.tv_screen_paywall_onboarding_installment_trial_choice_title, this)
    private val paymentTitle = viewProperty<View>(R.id.tv_screen_paywall_onboarding_installment_trial_choice_payment_title, this)
    private val checkbox = viewProperty<View>(R.id.iv_screen_paywall_onboarding_installment_trial_choice_checkbox, this)
    private val installmentPeriod = viewProperty<View>(R.id.tv_screen_paywall_onboarding_installment_trial_choice_installment_period, this)
    private val installmentPrice = viewProperty<View>(R.id.tv_screen_paywall_onboarding_installment_trial_choice_installment_price, this)
    private val otherPlansButton = viewProperty<View>(R.id.btn_screen_paywall_onboarding_installment_trial_choice_other_plans, this)
    private val continueButton = viewProperty<MaterialButton>(R.id.btn_screen_paywall_onboarding_installment_trial_choice_continue, this)
    private val startFreeTrialWrapper = viewProperty<View>(R.id.wrapper_btn_screen_paywall_onboarding_installment_trial_choice_start_free_trial, this)
    private val explainer = viewProperty<View>(R.id.tv_screen_paywall_onboarding_installment_trial_choice_explainer, this)
    private val startFreeTrialButton = viewProperty<MaterialButton>(R.id.btn_screen_paywall_onboarding_installment_trial_choice_start_free_trial, this)
    private val legalFooter = viewProperty<LegalFooter>(R.id.legal_screen_paywall_onboarding_installment_trial_choice, this)

    /**
     * Two separate adapters share one callback; a selection from either list goes to
     * onPlanSelected.
     */
    private val primaryPlanAdapter by lazy {
        PlanAdapter {
            viewModel.onPlanSelected(it)
        }
    }
    private val secondaryPlanAdapter by lazy {
        PlanAdapter {
            viewModel.onPlanSelected(it)
        }
    }

    /**
     * Registered as a field initializer, before the fragment is created, which the Activity Result
     * API requires.
     */
    private val paymentLauncher = registerForActivityResult(PaymentResultContract()) {
        viewModel.onPaymentResult(it)
    }

    override fun createViewModel(): JourneyViewModel = viewModel

    /**
     * Returns the same lazily created view model instance as createViewModel.
     */
    override fun getViewModel(): BaseScreenViewModel = createViewModel()

    override fun observeState() {
        // Top inset pads the close button and bottom inset pads the content, keeping both clear of
        // the transparent system bars.
        applyInsets(closeButton.value) { view, insets -> view.updatePadding(top = insets.top) }
        applyInsets(contentWrapper.value) { view, insets -> view.updatePadding(bottom = insets.bottom) }
        closeButton.value.setOnClickListener { viewModel.onCloseClicked() }

        val stateOwner = viewLifecycleOwner
        // Each collector runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and restarted with a new view.
        stateOwner.lifecycle.coroutineScope.launch {
            viewModel.screenState.collect { }
        }
        val paymentOwner = viewLifecycleOwner
        paymentOwner.lifecycle.coroutineScope.launch {
            viewModel.paymentState.collect { }
        }

        // Click handlers only forward to the view model and hold no screen state.
        otherPlansButton.value.setOnClickListener { viewModel.onOtherPlansClicked() }
        continueButton.value.setOnClickListener { viewModel.onContinueClicked() }
        startFreeTrialButton.value.setOnClickListener { viewModel.onStartTrialClicked() }
        setupLegalFooter(legalFooter.value)

        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycle.coroutineScope.launch {
            viewModel.navigationEvents.collect { }
        }
        val reminderOwner = viewLifecycleOwner
        reminderOwner.lifecycle.coroutineScope.launch {
            viewModel.reminderState.collect { }
        }
    }

    override fun onStart() {
        super.onStart()
        // Passes this fragment to the view model through hostReference on every start, so the view
        // model holds the current host after recreation.
        viewModel.host = hostReference(this)
    }

    override fun onPrepare() {
        // Back handling is delegated entirely to the view model.
        viewModel.onBackPressed()
    }

    /**
     * Transparent status bar, which the top inset padding on the close button compensates for.
     */
    override fun createSystemBarStyle(): SystemBarsConfig =
        super.createSystemBarStyle().copy(isTransparentStatusBar = true)
}
