package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaywallOnboardingDiscountedFragment :
    BaseSnackbarSheet(R.layout.screen_paywall_onboarding_discounted) {

    private val viewModel: PaywallOnboardingViewModel by viewModel()

    private val closeButton: View by saveableViewBinding(R.id.btn_screen_paywall_onboarding_es_close, this)
    private val loadingWrapper: View by saveableViewBinding(R.id.wrapper_screen_paywall_onboarding_es_loading, this)
    private val scrollView: View by saveableViewBinding(R.id.sv_screen_paywall_onboarding_es, this)

    private val discountPriceView: TextView by saveableViewBinding(R.id.tv_screen_paywall_onboarding_es_discount_price, this)
    private val discountView: TextView by saveableViewBinding(R.id.tv_screen_paywall_onboarding_es_discount, this)
    private val priceView: TextView by saveableViewBinding(R.id.tv_screen_paywall_onboarding_es_price, this)
    private val recalculatedPriceView: TextView by saveableViewBinding(R.id.tv_screen_paywall_onboarding_es_price_recalculated, this)

    private val subscribeButton: TextView by saveableViewBinding(R.id.btn_screen_paywall_onboarding_es_subscribe, this)
    private val otherPlansButton: View by saveableViewBinding(R.id.btn_screen_paywall_onboarding_es_other_plans, this)

    private val legalFooter: LegalFooter by saveableViewBinding(R.id.legal_screen_paywall_onboarding_es, this)

    override fun createViewModel(): PaywallOnboardingViewModel {
        return viewModel
    }

    override fun setUpViews() {
        // The close button and the scroll view each get inset padding, through separate callback
        // variants 10 and 11.
        closeButton.onApplyPadding(DiscountedInsetsCallback(10))
        scrollView.onApplyPadding(DiscountedInsetsCallback(11))
        // Click indices: 0 closes, 1 subscribes, 2 opens the other plans. The listener class is
        // shared and switched by this index.
        closeButton.setOnClickListener(DiscountedClickListener(this, 0))

        val offerState = createViewModel().discountedOfferState
        val owner = viewLifecycleOwner
        // Variant 0 collects the discounted offer. It runs in the view lifecycle scope, so it is
        // cancelled when the view is destroyed.
        owner.lifecycle.coroutineScope.launch(block = DiscountedStateCollector(owner, offerState, null, this, 0))

        subscribeButton.setOnClickListener(DiscountedClickListener(this, 1))

        val otherPlansState = createViewModel().otherPlansState
        val otherPlansOwner = viewLifecycleOwner
        // A second, independent collector (variant 1) for the other-plans state. It has the same
        // view-lifecycle cancellation as the offer collector.
        otherPlansOwner.lifecycle.coroutineScope.launch(
            block = DiscountedStateCollector(otherPlansOwner, otherPlansState, null, this, 1)
        )

        otherPlansButton.setOnClickListener(DiscountedClickListener(this, 2))

        bindFooter(legalFooter)
    }

    /**
     * Returns the same instance as createViewModel, so paywall and base logic share one view
     * model.
     */
    override fun paywallViewModel(): BasePaywallViewModel {
        return createViewModel()
    }

}
