/*
 * A fragment that shows the discounted trial-only onboarding paywall, backed by
 * OnboardingPaywallControlViewModel. bindViewModel hands all wiring to
 * InstallmentTrialOnboardingFragment.bindTrial, passing this layout's view ids in the order that
 * method takes them. Back presses go to the view model's onClose.
 */
package unnamed

import com.miretra.books.R
import feature.onboarding_paywall.control.OnboardingPaywallControlViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The discounted trial-only paywall after the journey: the trial's guide, then the payment on the default plan (see [InstallmentTrialOnboardingFragment.bindTrial]). */
class PaywallDiscountedTrialOnlyScreen : BaseFragment(R.layout.screen_paywall_onboarding_discounted_trial_only) {

    /**
     * The view model is resolved through Koin on first access. LazyThreadSafetyMode.NONE takes no
     * lock, so that first access is expected from a single thread.
     */
    override val viewModel: OnboardingPaywallControlViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    override fun bindViewModel() = InstallmentTrialOnboardingFragment.bindTrial(
        this, viewModel, R.id.btn_screen_paywall_onboarding_split_es_close, R.id.wrapper_screen_paywall_onboarding_split_es_loading, R.id.wrapper_screen_paywall_onboarding_split_es_content,
        R.id.wrapper_screen_paywall_onboarding_split_es_trial_guide, R.id.wrapper_screen_paywall_onboarding_split_es_payment, R.id.btn_screen_paywall_onboarding_split_es_continue,
        R.id.btn_screen_paywall_onboarding_split_es_start_free_trial, R.id.btn_screen_paywall_onboarding_split_es_other_plans, R.id.tv_screen_paywall_onboarding_split_es_explainer, R.id.legal_screen_paywall_onboarding_split_es,
    )

    override fun onBackPressed() = viewModel.onClose()
}
