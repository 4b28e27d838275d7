/*
 * Shows the 86% offer paywall: a view model created for the "offer_86" key is bound through
 * OfferPaywalls to this layout's close, claim, loading, discount, new price and legal views.
 */
package unnamed

import com.miretra.books.R
import feature.special_offer.control.SpecialOfferControlViewModel

/** The 86% offer: the config's offer plan at its discount from the full plan (see [OfferPaywalls]). */
class PaywallOffer86Fragment : BaseFragment(R.layout.screen_paywall_offer_86_common) {

    /**
     * Built on first access without locking, so it should only be read from one thread.
     */
    override val viewModel: SpecialOfferControlViewModel by lazy(LazyThreadSafetyMode.NONE) { OfferPaywalls.viewModel(this, "offer_86") }

    override fun bindViewModel() {
        OfferPaywalls.bind(this, viewModel, R.id.btn_screen_paywall_offer_86_common_close, R.id.btn_screen_paywall_offer_86_common_claim, R.id.wrapper_screen_paywall_offer_86_common_loading, R.id.discount_screen_paywall_offer_86_common, R.id.tv_screen_paywall_offer_86_common_new_price, legal = R.id.legal_screen_paywall_offer_86_common)
    }

    /**
     * Back press goes to the view model's onClose rather than the default back handling.
     */
    override fun onBackPressed() = viewModel.onClose()
}
