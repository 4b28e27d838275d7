package unnamed

import com.miretra.books.R
import feature.special_offer.control.SpecialOfferControlViewModel

/** The 78% offer, the last one: the config's offer plan at its discount from the full plan (see [OfferPaywalls]). */
class PaywallOfferScreen : BaseFragment(R.layout.screen_paywall_offer_78_common) {

    override val viewModel: SpecialOfferControlViewModel by lazy(LazyThreadSafetyMode.NONE) { OfferPaywalls.viewModel(this, "offer_78") }

    override fun bindViewModel() {
        OfferPaywalls.bind(this, viewModel, R.id.btn_screen_paywall_offer_78_common_close, R.id.btn_screen_paywall_offer_78_common_subscribe, R.id.wrapper_screen_paywall_offer_78_common_loading, R.id.discount_screen_paywall_78_common_last, R.id.tv_screen_paywall_78_common_last_price, R.id.tv_screen_paywall_offer_78_common_old_price, R.id.legal_screen_paywall_offer_78_common)
    }

    override fun onBackPressed() = viewModel.onClose()
}
