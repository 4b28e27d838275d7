/*
 * Binds the long-trial paywall layout to PaymentInAppControlViewModel inside bindViewModel, with
 * views looked up through KtHelpers.bindView delegates. Observers of the yearly and monthly states
 * fill in the price and reveal the other-plans button. Subscribing buys the yearly plan's sku
 * through the view model's billingManager, and a coroutine on the view lifecycle closes the screen
 * when the registry emits PaywallFinished.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.inapp_payment.control.PaymentInAppControlViewModel
import feature.payment.subs.inapp.widget.benefits.AppBenefitsView
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import project.billing.entities.Subscription

/**
 * The in-app paywall with the long trial: the app's benefits and the main plan's price, over a
 * loader until the store has it; subscribe buys it, other plans opens the in-app paywall.
 */
class PaywallLongTrialFragment : BaseFragment(R.layout.screen_paywall_in_app_long_trial_en) {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must happen on a single thread,
     * such as the main thread.
     */
    override val viewModel: PaymentInAppControlViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    private val closeButton by KtHelpers.bindView(R.id.btn_screen_paywall_in_app_long_trial_en_close, this)
    private val loadingWrapper by KtHelpers.bindView(R.id.wrapper_screen_paywall_in_app_long_trial_en_loading, this)
    private val scrollView by KtHelpers.bindView(R.id.sv_screen_paywall_in_app_long_trial_en, this)
    private val benefitsView by KtHelpers.bindView(R.id.benefits_screen_paywall_in_app_long_trial_en, this)
    private val priceView by KtHelpers.bindView(R.id.tv_screen_paywall_in_app_long_trial_en_price, this)
    private val subscribeButton by KtHelpers.bindView(R.id.btn_screen_paywall_in_app_long_trial_en_subscribe, this)
    private val otherPlansButton by KtHelpers.bindView(R.id.btn_screen_paywall_in_app_long_trial_en_other_plans, this)
    private val legalFooter by KtHelpers.bindView(R.id.legal_screen_paywall_in_app_long_trial_en, this)

    override fun bindViewModel() {
        RecyclerUtils.applyInsets(closeButton, WindowInsetsHandler(18))
        RecyclerUtils.applyInsets(scrollView, WindowInsetsHandler(19))
        closeButton.setOnClickListener { onBackPressed() }
        (benefitsView as AppBenefitsView).setSelectedBenefit(null)
        (legalFooter as LegalFooter).visibility = View.VISIBLE

        // Each yearly value hides the loader and formats the price. The cast throws if the value
        // is not a Subscription.
        observe(viewModel.yearlyState) { plan ->
            plan as Subscription
            loadingWrapper.isVisible = false
            (priceView as TextView).text = OfferPaywalls.price(this, plan)
        }
        // Until the store has answered with the main plan there is nothing to buy.
        subscribeButton.setOnClickListener { (viewModel.yearlyState.value as? Subscription)?.let { viewModel.billingManager.purchase(it.sku, null) } }
        // The value itself is ignored: the button is shown as soon as the monthly state delivers
        // anything.
        observe(viewModel.monthlyState) { otherPlansButton.isVisible = true }
        otherPlansButton.setOnClickListener { PaymentScreens.open(this, PaymentScreens.inApp()) }

        // This scope is cancelled when the view lifecycle is destroyed, which stops the
        // collection. The === check means only that exact object closes the screen.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.registry.collect { if (it === PaywallFinished) onBackPressed() }
        }
    }
}
