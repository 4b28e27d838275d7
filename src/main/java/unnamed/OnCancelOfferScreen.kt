package unnamed

import com.miretra.books.R
import feature.special_offer.control.SpecialOfferControlViewModel

/** The biggest discount on cancel: the config's offer plan at its discount from the full plan (see [OfferPaywalls]). */
class OnCancelOfferScreen : BaseFragment(R.layout.screen_paywall_offer_86_on_cancel) {

    override val viewModel: SpecialOfferControlViewModel by lazy(LazyThreadSafetyMode.NONE) { OfferPaywalls.viewModel(this, "offer_on_cancel_biggest_discount") }

    override fun bindViewModel() {
        OfferPaywalls.bind(this, viewModel, R.id.btn_screen_paywall_offer_on_cancel_biggest_discount_close, R.id.btn_screen_paywall_offer_on_cancel_biggest_discount_subscribe, R.id.wrapper_screen_paywall_offer_on_cancel_biggest_discount_loading, R.id.discount_screen_paywall_offer_on_cancel_biggest_discount, R.id.tv_screen_paywall_offer_on_cancel_biggest_discount_price, legal = R.id.legal_screen_paywall_offer_on_cancel_biggest_discount)
        // Cancel anyway: how to cancel in the store.
        requireView().findViewById<android.view.View>(R.id.btn_screen_paywall_offer_on_cancel_biggest_discount_cancel).setOnClickListener { PaymentScreens.cancelRoute(NoOfferRoute)?.let { PaymentScreens.open(this, it) } }
    }

    override fun onBackPressed() = viewModel.onClose()
}
