package unnamed

import android.view.View
import androidx.lifecycle.coroutineScope
import com.google.android.material.button.MaterialButton
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.launch

class PaywallDiscountedTrialOnlyScreen : BaseSnackbarSheet(R.layout.screen_paywall_onboarding_discounted_trial_only) {
    /**
     * With LazyThreadSafetyMode.NONE no lock guards creation, so the first read must not race with
     * another thread.
     */
    val viewModelLazy: Lazy<JourneyGoalsViewModel2> =
        lazy(LazyThreadSafetyMode.NONE, FragmentViewModelInitializer(this, FragmentOwnerProducer(this, 12), 25))
    val closeButton: ViewProperty<View> = bindView(R.id.btn_screen_paywall_onboarding_split_es_close, this)
    val loadingWrapper: ViewProperty<View> = bindView(R.id.wrapper_screen_paywall_onboarding_split_es_loading, this)
    val contentWrapper: ViewProperty<View> = bindView(R.id.wrapper_screen_paywall_onboarding_split_es_content, this)
    val trialGuideWrapper: ViewProperty<View> = bindView(R.id.wrapper_screen_paywall_onboarding_split_es_trial_guide, this)
    val reminderWrapper: ViewProperty<View> = bindView(R.id.wrapper_screen_paywall_onboarding_split_es_reminder, this)
    val paymentWrapper: ViewProperty<View> = bindView(R.id.wrapper_screen_paywall_onboarding_split_es_payment, this)
    val trialGuideSteps: ViewProperty<View> = bindView(R.id.trial_guide_steps_screen_paywall_onboarding_split_es, this)
    val reminderDescription: ViewProperty<View> = bindView(R.id.tv_screen_paywall_onboarding_split_es_reminder_description, this)
    val reminderDate: ViewProperty<View> = bindView(R.id.tv_screen_paywall_onboarding_split_es_reminder_date, this)
    val paymentDiscountPrice: ViewProperty<View> = bindView(R.id.tv_screen_paywall_onboarding_split_es_payment_discount_price, this)
    val paymentDiscountBadge: ViewProperty<View> = bindView(R.id.tv_screen_paywall_onboarding_split_es_payment_discount_badge, this)
    val paymentTitle: ViewProperty<View> = bindView(R.id.tv_screen_paywall_onboarding_split_es_payment_title, this)
    val otherPlansButton: ViewProperty<View> = bindView(R.id.btn_screen_paywall_onboarding_split_es_other_plans, this)
    val continueButton: ViewProperty<View> = bindView(R.id.btn_screen_paywall_onboarding_split_es_continue, this)
    val startFreeTrialWrapper: ViewProperty<View> = bindView(R.id.wrapper_btn_screen_paywall_onboarding_split_es_start_free_trial, this)
    val explainer: ViewProperty<View> = bindView(R.id.tv_screen_paywall_onboarding_split_es_explainer, this)
    val startFreeTrialButton: ViewProperty<View> = bindView(R.id.btn_screen_paywall_onboarding_split_es_start_free_trial, this)
    val legalFooter: ViewProperty<View> = bindView(R.id.legal_screen_paywall_onboarding_split_es, this)
    val cachedValue = lazy(PaywallLazyInitializer(this, 0))
    val cachedSecondaryValue = lazy(PaywallLazyInitializer(this, 1))
    val resultLauncher = registerForActivityResult(wd(), ActivityResultHandler(this, 26))
    /**
     * Every read resolves to the same lazily created instance, typed as the base view model.
     */
    override val viewModel: BaseOfferViewModel
        get() = createViewModel()

    override fun createSystemBarStyle(): SystemBarsConfig? {
        return SystemBarsConfig.copyWithDefaults(super.createSystemBarStyle(), null, 37)
    }

    override fun createViewModel(): JourneyGoalsViewModel2 {
        return viewModelLazy.value
    }

    override fun onPrepare() {
        val create = createViewModel()
        val flowState = create.paywallState
        // Moves the state one step on; any other state is handed to the view model
        val ordinal: Int = when (flowState.value as PaywallState?) {
            // A null state and any state not listed both lead to close().
            null -> -1
            is PaywallStateInitial -> 0
            is PaywallStateReady -> 1
            else -> -2
        }
        if (ordinal != 0) {
            if (ordinal != 1) {
                create.close()
                return
            }
            // The loop retries until compareAndSet succeeds. The target does not depend on
            // current, so the result is a plain overwrite to TrialGuideKind.
            do {
                val current = flowState.value
            } while (!flowState.compareAndSet(current, TrialGuideKind))
            return
        }
        // Initial advances to PaywallStateReady, and a later onPrepare then moves Ready on to
        // TrialGuideKind.
        do {
            val current = flowState.value
        } while (!flowState.compareAndSet(current, PaywallStateReady))
    }

    override fun bindViewModelContext() {
        super.bindViewModelContext()
        // This is refreshed on every bind instead of cached, so a change in permission since the
        // last bind is reflected.
        createViewModel().hasNotificationPermission = RiveStateMachine.hasNotificationPermission(this)
    }

    override fun setupViews() {
        val close = closeButton
        RecyclerUtils.applyWindowInsets(close.value, SettingsToggleFunction(14))
        RecyclerUtils.applyWindowInsets(contentWrapper.value, SettingsToggleFunction(17))
        close.value.setOnClickListener(PaywallClickListener(this, 0))
        val navigationEvents = createViewModel().navigationEvents
        val owner = viewLifecycleOwner
        // The collector runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed, even if the fragment lives on.
        owner.lifecycle.coroutineScope.launch(block = PaywallStateCollectingLambda(owner, navigationEvents, this, 0))
        otherPlansButton.value.setOnClickListener(PaywallClickListener(this, 1))
        (continueButton.value as MaterialButton).setOnClickListener(PaywallClickListener(this, 2))
        (startFreeTrialButton.value as MaterialButton).setOnClickListener(PaywallClickListener(this, 3))
        bindFooter(legalFooter.value as LegalFooter)
        // The offer, loading and reminder flows each get their own collector, all tied to the view
        // lifecycle like the navigation one.
        val offerState = createViewModel().offerState
        val offerOwner = viewLifecycleOwner
        offerOwner.lifecycle.coroutineScope.launch(block = PaywallStateCollectingLambda(offerOwner, offerState, this, 1))
        val loadingState = createViewModel().loadingState
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycle.coroutineScope.launch(block = PaywallStateCollectingLambda(loadingOwner, loadingState, this, 2))
        val reminderState = createViewModel().reminderState
        val reminderOwner = viewLifecycleOwner
        reminderOwner.lifecycle.coroutineScope.launch(block = PaywallStateCollectingLambda(reminderOwner, reminderState, this, 3))
    }
}
