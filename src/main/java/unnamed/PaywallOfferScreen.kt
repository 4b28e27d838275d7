package unnamed

import android.view.View
import android.widget.TextView
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter

class PaywallOfferScreen : BaseSnackbarSheet(R.layout.screen_paywall_offer_78_common) {

    /**
     * NONE skips locking, so the first read must happen on a single thread.
     */
    private val viewModel: DiscountVariantScreen by lazy(LazyThreadSafetyMode.NONE) {
        obtainViewModel<DiscountVariantScreen>(this) { this }
    }
    private val closeButton: View by lazyView(R.id.btn_screen_paywall_offer_78_common_close, this)
    private val loadingWrapper: View by lazyView(R.id.wrapper_screen_paywall_offer_78_common_loading, this)
    private val scrollView: View by lazyView(R.id.sv_screen_paywall_78_common_last, this)
    private val titleView: TextView by lazyView(R.id.tv_screen_paywall_offer_78_common_title, this)
    private val discountView: View by lazyView(R.id.discount_screen_paywall_78_common_last, this)
    private val oldPriceView: TextView by lazyView(R.id.tv_screen_paywall_offer_78_common_old_price, this)
    private val lastPriceView: TextView by lazyView(R.id.tv_screen_paywall_78_common_last_price, this)
    private val priceDiffView: TextView by lazyView(R.id.tv_screen_paywall_offer_78_common_price_diff, this)
    private val subscribeButton: TextView by lazyView(R.id.btn_screen_paywall_offer_78_common_subscribe, this)
    private val legalFooter: LegalFooter by lazyView(R.id.legal_screen_paywall_offer_78_common, this)

    /**
     * One view-model instance serves as both the screen model and the paywall model.
     */
    override val screenViewModel: ScreenViewModel get() = viewModel

    override val paywallViewModel: PaywallViewModel get() = viewModel

    override fun bindScreen() {
        // Only the bottom padding follows the inset, so the scroll content clears the bottom
        // system inset while the other padding stays as set in the layout.
        scrollView.applyInsets { view, insets ->
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.bottom)
        }
        closeButton.setOnClickListener { viewModel.close() }
        titleView.setHtmlText(R.string.payment_offer_last_title, R.attr.colorPrimary)
        val discount = viewModel.discount
        val owner = viewOwner()
        // Collection is tied to the lifecycle of viewOwner() rather than the screen itself.
        lifecycleScopeOf(owner.lifecycle).launchJob {
            discount.collect { offer ->
                loadingWrapper.visibility = View.GONE
                discountView.visibility = View.VISIBLE
                oldPriceView.text = offer.oldPrice
                lastPriceView.text = offer.price
                priceDiffView.text = offer.priceDiff
            }
        }
        subscribeButton.setOnClickListener { viewModel.subscribe() }
        setupLegalFooter(legalFooter)
    }
}
