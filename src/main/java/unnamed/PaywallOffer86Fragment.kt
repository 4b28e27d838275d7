package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaywallOffer86Fragment :
    BaseSnackbarSheet(R.layout.screen_paywall_offer_86_common, 6) {

    private val viewModel: OfferPaymentViewModel by viewModel()

    private val closeButton: View by bindView(R.id.btn_screen_paywall_offer_86_common_close, this)

    private val contentWrapper: View by bindView(R.id.wrapper_screen_paywall_offer_86_common_content, this)

    private val loadingWrapper: View by bindView(R.id.wrapper_screen_paywall_offer_86_common_loading, this)

    private val discountView: View by bindView(R.id.discount_screen_paywall_offer_86_common, this)

    private val newPriceView: TextView by bindView(R.id.tv_screen_paywall_offer_86_common_new_price, this)

    private val claimButton: TextView by bindView(R.id.btn_screen_paywall_offer_86_common_claim, this)

    private val hintView: TextView by bindView(R.id.tv_screen_paywall_offer_86_common_hint, this)

    private val legalFooter: LegalFooter by bindView(R.id.legal_screen_paywall_offer_86_common, this)

    override fun setupViews() {
        closeButton.interceptInsets { toBottom = false }
        contentWrapper.interceptInsets {
            toTop = false
            toBottom = false
        }

        closeButton.setOnClickListener {
            viewModel.close()
        }

        val offerHolder = viewModel.offerHolder
        val owner = viewLifecycleOwner
        // Scoped to the view lifecycle, so collection is cancelled when the view is destroyed. The
        // price text is never written after teardown.
        owner.lifecycle.coroutineScope.launch {
            // Each emitted offer overwrites the price, so the text always shows the latest offer.
            offerHolder.collect { offer ->
                newPriceView.text = offer.billingDetails.formattedFullPrice
            }
        }

        claimButton.setOnClickListener {
            viewModel.claim(it.context)
        }

        bindLegalFooter(legalFooter)
    }

    /**
     * Both base hooks return this same instance. Close, claim and offer state therefore share one
     * view model.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    override fun createSystemBarStyle(): SystemBarsConfig {
        return super.createSystemBarStyle().copy(
            lightSbs = null
        )
    }

    /**
     * This must stay the same instance as getViewModel(), or the offer state would split between
     * two view models.
     */
    override fun getOfferViewModel(): BaseOfferViewModel = viewModel
}
