/*
 * Paywall screen whose wiring is delegated entirely to
 * InstallmentTrialOnboardingFragment.bindTrial. That function receives this fragment, its view
 * model and the IDs of this layout's views. The view model is resolved lazily on first use, and
 * back presses go to the view model's onClose.
 */
package unnamed

import com.miretra.books.R
import feature.onboarding_paywall.control.OnboardingPaywallControlViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The installment paywall where the user chooses the trial: the trial's guide, then the payment on the default plan (see [InstallmentTrialOnboardingFragment.bindTrial]). */
class InstallmentTrialChoiceFragment : BaseFragment(R.layout.screen_paywall_onboarding_installment_trial_choice) {

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access has to come from a single
     * thread; getViewModel resolves the instance through Koin.
     */
    override val viewModel: OnboardingPaywallControlViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    /**
     * The view IDs are passed by position, so their order must match bindTrial's parameter order.
     */
    override fun bindViewModel() = InstallmentTrialOnboardingFragment.bindTrial(
        this, viewModel, R.id.btn_screen_paywall_onboarding_installment_trial_choice_close, R.id.wrapper_screen_paywall_onboarding_installment_trial_choice_loading, R.id.wrapper_screen_paywall_onboarding_installment_trial_choice_content,
        R.id.wrapper_screen_paywall_onboarding_installment_trial_choice_trial_guide, R.id.wrapper_screen_paywall_onboarding_installment_trial_choice_payment, R.id.btn_screen_paywall_onboarding_installment_trial_choice_continue,
        R.id.btn_screen_paywall_onboarding_installment_trial_choice_start_free_trial, R.id.btn_screen_paywall_onboarding_installment_trial_choice_other_plans, R.id.tv_screen_paywall_onboarding_installment_trial_choice_explainer, R.id.legal_screen_paywall_onboarding_installment_trial_choice,
    )

    override fun onBackPressed() = viewModel.onClose()
}
