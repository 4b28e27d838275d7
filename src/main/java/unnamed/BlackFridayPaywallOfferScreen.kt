package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import com.miretra.books.R
import kotlinx.coroutines.launch

class BlackFridayPaywallOfferScreen : BaseSnackbarSheet(R.layout.screen_paywall_offer_black_friday_shopper) {

    override val viewModel: BlackFridayPaywallOfferViewModel by viewModel { args }

    override fun createViewModel(): ScreenViewModel = viewModel

    private val closeButton: View by bindView(R.id.btn_screen_paywall_offer_bf_shopper_close, this)

    override fun bindListeners() {
        closeButton.applyClickableDelegate { }
        contentWrapper.applyClickableDelegate { }
        closeButton.setOnClickListener { viewModel.handleButtonCancelClick() }

        // Render the offer state while the view lifecycle is active
        val offerState = viewModel.offerState
        // The view's lifecycle is used, not the fragment's, so collection ends when the view is
        // destroyed and bound views are never touched afterwards.
        val owner = viewLifecycleOwner
        owner.lifecycle.coroutineScope.launch {
            // flowWithLifecycle pauses collection below STARTED and restarts it on return.
            offerState.flowWithLifecycle(owner.lifecycle).collect { offer ->
                loadingWrapper.isVisible = offer == null
                contentWrapper.isVisible = offer != null
                discountBadge.isVisible = offer != null
                // Prices are written only for a loaded offer; null leaves the previous text in
                // place.
                if (offer != null) {
                    oldPriceView.text = offer.oldPrice
                    newPriceView.text = offer.newPrice
                }
            }
        }

        claimButton.setOnClickListener { viewModel.purchase() }
    }

    override fun createSystemBarStyle(): BookslyStatusBarScreenStyle {
        // Drops the status bar colour resource and keeps the rest of the base style.
        return super.createSystemBarStyle().copy(colorRes = null)
    }

    private val loadingWrapper: View by bindView(R.id.wrapper_screen_paywall_offer_bf_shopper_loading, this)

    private val contentWrapper: View by bindView(R.id.wrapper_screen_paywall_offer_bf_shopper_content, this)

    private val discountBadge: View by bindView(R.id.discount_screen_paywall_offer_bf_shopper, this)

    private val oldPriceView: TextView by bindView(R.id.tv_screen_paywall_offer_bf_shopper_old_price, this)

    private val newPriceView: TextView by bindView(R.id.tv_screen_paywall_offer_bf_shopper_new_price, this)

    private val claimButton: TextView by bindView(R.id.btn_screen_paywall_offer_bf_shopper_claim, this)

}
