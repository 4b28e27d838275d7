package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import kotlinx.coroutines.launch

class PaywallOfferBlackFridayBiggestDiscountScreen :
    Screen<BaseOfferViewModel>(R.layout.screen_paywall_offer_black_friday_biggest_discount) {

    override val viewModel by viewModel<PaywallOfferBlackFridayBiggestDiscountViewModel>()

    private val closeButton by viewBinding<View>(R.id.btn_screen_paywall_offer_bf_biggest_discount_close)
    private val contentWrapper by viewBinding<View>(R.id.wrapper_screen_paywall_offer_bf_biggest_discount_content)
    private val loadingWrapper by viewBinding<View>(R.id.wrapper_screen_paywall_offer_bf_biggest_discount_loading)
    private val discountView by viewBinding<View>(R.id.discount_screen_paywall_offer_bf_biggest_discount)
    private val oldPriceView by viewBinding<TextView>(R.id.tv_screen_paywall_offer_bf_biggest_discount_old_price)
    private val newPriceView by viewBinding<TextView>(R.id.tv_screen_paywall_offer_bf_biggest_discount_new_price)
    private val claimButton by viewBinding<TextView>(R.id.btn_screen_paywall_offer_bf_biggest_discount_claim)

    override fun setupViews() {
        // Insets keep the close button below the top system bar and the content above the bottom
        // one.
        closeButton.applyMainInsets { view, insets ->
            view.updateMargin(top = insets.top)
        }

        contentWrapper.applyMainInsets { view, insets ->
            view.updateMargin(bottom = insets.bottom)
        }

        closeButton.setOnClickListener {
            eventListener.onIntent(PaywallOfferEvent.CloseIntent)
        }

        val subscriptionFlow = viewModel.subscription
        val owner = viewLifecycleOwner
        // Scoped to the view lifecycle, so collection ends when the view is destroyed and never
        // writes to views that no longer exist.
        owner.lifecycle.coroutineScope.launch {
            subscriptionFlow.collect {
                oldPriceView.text = it.priceWithoutDiscount
                newPriceView.text = it.price
                // The loading state is left only when the first subscription arrives; later
                // emissions just refresh both prices.
                loadingWrapper.visibility = View.GONE
                discountView.visibility = View.VISIBLE
            }
        }

        claimButton.setOnClickListener {
            eventListener.onIntent(PaywallOfferEvent.BuyIntent)
        }
    }

    override fun createViewModel(): BaseOfferViewModel {
        return viewModel
    }

    override fun createSystemBarStyle(): SystemBarStyle {
        return super.createSystemBarStyle().copy(statusBarColor = null)
    }
}
