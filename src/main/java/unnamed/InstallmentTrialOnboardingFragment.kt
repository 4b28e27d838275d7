package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.miretra.books.R
import feature.onboarding_paywall.control.OnboardingPaywallControlViewModel
import feature.payment.subs.widget.LegalFooter
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Installment trial paywall shown during onboarding: first the trial's guide and its reminder,
 * continue shows the payment, where the free trial starts on the default plan.
 */
class InstallmentTrialOnboardingFragment : BaseFragment(R.layout.screen_paywall_onboarding_installment_trial_only, 6) {

    override val viewModel: OnboardingPaywallControlViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    override fun bindViewModel() = bindTrial(
        this, viewModel, R.id.btn_screen_paywall_onboarding_installment_trial_only_close,
        R.id.wrapper_screen_paywall_onboarding_installment_trial_only_loading, R.id.wrapper_screen_paywall_onboarding_installment_trial_only_content,
        R.id.wrapper_screen_paywall_onboarding_installment_trial_only_trial_guide, R.id.wrapper_screen_paywall_onboarding_installment_trial_only_payment,
        R.id.btn_screen_paywall_onboarding_installment_trial_only_continue, R.id.btn_screen_paywall_onboarding_installment_trial_only_start_free_trial,
        R.id.btn_screen_paywall_onboarding_installment_trial_only_other_plans, R.id.tv_screen_paywall_onboarding_installment_trial_only_explainer,
        R.id.legal_screen_paywall_onboarding_installment_trial_only,
    )

    override fun onBackPressed() = viewModel.onClose()

    companion object {
        /**
         * Binds a trial paywall after the journey: first the trial's guide, continue shows the
         * payment, where the trial starts on the default plan (its price explained).
         */
        fun bindTrial(
            screen: BaseFragment, viewModel: OnboardingPaywallControlViewModel, close: Int, loading: Int, content: Int, trialGuide: Int,
            payment: Int, continueButton: Int, startTrial: Int, otherPlans: Int, explainer: Int, legal: Int,
        ) {
            val root = screen.requireView()
            RecyclerUtils.applyInsets(root.findViewById(close), WindowInsetsHandler(18))
            RecyclerUtils.applyInsets(root.findViewById(content), WindowInsetsHandler(19))
            PaywallOnboardingFragment.bind(
                screen, viewModel, root.findViewById(close), root.findViewById(loading), root.findViewById(content),
                root.findViewById(startTrial), root.findViewById(otherPlans),
            )
            screen.observe(viewModel.priceText) {
                root.findViewById<TextView>(explainer).text = screen.getString(R.string.payments_paywall_onboarding_trial_explainer, it)
            }
            // Continue leaves the trial's guide for the payment.
            root.findViewById<View>(continueButton).setOnClickListener {
                root.findViewById<View>(trialGuide).isVisible = false
                root.findViewById<View>(payment).isVisible = true
            }
            root.findViewById<LegalFooter>(legal).visibility = View.VISIBLE
        }
    }
}
