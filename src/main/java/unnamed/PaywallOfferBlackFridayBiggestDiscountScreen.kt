/*
 * Shows the Black Friday biggest-discount paywall by handing view-model creation and all view
 * binding to OfferPaywalls, along with this screen's config key and view ids.
 */
package unnamed

import com.miretra.books.R
import feature.special_offer.control.SpecialOfferControlViewModel

/** The Black Friday biggest discount: the config's offer plan at its discount from the full plan (see [OfferPaywalls]). */
class PaywallOfferBlackFridayBiggestDiscountScreen : BaseFragment(R.layout.screen_paywall_offer_black_friday_biggest_discount) {

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read must happen on a single thread.
     */
    override val viewModel: SpecialOfferControlViewModel by lazy(LazyThreadSafetyMode.NONE) { OfferPaywalls.viewModel(this, "offer_black_friday_biggest_discount") }

    override fun bindViewModel() {
        // The six ids are passed by position (close, claim, loading wrapper, discount, new price,
        // old price), so their order must match the parameters of OfferPaywalls.bind.
        OfferPaywalls.bind(this, viewModel, R.id.btn_screen_paywall_offer_bf_biggest_discount_close, R.id.btn_screen_paywall_offer_bf_biggest_discount_claim, R.id.wrapper_screen_paywall_offer_bf_biggest_discount_loading, R.id.discount_screen_paywall_offer_bf_biggest_discount, R.id.tv_screen_paywall_offer_bf_biggest_discount_new_price, R.id.tv_screen_paywall_offer_bf_biggest_discount_old_price)
    }

    override fun onBackPressed() = viewModel.onClose()
}
