/*
 * A paywall screen whose view model and bindings both come from OfferPaywalls, keyed by
 * "offer_78_on_cancel". Pressing back calls the view model's onClose.
 */
package unnamed

import com.miretra.books.R
import feature.special_offer.control.SpecialOfferControlViewModel

/** The 78% offer on cancel: the config's offer plan at its discount from the full plan (see [OfferPaywalls]). */
class PaywallOffer78OnCancelFragment : BaseFragment(R.layout.screen_paywall_offer_78_on_cancel) {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must happen on the same thread
     * as every later one, the main thread.
     */
    override val viewModel: SpecialOfferControlViewModel by lazy(LazyThreadSafetyMode.NONE) { OfferPaywalls.viewModel(this, "offer_78_on_cancel") }

    override fun bindViewModel() {
        OfferPaywalls.bind(this, viewModel, R.id.btn_screen_paywall_offer_78_on_cancel_close, R.id.btn_screen_paywall_offer_78_on_cancel_subscribe, R.id.wrapper_screen_paywall_offer_78_on_cancel_loading, R.id.discount_screen_paywall_78_on_cancel, R.id.tv_screen_paywall_offer_78_on_cancel_price, R.id.tv_screen_paywall_offer_78_on_cancel_old_price, R.id.legal_screen_paywall_offer_78_on_cancel)
    }

    override fun onBackPressed() = viewModel.onClose()
}
