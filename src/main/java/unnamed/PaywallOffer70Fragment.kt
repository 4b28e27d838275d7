package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

import feature.payment.subs.offer.widget.discount.DiscountView
import feature.payment.subs.widget.LegalFooter

class PaywallOffer70Fragment :
    BaseSnackbarSheet(
        R.layout.screen_paywall_offer_70_common,
        6
    ) {

    override val viewModel by viewModel<PaywallOffer70ViewModel>()

    override val offerViewModel get() = viewModel

    private val closeButton: View by bindView(R.id.btn_screen_paywall_offer_70_common_close, this)
    private val loadingWrapper: View by bindView(R.id.wrapper_screen_paywall_offer_70_common_loading, this)
    private val scrollView: View by bindView(R.id.sv_screen_paywall_offer_70_common, this)
    private val discountView: DiscountView by bindView(R.id.discount_screen_paywall_offer_70_common, this)
    private val priceText: TextView by bindView(R.id.tv_screen_paywall_offer_70_common_price, this)
    private val subscribeButton: TextView by bindView(R.id.btn_screen_paywall_offer_70_common_subscribe, this)
    private val hintText: TextView by bindView(R.id.tv_screen_paywall_offer_70_common_hint, this)
    private val legalFooter: LegalFooter by bindView(R.id.legal_screen_paywall_70_common, this)

    override fun setupViews() {
        // The close button is padded by the top inset and the scroll view by the bottom one, so
        // controls and content stay clear of the system bars.
        closeButton.setupInsetsListener { view, insets ->
            view.updatePadding(top = insets.top)
        }
        scrollView.setupInsetsListener { view, insets ->
            view.updatePadding(bottom = insets.bottom)
        }

        closeButton.setOnClickListener { viewModel.onCloseClicked() }
        discountView.setType(DiscountType.Green)

        val remoteDataFlow = viewModel.remoteDataFlow
        val owner = viewLifecycleOwner
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed
        // and never touches views bound to a destroyed layout.
        owner.lifecycle.coroutineScope.launch {
            // Each emission updates both visibility and amount, so the discount always reflects
            // the latest remote data.
            remoteDataFlow.collect { data ->
                discountView.isVisible = data.showDiscount
                discountView.amount = data.discountAmount
            }
        }

        subscribeButton.setOnClickListener { viewModel.onBuyClicked() }
        setupLegalFooter(legalFooter)
    }
}
