/*
 * Shows the cancel flow's offer screen: fixed title and discount texts, then price and period once
 * the view model's state delivers a subscription, which also hides the loader. Subscribing goes to
 * the view model; the close button or a PaywallFinished event leaves through onBackPressed.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.cancel_sub.offer.limited.LimitedOfferViewModel
import java.time.Period
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The cancel flow's 70% offer: a limited offer on a yearly plan, over a loader until the store has
 * the offer's plan; subscribing buys it in place of the plan being cancelled.
 */
class OfferOnCancelPaywallScreen : BaseFragment(R.layout.screen_paywall_offer_70_on_cancel, 6) {

    /**
     * Resolved through getViewModel on first use, with no synchronization on that lazy.
     */
    override val viewModel: LimitedOfferViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    val closeButton = KtHelpers.bindView(R.id.btn_screen_paywall_offer_70_on_cancel_close, this)
    val loadingWrapper = KtHelpers.bindView(R.id.wrapper_screen_paywall_offer_70_on_cancel_loading, this)
    val scrollView = KtHelpers.bindView(R.id.sv_screen_paywall_offer_70_on_cancel, this)
    val limitedTitle = KtHelpers.bindView(R.id.tv_screen_paywall_offer_on_cancel_limited_title, this)
    val discountView = KtHelpers.bindView(R.id.discount_screen_paywall_offer_70_on_cancel, this)
    val priceView = KtHelpers.bindView(R.id.tv_screen_paywall_offer_70_on_cancel_price, this)
    val subscribeButton = KtHelpers.bindView(R.id.btn_screen_paywall_offer_70_on_cancel_subscribe, this)

    override fun bindViewModel() {
        RecyclerUtils.applyInsets(scrollView.value, WindowInsetsHandler(19))

        closeButton.value.setOnClickListener { onBackPressed() }

        (limitedTitle.value as TextView).setText(R.string.payment_offer_on_cancel_flow_offer_title)
        (discountView.value as TextView).setText(R.string.payment_offer_on_cancel_discount_70)

        // Each state is cast to a Subscription. The loader stays up until the first one arrives.
        observe(viewModel.stateHolder) { offer ->
            offer as project.billing.entities.Subscription
            loadingWrapper.value.isVisible = false
            // periodSubscription is parsed as an ISO-8601 period such as "P1Y", and a malformed
            // value makes Period.parse throw.
            val period = getString(PeriodLabels.periodLabelRes(Period.parse(offer.periodSubscription)))
            (priceView.value as TextView).text = getString(R.string.payments_paywall_in_app_price, offer.price, period)
        }

        (subscribeButton.value as TextView).setOnClickListener { viewModel.onSubscribe(null) }

        // Collected in the view lifecycle's coroutine scope, so it stops with the view;
        // PaywallFinished closes the screen.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.registry.collect { if (it === PaywallFinished) onBackPressed() }
        }
    }
}
