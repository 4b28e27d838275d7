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

    val closeButton = KtHelpers.bindView(R.id.btn_screen_paywall_onboarding_installment_trial_only_close, this)
    val loadingWrapper = KtHelpers.bindView(R.id.wrapper_screen_paywall_onboarding_installment_trial_only_loading, this)
    val contentWrapper = KtHelpers.bindView(R.id.wrapper_screen_paywall_onboarding_installment_trial_only_content, this)
    val trialGuideWrapper = KtHelpers.bindView(R.id.wrapper_screen_paywall_onboarding_installment_trial_only_trial_guide, this)
    val paymentWrapper = KtHelpers.bindView(R.id.wrapper_screen_paywall_onboarding_installment_trial_only_payment, this)
    val otherPlansButton = KtHelpers.bindView(R.id.btn_screen_paywall_onboarding_installment_trial_only_other_plans, this)
    val continueButton = KtHelpers.bindView(R.id.btn_screen_paywall_onboarding_installment_trial_only_continue, this)
    val explainerText = KtHelpers.bindView(R.id.tv_screen_paywall_onboarding_installment_trial_only_explainer, this)
    val startTrialButton = KtHelpers.bindView(R.id.btn_screen_paywall_onboarding_installment_trial_only_start_free_trial, this)
    val legalFooter = KtHelpers.bindView(R.id.legal_screen_paywall_onboarding_installment_trial_only, this)

    override fun bindViewModel() {
        val close = closeButton
        RecyclerUtils.applyInsets(close.value, WindowInsetsHandler(18))
        RecyclerUtils.applyInsets(contentWrapper.value, WindowInsetsHandler(19))
        PaywallOnboardingFragment.bind(this, viewModel, close.value, loadingWrapper.value, contentWrapper.value, startTrialButton.value as TextView, otherPlansButton.value)
        observe(viewModel.priceText) { (explainerText.value as TextView).text = getString(R.string.payments_paywall_onboarding_trial_explainer, it) }

        // Continue leaves the trial's guide for the payment.
        continueButton.value.setOnClickListener {
            trialGuideWrapper.value.isVisible = false
            paymentWrapper.value.isVisible = true
        }
        (legalFooter.value as LegalFooter).visibility = View.VISIBLE
    }

    override fun onBackPressed() = viewModel.onClose()
}
