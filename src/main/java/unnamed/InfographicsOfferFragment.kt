package unnamed

import android.widget.TextView
import com.miretra.books.R
import feature.special_offer.control.SpecialOfferControlViewModel

/**
 * The infographics offer: its title, the main benefit and the offer plan's price; the call to
 * action buys it (see [OfferPaywalls]).
 */
class InfographicsOfferFragment : BaseFragment(R.layout.screen_infographics_offer, 6) {

    override val viewModel: SpecialOfferControlViewModel by lazy(LazyThreadSafetyMode.NONE) { OfferPaywalls.viewModel(this, "infographics_offer") }

    override fun bindViewModel() {
        OfferPaywalls.bind(
            this, viewModel, R.id.btn_screen_infographics_offer_close, R.id.btn_screen_infographics_offer_cta,
            R.id.wrapper_screen_infographics_offer_loading, null, R.id.tv_screen_infographics_offer_price, legal = R.id.legal_screen_infographics_offer,
        )
        requireView().findViewById<TextView>(R.id.tv_screen_infographics_offer_title).setHtmlText(R.string.inapp_infographics_offer_title, R.attr.colorPrimary)
    }

    override fun onBackPressed() = viewModel.onClose()
}
