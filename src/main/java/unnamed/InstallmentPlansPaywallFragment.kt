/*
 * Binds a paywall layout to the shared onboarding paywall view model through a common
 * stacked-plans helper.
 */
package unnamed

import com.miretra.books.R
import feature.onboarding_paywall.control.OnboardingPaywallControlViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The paywall of installment plans, without a trial: the plans stacked, the one picked bought
 * (see [PaywallOnboardingNonTrialStackedPlansScreen.bindStacked]).
 */
class InstallmentPlansPaywallFragment : BaseFragment(R.layout.screen_paywall_onboarding_non_trial_installment_plans) {

    /**
     * Lazy with no locking, so reads from more than one thread are undefined; Koin resolves the
     * view model on first access.
     */
    override val viewModel: OnboardingPaywallControlViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    /**
     * The list gives three plan views in order: two installment plans, then a full plan.
     */
    override fun bindViewModel() = PaywallOnboardingNonTrialStackedPlansScreen.bindStacked(
        this, viewModel, R.id.btn_screen_paywall_onboarding_non_trial_installment_plans_close,
        R.id.wrapper_screen_paywall_onboarding_non_trial_installment_plans_loading, R.id.sv_screen_paywall_onboarding_non_trial_installment_plans,
        listOf(R.id.ppv_first_product_installment_plan, R.id.ppv_second_product_installment_plan, R.id.ppv_third_product_full_plan),
        R.id.btn_screen_paywall_onboarding_non_trial_installment_plans_subscribe,
        R.id.btn_screen_paywall_onboarding_non_trial_installment_plans_other_plans,
        R.id.legal_screen_paywall_onboarding_non_trial_installment_plans,
    )

    /**
     * Back press is handled exactly like the close action.
     */
    override fun onBackPressed() = viewModel.onClose()
}
