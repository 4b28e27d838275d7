package unnamed

import com.miretra.books.R
import feature.special_offer.control.SpecialOfferControlViewModel

/** The Black Friday offer for shoppers: the config's offer plan at its discount from the full plan (see [OfferPaywalls]). */
class BlackFridayPaywallOfferScreen : BaseFragment(R.layout.screen_paywall_offer_black_friday_shopper) {

    override val viewModel: SpecialOfferControlViewModel by lazy(LazyThreadSafetyMode.NONE) { OfferPaywalls.viewModel(this, "offer_black_friday_shopper") }

    override fun bindViewModel() {
        OfferPaywalls.bind(this, viewModel, R.id.btn_screen_paywall_offer_bf_shopper_close, R.id.btn_screen_paywall_offer_bf_shopper_claim, R.id.wrapper_screen_paywall_offer_bf_shopper_loading, R.id.discount_screen_paywall_offer_bf_shopper, R.id.tv_screen_paywall_offer_bf_shopper_new_price, R.id.tv_screen_paywall_offer_bf_shopper_old_price)
    }

    override fun onBackPressed() = viewModel.onClose()
}
