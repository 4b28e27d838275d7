package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaywallOffer78OnCancelFragment :
    BaseSnackbarSheet(R.layout.screen_paywall_offer_78_on_cancel) {

    private val viewModel: PaywallOffer78OnCancelViewModel by viewModel()

    private val closeButton: View by saveableViewBinding(R.id.btn_screen_paywall_offer_78_on_cancel_close, this)

    private val loadingWrapper: View by saveableViewBinding(R.id.wrapper_screen_paywall_offer_78_on_cancel_loading, this)
    private val scrollView: View by saveableViewBinding(R.id.sv_screen_paywall_offer_78_on_cancel, this)
    private val titleView: TextView by saveableViewBinding(R.id.tv_screen_paywall_offer_78_on_cancel_title, this)
    private val discountBadge: View by saveableViewBinding(R.id.discount_screen_paywall_78_on_cancel, this)
    private val oldPriceView: TextView by saveableViewBinding(R.id.tv_screen_paywall_offer_78_on_cancel_old_price, this)
    private val priceView: TextView by saveableViewBinding(R.id.tv_screen_paywall_offer_78_on_cancel_price, this)
    private val priceDiffView: TextView by saveableViewBinding(R.id.tv_screen_paywall_offer_78_on_cancel_price_diff, this)

    private val subscribeButton: TextView by saveableViewBinding(R.id.btn_screen_paywall_offer_78_on_cancel_subscribe, this)

    private val legalFooter: LegalFooter by saveableViewBinding(R.id.legal_screen_paywall_offer_78_on_cancel, this)

    override fun setUpViews() {
        // Applies window inset padding to the scrolling content.
        scrollView.onApplyPadding(OfferInsetsCallback(10))
        closeButton.setOnClickListener(OfferClickListener(this, 0))

        titleView.setHtmlText(
            textId = R.string.payment_offer_last_title,
            colorId = R.attr.colorPrimary,
        )

        val offerState = viewModel.offerState
        val owner = viewLifecycleOwner
        // Launched in the view lifecycle's scope, so collection stops when the view is destroyed.
        // A recreated view starts a new collector on the next setUpViews.
        owner.lifecycle.coroutineScope.launch(block = OfferStateCollector(owner, offerState, null, this))

        // Index 1 is subscribe and index 0 is close. The same listener class is shared and
        // switched by this index.
        subscribeButton.setOnClickListener(OfferClickListener(this, 1))

        bindFooter(legalFooter)
    }

    /**
     * Both overrides return the same instance, so base-class and paywall logic share state.
     */
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun paywallViewModel(): BasePaywallViewModel {
        return viewModel
    }
}
