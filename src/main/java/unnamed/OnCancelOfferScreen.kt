package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.launch

/**
 * Offer sheet whose discount and price are bound by ScreenActionCollector type 12 from the view
 * model's discountOffer.
 */
class OnCancelOfferScreen : BaseSnackbarSheet(R.layout.screen_paywall_offer_86_on_cancel, 6) {

    /**
     * The lazy has no synchronization, so its first read has to happen on a single thread.
     */
    val viewModel = lazy(LazyThreadSafetyMode.NONE, OnCancelViewModelInit(this, TypedSourceProvider(this, 4), 17))

    val closeButton: LazyViewModelStore = viewModelStore(R.id.btn_screen_paywall_offer_on_cancel_biggest_discount_close, this)

    val cancelButton: LazyViewModelStore = viewModelStore(R.id.btn_screen_paywall_offer_on_cancel_biggest_discount_cancel, this)

    val loadingWrapper: LazyViewModelStore = viewModelStore(R.id.wrapper_screen_paywall_offer_on_cancel_biggest_discount_loading, this)

    val contentWrapper: LazyViewModelStore = viewModelStore(R.id.wrapper_screen_paywall_offer_on_cancel_biggest_discount, this)

    val titleView: LazyViewModelStore = viewModelStore(R.id.tv_screen_paywall_offer_on_cancel_biggest_discount_title, this)

    val discountView: LazyViewModelStore = viewModelStore(R.id.discount_screen_paywall_offer_on_cancel_biggest_discount, this)

    val priceView: LazyViewModelStore = viewModelStore(R.id.tv_screen_paywall_offer_on_cancel_biggest_discount_price, this)

    val subscribeButton: LazyViewModelStore = viewModelStore(R.id.btn_screen_paywall_offer_on_cancel_biggest_discount_subscribe, this)

    val legalFooter: LazyViewModelStore = viewModelStore(R.id.legal_screen_paywall_offer_on_cancel_biggest_discount, this)

    override fun getBaseViewModel(): BaseOfferViewModel {
        return getViewModel()
    }

    override fun getViewModel(): OnCancelOfferViewModel {
        return viewModel.value as OnCancelOfferViewModel
    }

    override fun setUpViews() {
        ViewUtils.configure(contentWrapper.value as View, ViewConfigAction(16))

        // The numbers passed to the listeners select which click action runs: 0 for cancel, 1 for
        // close, 2 for subscribe.
        val cancel = cancelButton
        (cancel.value as View).setOnClickListener(OnCancelOfferClickListener(this, 0))
        val close = closeButton
        (close.value as View).setOnClickListener(OnCancelOfferClickListener(this, 1))

        // When the user is in the cancel flow, offer "cancel" instead of "close"
        val continueCanceling = getViewModel().isCancelFlow
        (cancel.value as View).isVisible = continueCanceling
        (close.value as View).isVisible = !continueCanceling

        // Only the non-cancel title gets accent styling. The continue-canceling title is plain
        // text.
        val title = titleView
        if (continueCanceling) {
            (title.value as TextView).text =
                getString(R.string.payment_offer_on_cancel_biggest_discount_title_continue_canceling)
        } else {
            TextStyling.setAccentText(
                title.value as TextView,
                R.string.payment_offer_on_cancel_biggest_discount_title,
                R.attr.colorPrimary
            )
        }

        val discountOffer = getViewModel().discountOffer
        val owner = viewLifecycleOwner
        // Collection is tied to the view lifecycle and stops when the view is destroyed. A new
        // collector starts each time setUpViews runs.
        owner.lifecycle.coroutineScope.launch {
            // Type 12 must match this class, because ScreenActionCollector casts its target to
            // OnCancelOfferScreen for that code.
            discountOffer.collect(ScreenActionCollector(this@OnCancelOfferScreen, 12))
        }

        (subscribeButton.value as TextView).setOnClickListener(OnCancelOfferClickListener(this, 2))
        setUpLegalFooter(legalFooter.value as LegalFooter)
    }
}
