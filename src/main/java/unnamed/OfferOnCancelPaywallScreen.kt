package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.payment.subs.offer.widget.discount.DiscountView
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.launch

class OfferOnCancelPaywallScreen : BaseScreen(R.layout.screen_paywall_offer_70_on_cancel, 6) {

    /**
     * Created on first access without locking (NONE), so it is accessed from one thread only.
     */
    val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyInitializer(this, OfferCancelViewModel(this, 0), 13)
    )
    val closeButton = ViewBinder.bind(R.id.btn_screen_paywall_offer_70_on_cancel_close, this)
    val loadingWrapper = ViewBinder.bind(R.id.wrapper_screen_paywall_offer_70_on_cancel_loading, this)
    val scrollView = ViewBinder.bind(R.id.sv_screen_paywall_offer_70_on_cancel, this)
    val limitedTitle = ViewBinder.bind(R.id.tv_screen_paywall_offer_on_cancel_limited_title, this)
    val discountView = ViewBinder.bind(R.id.discount_screen_paywall_offer_70_on_cancel, this)
    val oldPriceView = ViewBinder.bind(R.id.tv_screen_paywall_offer_70_on_cancel_old_price, this)
    val priceView = ViewBinder.bind(R.id.tv_screen_paywall_offer_70_on_cancel_price, this)
    val subscribeButton = ViewBinder.bind(R.id.btn_screen_paywall_offer_70_on_cancel_subscribe, this)
    val legalFooter = ViewBinder.bind(R.id.legal_screen_paywall_offer_70_on_cancel, this)

    override fun invoke() {
        // Only the scroll view receives insets here; the close button keeps its layout position.
        RecyclerUtils.applyInsets(scrollView.value as View, OfferInsetsHandler(6))

        (closeButton.value as View).setOnClickListener(OfferOnCancelClickListener(this, 0))

        // Part of the title is tinted with the theme's colorPrimary attribute rather than a fixed
        // color.
        SeeAllSection.setColoredText(
            limitedTitle.value as TextView,
            R.string.payment_offer_on_cancel_flow_offer_title,
            R.attr.colorPrimary
        )

        (discountView.value as DiscountView).setType(DiscountType.Green)

        val state = (viewModel as OfferOnCancelController).state
        val scope = viewLifecycleOwner

        // The state flow is collected on the view lifecycle scope and cancelled with the view.
        scope.lifecycle.coroutineScope.launch(
            block = OfferStateCollector(scope, state, null, this)
        )

        (subscribeButton.value as TextView).setOnClickListener(OfferOnCancelClickListener(this, 1))

        bindLegalFooter(legalFooter.value as LegalFooter)
    }

    /**
     * Both overrides cast the same lazy instance, so they always return one object.
     */
    override fun createViewModel(): BaseScreenModel {
        return viewModel as OfferOnCancelController
    }

    override fun getViewModel(): AnalyticsTracker2 {
        return viewModel as OfferOnCancelController
    }
}
