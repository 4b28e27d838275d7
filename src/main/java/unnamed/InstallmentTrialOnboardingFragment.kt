package unnamed

import android.view.View
import com.google.android.material.button.MaterialButton
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter

/**
 * Installment trial paywall shown during onboarding. Views are bound by id, and four view model
 * states drive the screen.
 */
class InstallmentTrialOnboardingFragment : BaseScreen(R.layout.screen_paywall_onboarding_installment_trial_only, 6) {

    /**
     * The view model is created on first access, not when the fragment is constructed.
     */
    val viewModelLazy = Lazies.of(LazyMode.NONE, ViewModelFactoryLambda(this, ViewModelOwnerLambda(this, 14), 27))

    val closeButton = CommonUtils.bindView(R.id.btn_screen_paywall_onboarding_installment_trial_only_close, this)
    val loadingWrapper = CommonUtils.bindView(R.id.wrapper_screen_paywall_onboarding_installment_trial_only_loading, this)
    val contentWrapper = CommonUtils.bindView(R.id.wrapper_screen_paywall_onboarding_installment_trial_only_content, this)
    val trialGuideWrapper = CommonUtils.bindView(R.id.wrapper_screen_paywall_onboarding_installment_trial_only_trial_guide, this)
    val reminderWrapper = CommonUtils.bindView(R.id.wrapper_screen_paywall_onboarding_installment_trial_only_reminder, this)
    val paymentWrapper = CommonUtils.bindView(R.id.wrapper_screen_paywall_onboarding_installment_trial_only_payment, this)
    val trialGuideSteps = CommonUtils.bindView(R.id.trial_guide_steps_screen_paywall_onboarding_installment_trial_only, this)
    val reminderDescription = CommonUtils.bindView(R.id.tv_screen_paywall_onboarding_installment_trial_only_reminder_description, this)
    val reminderDate = CommonUtils.bindView(R.id.tv_screen_paywall_onboarding_installment_trial_only_reminder_date, this)
    val trialTitle = CommonUtils.bindView(R.id.tv_screen_paywall_onboarding_installment_trial_title, this)
    val paymentTitle = CommonUtils.bindView(R.id.tv_screen_paywall_onboarding_installment_trial_only_payment_title, this)
    val otherPlansButton = CommonUtils.bindView(R.id.btn_screen_paywall_onboarding_installment_trial_only_other_plans, this)
    val continueButton = CommonUtils.bindView(R.id.btn_screen_paywall_onboarding_installment_trial_only_continue, this)
    val startTrialWrapper = CommonUtils.bindView(R.id.wrapper_btn_screen_paywall_onboarding_installment_trial_only_start_free_trial, this)
    val explainerText = CommonUtils.bindView(R.id.tv_screen_paywall_onboarding_installment_trial_only_explainer, this)
    val startTrialButton = CommonUtils.bindView(R.id.btn_screen_paywall_onboarding_installment_trial_only_start_free_trial, this)
    val legalFooter = CommonUtils.bindView(R.id.legal_screen_paywall_onboarding_installment_trial_only, this)

    val otherLazy = Lazies.of(TrialStepsProvider(this, 0))
    val paymentLazy = Lazies.of(TrialStepsProvider(this, 1))
    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed.
     */
    val purchaseLauncher = registerForResult(ResultContract(), ResultCallback(this, 28)) as ResultLauncher

    /**
     * Insets are applied first, then each state is collected in a coroutine launched on the
     * lifecycle owner's scope. Collection therefore ends with that lifecycle, not with the
     * fragment object.
     */
    override fun initViews() {
        val close = closeButton
        InsetsUtils.applyInsets(close.value as View, InsetsHandler(22))
        InsetsUtils.applyInsets(contentWrapper.value as View, InsetsHandler(24))
        (close.value as View).setOnClickListener(TrialScreenClickListener(this, 0))

        val loadingState = screenViewModel().loadingState
        val destroyed = LifecycleState.DESTROYED
        val loadingOwner = lifecycleOwner()
        Launcher.launch(
            LifecycleScopes.of(loadingOwner.lifecycle), null, null,
            ScreenStateCollector(loadingOwner, loadingState, null, this, 0), 3
        )

        val contentState = screenViewModel().contentState
        val contentOwner = lifecycleOwner()
        Launcher.launch(
            LifecycleScopes.of(contentOwner.lifecycle), null, null,
            ScreenStateCollector(contentOwner, contentState, null, this, 1), 3
        )

        (this.otherPlansButton.value as View).setOnClickListener(TrialScreenClickListener(this, 1))
        (this.continueButton.value as MaterialButton).setOnClickListener(TrialScreenClickListener(this, 2))
        (this.startTrialButton.value as MaterialButton).setOnClickListener(TrialScreenClickListener(this, 3))
        // The legal footer is set up between the content and price collectors; nothing here
        // depends on that position.
        setupFooter(this.legalFooter.value as LegalFooter)

        val priceState = screenViewModel().priceState
        val priceOwner = lifecycleOwner()
        Launcher.launch(
            LifecycleScopes.of(priceOwner.lifecycle), null, null,
            ScreenStateCollector(priceOwner, priceState, null, this, 2), 3
        )

        val navigationState = screenViewModel().navigationState
        val navigationOwner = lifecycleOwner()
        Launcher.launch(
            LifecycleScopes.of(navigationOwner.lifecycle), null, null,
            ScreenStateCollector(navigationOwner, navigationState, null, this, 3), 3
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so the view model's pending source always reflects the latest
        // source of this screen.
        screenViewModel().pendingSource = ScreenSources.getSourceOf(this)
    }

    override fun onPrepare() {
        screenViewModel().onPrepare()
    }

    override fun createSystemBarStyle(): SystemBarsConfig = SystemBarsConfig.copy(super.createSystemBarStyle(), null, 37)

    override fun getViewModel(): ScreenViewModel = screenViewModel()

    /**
     * The lazy must produce this exact view model type; any other type throws ClassCastException
     * here.
     */
    override fun screenViewModel(): ScreenInstallmentTrialOnboardingViewModel =
        viewModelLazy.value as ScreenInstallmentTrialOnboardingViewModel
}
