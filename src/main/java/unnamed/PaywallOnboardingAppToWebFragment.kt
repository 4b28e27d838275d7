/*
 * Shows the app-to-web onboarding paywall by handing all of its view wiring to
 * InstallmentTrialOnboardingFragment.bindTrial. It supplies its own view model and this layout's
 * view IDs for close, loading, content, trial guide, payment, the continue, subscribe and
 * other-plans buttons, the explainer text and the legal block. Back goes to the view model's
 * onClose.
 */
package unnamed

import com.miretra.books.R
import feature.onboarding_paywall.control.OnboardingPaywallControlViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The paywall after the journey that goes on to the payment: the trial's guide, then the payment on the default plan (see [InstallmentTrialOnboardingFragment.bindTrial]). */
class PaywallOnboardingAppToWebFragment : BaseFragment(R.layout.screen_paywall_onboarding_app_to_web) {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must come from one
     * thread.
     */
    override val viewModel: OnboardingPaywallControlViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    /**
     * The order of the IDs is the parameter order of bindTrial, so swapping two of them wires the
     * wrong view.
     */
    override fun bindViewModel() = InstallmentTrialOnboardingFragment.bindTrial(
        this, viewModel, R.id.btn_screen_paywall_onboarding_app_to_web_close, R.id.wrapper_screen_paywall_onboarding_app_to_web_loading, R.id.wrapper_screen_paywall_onboarding_app_to_web_content,
        R.id.wrapper_screen_paywall_onboarding_app_to_web_trial_guide, R.id.wrapper_screen_paywall_onboarding_app_to_web_payment, R.id.btn_screen_paywall_onboarding_app_to_web_continue,
        R.id.btn_screen_paywall_onboarding_app_to_web_subscribe, R.id.btn_screen_paywall_onboarding_app_to_web_other_plans, R.id.tv_screen_paywall_onboarding_app_to_web_explainer, R.id.legal_screen_paywall_onboarding_app_to_web,
    )

    /**
     * Back is not handled by the fragment. It calls onClose on the view model.
     */
    override fun onBackPressed() = viewModel.onClose()
}
