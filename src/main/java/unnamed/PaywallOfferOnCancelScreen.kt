package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaywallOfferOnCancelScreen :
  BaseSnackbarSheet(
    R.layout.screen_paywall_offer_50_on_cancel,
  ) {

  /**
   * NONE skips synchronisation, so read this only from the main thread.
   */
  val viewModelLazy = lazy(
    LazyThreadSafetyMode.NONE,
    FragmentViewModelFactory(this, FragmentOwnerProducer(this, 28), 11),
  )

  val closeButton by bindView<View>(R.id.btn_screen_paywall_offer_on_cancel_proposal_close)
  val loadingWrapper by bindView<View>(R.id.wrapper_screen_paywall_offer_on_cancel_proposal_loading)
  val scrollView by bindView<View>(R.id.sv_screen_paywall_offer_on_cancel_proposal)
  val titleView by bindView<TextView>(R.id.tv_screen_paywall_offer_on_cancel_proposal_title)
  val discountView by bindView<TextView>(R.id.discount_screen_paywall_offer_on_cancel_proposal)
  val oldPriceView by bindView<TextView>(R.id.tv_screen_paywall_offer_on_cancel_proposal_old_price)
  val priceView by bindView<TextView>(R.id.tv_screen_paywall_offer_on_cancel_proposal_price)
  val subscribeButton by bindView<TextView>(R.id.btn_screen_paywall_offer_on_cancel_proposal_subscribe)
  val legalFooter by bindView<LegalFooter>(R.id.legal_screen_paywall_offer_on_cancel_proposal)

  /**
   * Returns the same lazy instance as viewModel, so both share one view model.
   */
  override fun createViewModel(): PaymentViewModel {
    return viewModelLazy.value as PaywallOfferOnCancelScreenViewModel
  }

  override val viewModel: BaseViewModel
    get() = viewModelLazy.value as PaywallOfferOnCancelScreenViewModel

  override fun bindViews() {
    scrollView.applyInsets(ScrollInsetsHandler(0))
    closeButton.setOnClickListener(OfferClickListener(this, 0))
    titleView.setAccentText(
      R.string.payment_offer_on_cancel_flow_offer_title,
      R.attr.colorPrimary,
    )
    val offerState = (viewModelLazy.value as PaywallOfferOnCancelScreenViewModel).offerState
    // Uses the view's lifecycle rather than the fragment's, so collection ends when the view is
    // destroyed.
    val owner = viewLifecycleOwner
    // Collects the offer state for as long as the view lifecycle lives.
    owner.lifecycle.coroutineScope.launch(
      block = OfferStateCollector(owner, offerState, null, this) as suspend CoroutineScope.() -> Unit,
    )
    // Listener id 1 is subscribe; id 0 above is close.
    subscribeButton.setOnClickListener(OfferClickListener(this, 1))
    setupLegalFooter(legalFooter)
  }
}
