package unnamed

import android.view.View
import android.widget.TextView
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter

class PaywallOffer50Fragment : BaseSnackbarSheet(
    R.layout.screen_paywall_offer_50_common,
    6
) {

    /**
     * NONE does no locking, so vm must be first read from a single thread.
     */
    val vm: Lazy<Any?> = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, ViewModelOwnerProducer(this, 27.toByte()), 10.toByte())
    )

    val closeButton = ViewLookups.lazyView(R.id.btn_screen_paywall_offer_50_common_close, this)
    val loadingWrapper = ViewLookups.lazyView(R.id.wrapper_screen_paywall_offer_50_common_loading, this)

    val scrollView = ViewLookups.lazyView(R.id.sv_screen_paywall_offer_50_common, this)
    val discountView = ViewLookups.lazyView(R.id.discount_screen_paywall_offer_50_common, this)
    val priceView = ViewLookups.lazyView(R.id.tv_screen_paywall_offer_50_common_price, this)
    val subscribeButton = ViewLookups.lazyView(R.id.btn_screen_paywall_offer_50_common_subscribe, this)
    val hintView = ViewLookups.lazyView(R.id.tv_screen_paywall_offer_50_common_hint, this)
    val legalFooter = ViewLookups.lazyView(R.id.legal_screen_paywall_offer_50_common, this)

    override fun initViews() {
        val close = closeButton
        // Insets are applied separately to the close button and the scroll view, each with its own
        // handler.
        InsetsHelper.applyInsets(close.value as View, InsetsHandler(26.toByte()))
        InsetsHelper.applyInsets(scrollView.value as View, InsetsHandler(27.toByte()))

        (close.value as View).setOnClickListener(PaywallOfferClickListener(this, 0.toByte()))

        val offerState = (vm.value as PaywallOffer50ViewModel).offerState
        val destroyedState = LifecycleState.DESTROYED
        val owner = requireViewOwner()
        // Collects the offer state in the view lifecycle scope
        CoroutineLaunchers.launch(
            LifecycleScopes.scopeOf(owner.lifecycle),
            null,
            null,
            StateCollector(owner, offerState, null, this),
            3
        )

        (subscribeButton.value as TextView).setOnClickListener(PaywallOfferClickListener(this, 1.toByte()))

        bindLegalFooter(legalFooter.value as LegalFooter)
    }

    /**
     * Both accessors return the same view model instance, cast to different base types.
     */
    override fun screenViewModel(): ScreenViewModel = vm.value as PaywallOffer50ViewModel

    override fun offerViewModel(): BaseOfferViewModel = vm.value as PaywallOffer50ViewModel

}
