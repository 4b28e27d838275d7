package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import dev.chrisbanes.insetter.applyInsetter
import feature.payment.subs.widget.LegalFooter
import feature.payment.subs.widget.plan.PaymentPlanVariantView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstallmentPlansPaywallFragment : BaseScreen(R.layout.screen_paywall_onboarding_non_trial_installment_plans) {

  private val paywallViewModel: InstallmentPlansPaywallViewModel by viewModel()

  /**
   * Both accessors hand back the same Koin-provided instance, so click handlers and flows all talk
   * to one view model.
   */
  override fun getViewModel(): BaseViewModel {
    return createViewModel()
  }

  override fun createViewModel(): InstallmentPlansPaywallViewModel {
    return paywallViewModel
  }

  private val closeButton: View by lazyView(R.id.btn_screen_paywall_onboarding_non_trial_installment_plans_close, this)

  private val loadingWrapper: View by lazyView(R.id.wrapper_screen_paywall_onboarding_non_trial_installment_plans_loading, this)

  private val scrollView: View by lazyView(R.id.sv_screen_paywall_onboarding_non_trial_installment_plans, this)

  private val firstProductView: PaymentPlanVariantView by lazyView(R.id.ppv_first_product_installment_plan, this)

  private val secondProductView: PaymentPlanVariantView by lazyView(R.id.ppv_second_product_installment_plan, this)

  private val thirdProductView: PaymentPlanVariantView by lazyView(R.id.ppv_third_product_full_plan, this)

  private val subscribeButton: TextView by lazyView(R.id.btn_screen_paywall_onboarding_non_trial_installment_plans_subscribe, this)

  private val legalFooter: LegalFooter by lazyView(R.id.legal_screen_paywall_onboarding_non_trial_installment_plans, this)

  // Plan views in the order they are filled with offers.
  private val subscriptionPlans by lazy { listOf(firstProductView, secondProductView, thirdProductView) }

  override fun bindViews() {
    closeButton.applyInsetter { type(statusBars = true) { margin() } }
    scrollView.applyInsetter { type(navigationBars = true) { padding() } }
    closeButton.setOnClickListener { createViewModel().onCloseClick() }
    val offers = createViewModel().offers
    val offersOwner = viewLifecycleOwner
    // Collection is tied to the view lifecycle, not the fragment, so it stops once the view is
    // destroyed.
    offersOwner.lifecycle.coroutineScope.launch {
      // zip stops at the shorter list. Offers beyond the third are ignored, and views without an
      // offer keep what an earlier emission bound.
      offers.collect { plans ->
        subscriptionPlans.zip(plans).forEach { (view, offer) -> bindPlanVariant(view, offer, null) }
      }
    }
    val loading = createViewModel().isLoading
    val loadingOwner = viewLifecycleOwner
    loadingOwner.lifecycle.coroutineScope.launch {
      loading.collect { isLoading -> loadingWrapper.isVisible = isLoading }
    }
    subscribeButton.setOnClickListener { createViewModel().onSubscribeClick() }
    setupLegalFooter(legalFooter)
  }

  /**
   * Fills [paymentPlanVariantView] with the title, prices and badge of [offer].
   * Returns null when there is no view to fill.
   */
  fun bindPlanVariant(paymentPlanVariantView: PaymentPlanVariantView?, offer: Offer, badgeText: BadgeTextProvider?): PaymentPlanVariantView? {
    if (paymentPlanVariantView == null) {
      return null
    }
    paymentPlanVariantView.tag = offer
    val installments = offer.installments
    val titleRes: Int
    // Twelve and six installments choose their own titles. Any other count, or no installments at
    // all, gets the one-month title, but only when the period check below passes.
    if (installments != null && installments.numberOfInstallments == 12) {
      titleRes = R.string.billing_period_title_installment_year
    } else if (installments != null && installments.numberOfInstallments == 6) {
      titleRes = R.string.billing_period_title_installment_month_6
    } else {
      val pricingStep = offer.activePricingStep
      // A missing pricing step also fails this check, because null is never a PriceFormat, so the
      // method throws.
      if (pricingStep?.periodUnit !is PriceFormat) {
        throw IllegalArgumentException("Illegal subscription plan period")
      }

      titleRes = R.string.billing_period_title_installment_month_1
    }
    paymentPlanVariantView.setPlanTitle(getString(titleRes))
    val activePricingStep = offer.activePricingStep
    // Without an active pricing step the full price is shown as an empty string.
    paymentPlanVariantView.setFullPrice(activePricingStep?.formatPrice() ?: "")
    paymentPlanVariantView.setFullPricePeriod("/" + getString(R.string.billing_period_installment))
    val numberOfInstallments = offer.installments?.numberOfInstallments
    // Offers without installments show a generic monthly rate. For the others the count must be
    // 12, 6 or 3, or the method throws.
    val priceRate: String = if (numberOfInstallments == null) {
      getString(R.string.billing_period_installment_payment_month)
    } else {
      // Price of a single payment, for the cycle matching the number of installments.
      val cycle: BillingCycle = when (numberOfInstallments) {
        12 -> YearlyCycle
        6 -> SemiAnnualCycle
        3 -> QuarterlyCycle
        else -> throw IllegalArgumentException("Illegal installment plan period")
      }
      val paymentPrice = offer.activePricingStep?.formatPricePerCycle(cycle)
      getString(R.string.billing_period_installment_payment_full, numberOfInstallments, paymentPrice)
    }
    paymentPlanVariantView.setPriceRate(priceRate)
    // Views are rebound on every emission, so a null provider must clear any badge set earlier.
    if (badgeText == null) {
      paymentPlanVariantView.setBadgeText(null)
      return paymentPlanVariantView
    }
    // The provider must return a String, or this cast throws.
    paymentPlanVariantView.setBadgeText(badgeText.invoke(paymentPlanVariantView.context) as String)
    return paymentPlanVariantView
  }
}
