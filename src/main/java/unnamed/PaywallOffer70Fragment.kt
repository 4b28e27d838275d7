/*
 * Paywall screen whose view model creation and view wiring are both delegated to OfferPaywalls
 * under the key "offer_70".
 */
package unnamed

import com.miretra.books.R
import feature.special_offer.control.SpecialOfferControlViewModel

/** The 70% offer: the config's offer plan at its discount from the full plan (see [OfferPaywalls]). */
class PaywallOffer70Fragment : BaseFragment(R.layout.screen_paywall_offer_70_common) {

    /**
     * Created on first access without synchronization, so it must only be read from the main
     * thread.
     */
    override val viewModel: SpecialOfferControlViewModel by lazy(LazyThreadSafetyMode.NONE) { OfferPaywalls.viewModel(this, "offer_70") }

    override fun bindViewModel() {
        // Each id must exist in this fragment's layout, since the wiring looks up these views.
        OfferPaywalls.bind(this, viewModel, R.id.btn_screen_paywall_offer_70_common_close, R.id.btn_screen_paywall_offer_70_common_subscribe, R.id.wrapper_screen_paywall_offer_70_common_loading, R.id.discount_screen_paywall_offer_70_common, R.id.tv_screen_paywall_offer_70_common_price, legal = R.id.legal_screen_paywall_70_common)
    }

    override fun onBackPressed() = viewModel.onClose()
}
