/*
 * Binds the cancel-offer screen. The title and discount texts are set once, and the price texts
 * are filled each time the view model emits a subscription; that first emission also hides the
 * loader. Close and the view model's `PaywallFinished` event both navigate back, and subscribe is
 * delegated to the view model. Views are bound by id, so this binding only works once the
 * fragment's view exists.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.cancel_sub.offer.change.ChangeOfferViewModel
import java.time.Period
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import project.billing.entities.Subscription

/**
 * The cancel flow's 50% offer: the yearly plan at its introductory price for the first year,
 * under a loader until the store has it; subscribing takes it in place of the plan being
 * cancelled.
 */
class PaywallOfferOnCancelScreen : BaseFragment(R.layout.screen_paywall_offer_50_on_cancel, 6) {

  /**
   * Resolved through Koin on first access, without locking.
   */
  override val viewModel: ChangeOfferViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

  val closeButton by KtHelpers.bindView(R.id.btn_screen_paywall_offer_on_cancel_proposal_close, this)
  val loadingWrapper by KtHelpers.bindView(R.id.wrapper_screen_paywall_offer_on_cancel_proposal_loading, this)
  val scrollView by KtHelpers.bindView(R.id.sv_screen_paywall_offer_on_cancel_proposal, this)
  val titleView by KtHelpers.bindView(R.id.tv_screen_paywall_offer_on_cancel_proposal_title, this)
  val discountView by KtHelpers.bindView(R.id.discount_screen_paywall_offer_on_cancel_proposal, this)
  val oldPriceView by KtHelpers.bindView(R.id.tv_screen_paywall_offer_on_cancel_proposal_old_price, this)
  val priceView by KtHelpers.bindView(R.id.tv_screen_paywall_offer_on_cancel_proposal_price, this)
  val subscribeButton by KtHelpers.bindView(R.id.btn_screen_paywall_offer_on_cancel_proposal_subscribe, this)

  override fun bindViewModel() {
    // Window insets are applied to the scroll view so the content clears the system bars.
    RecyclerUtils.applyInsets(scrollView, WindowInsetsHandler(19))
    closeButton.setOnClickListener { onBackPressed() }
    (titleView as TextView).setText(R.string.payment_offer_on_cancel_flow_offer_title)
    (discountView as TextView).setText(R.string.payment_offer_on_cancel_discount_50)
    // Each emission overwrites both price texts. The loader is only ever hidden here.
    observe(viewModel.disposables) { plan ->
      plan as Subscription
      loadingWrapper.isVisible = false
      // `periodSubscription` must be an ISO-8601 period such as `P1Y`. `Period.parse` throws
      // `DateTimeParseException` for any other text.
      val period = getString(PeriodLabels.periodLabelRes(Period.parse(plan.periodSubscription)))
      (oldPriceView as TextView).text = getString(R.string.payments_paywall_in_app_price, plan.price, period)
      (priceView as TextView).text = getString(R.string.payment_offer_on_cancel_intro_price, plan.priceIntroductory.ifEmpty { plan.price })
    }
    // Listener 1 is subscribe; 0 above is close.
    (subscribeButton as TextView).setOnClickListener { viewModel.onSubscribe(null) }
    // The collector runs in the view lifecycle's scope, so it is cancelled when the view is
    // destroyed. The identity check matches only the `PaywallFinished` object.
    viewLifecycleOwner.lifecycle.coroutineScope.launch {
      viewModel.registry.collect { if (it === PaywallFinished) onBackPressed() }
    }
  }
}
