/*
 * Wires a paywall layout to a SpecialOfferControlViewModel that OfferPaywalls supplies under the
 * "offer_50" key. bindViewModel hands the close, subscribe, loading, discount, price and legal
 * view ids to OfferPaywalls.bind.
 */
package unnamed

import com.miretra.books.R
import feature.special_offer.control.SpecialOfferControlViewModel

/** The 50% offer: the config's offer plan at its discount from the full plan (see [OfferPaywalls]). */
class PaywallOffer50Fragment : BaseFragment(R.layout.screen_paywall_offer_50_common) {

    /**
     * With LazyThreadSafetyMode.NONE the view model is created on first access without locking.
     */
    override val viewModel: SpecialOfferControlViewModel by lazy(LazyThreadSafetyMode.NONE) { OfferPaywalls.viewModel(this, "offer_50") }

    override fun bindViewModel() {
        OfferPaywalls.bind(this, viewModel, R.id.btn_screen_paywall_offer_50_common_close, R.id.btn_screen_paywall_offer_50_common_subscribe, R.id.wrapper_screen_paywall_offer_50_common_loading, R.id.discount_screen_paywall_offer_50_common, R.id.tv_screen_paywall_offer_50_common_price, legal = R.id.legal_screen_paywall_offer_50_common)
    }

    /**
     * Back presses close through the view model, as the close button does.
     */
    override fun onBackPressed() = viewModel.onClose()
}
