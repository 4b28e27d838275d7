/*
 * A fragment that wires its views to a Koin-provided paywall view model once the view exists. Most
 * of the wiring is shared through PaywallOnboardingFragment.bind. This screen adds its own
 * discount label, a price line that follows priceText, and a visible legal footer.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.miretra.books.R
import feature.onboarding_paywall.control.OnboardingPaywallControlViewModel
import feature.payment.subs.widget.LegalFooter
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The paywall after the journey for a user the discount is for: the default plan at its price,
 * the other plans, under a loader until the store answers.
 */
class PaywallOnboardingDiscountedFragment : BaseFragment(R.layout.screen_paywall_onboarding_discounted) {

    /**
     * Unsynchronized lazy: the view model is looked up on first access, which here is
     * bindViewModel or onBackPressed on the main thread.
     */
    override val viewModel: OnboardingPaywallControlViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    private val closeButton: View by KtHelpers.bindView(R.id.btn_screen_paywall_onboarding_es_close, this)
    private val loadingWrapper: View by KtHelpers.bindView(R.id.wrapper_screen_paywall_onboarding_es_loading, this)
    private val scrollView: View by KtHelpers.bindView(R.id.sv_screen_paywall_onboarding_es, this)

    private val discountPriceView: View by KtHelpers.bindView(R.id.tv_screen_paywall_onboarding_es_discount_price, this)
    private val discountView: View by KtHelpers.bindView(R.id.tv_screen_paywall_onboarding_es_discount, this)

    private val subscribeButton: View by KtHelpers.bindView(R.id.btn_screen_paywall_onboarding_es_subscribe, this)
    private val otherPlansButton: View by KtHelpers.bindView(R.id.btn_screen_paywall_onboarding_es_other_plans, this)

    private val legalFooter: View by KtHelpers.bindView(R.id.legal_screen_paywall_onboarding_es, this)

    override fun bindViewModel() {
        // The close button and the scroll view each get inset padding.
        RecyclerUtils.applyInsets(closeButton, WindowInsetsHandler(18))
        RecyclerUtils.applyInsets(scrollView, WindowInsetsHandler(19))
        // The layout must declare the subscribe button as a TextView or a subclass, or this cast
        // throws.
        PaywallOnboardingFragment.bind(this, viewModel, closeButton, loadingWrapper, scrollView, subscribeButton as TextView, otherPlansButton)

        (discountView as TextView).setText(R.string.payments_paywall_onboarding_discount)
        // The price text is replaced on each emission of priceText.
        observe(viewModel.priceText) { (discountPriceView as TextView).text = it }

        (legalFooter as LegalFooter).visibility = View.VISIBLE
    }

    override fun onBackPressed() = viewModel.onClose()
}
