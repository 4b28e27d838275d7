package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter
import feature.payment.subs.widget.plan.PaymentPlanVariantView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaywallOnboardingNonTrialStackedPlansScreen :
    BaseScreen(R.layout.screen_paywall_onboarding_non_trial_stacked_plans) {

    companion object {
        // Fills a plan view with the variant's title, prices and optional badge
        fun bindPlanVariant(
            view: PaymentPlanVariantView?,
            variant: SubscriptionDetails,
            badgeBuilder: PlanSelection?
        ): PaymentPlanVariantView? = view?.apply {
            val context = context
            // The view keeps the variant it shows as its tag.
            tag = variant
            // The period's total months pick the plural and fill its count, e.g. a 12-month period
            // gives the "12 months" form. With no active pricing step the title is empty.
            planTitle = variant.activePricingStep
                ?.period
                ?.toTotalMonths()
                ?.toInt()
                ?.let {
                    context.resources.getQuantityString(
                        R.plurals.paywall_onboarding_non_trial_stacked_plans_months,
                        it,
                        it,
                    )
                }
                .orEmpty()
            fullPrice = variant.activePricingStep?.formatPrice().orEmpty()
            // This reads as the rate price, a slash and the period label, e.g. "price/month"
            // style. It is empty when no pricing step exists.
            priceRate =
                variant
                    .activePricingStep
                    ?.formatPriceForUnit(PriceUnit.RATE)
                    ?.plus("/")
                    ?.plus(context.getString(PriceUnit.RATE.getPricingPeriodResId()))
                    .orEmpty()
            // A null builder sets the badge text to null, so undiscounted plans carry no badge.
            badgeText = badgeBuilder?.invoke(context)
        }
    }

    // ViewModels
    private val viewModel by viewModel<PaywallOnboardingNonTrialStackedPlansViewModel>()

    override fun getViewModel(): BaseOfferViewModel = viewModel

    override fun createViewModel(): ScreenViewModel = viewModel

    // UI
    private val closeButton by lazyView<View>(R.id.btn_screen_paywall_onboarding_non_trial_stacked_plans_close)
    private val loadingWrapper by lazyView<View>(R.id.wrapper_screen_paywall_onboarding_non_trial_stacked_plans_loading)
    private val scrollView by lazyView<View>(R.id.sv_screen_paywall_onboarding_non_trial_stacked_plans)
    private val productsWrapper by lazyView<View>(R.id.wrapper_screen_paywall_onboarding_non_trial_stacked_plans_products)
    private val firstProductView by lazyView<PaymentPlanVariantView>(R.id.ppv_first_product)
    private val secondProductView by lazyView<PaymentPlanVariantView>(R.id.ppv_second_product)
    private val thirdProductView by lazyView<PaymentPlanVariantView>(R.id.ppv_third_product)
    private val subscribeButton by lazyView<TextView>(R.id.btn_screen_paywall_onboarding_non_trial_stacked_plans_subscribe)
    private val legalFooter by lazyView<LegalFooter>(R.id.legal_screen_paywall_onboarding_non_trial_stacked_plans)

    override fun onViewCreated() {
        // The top inset moves the close button below the status bar, and the bottom inset keeps
        // scrolled content clear of the navigation bar.
        closeButton.doOnApplyInsets { view, insets -> view.updatePadding(top = insets.top) }
        scrollView.doOnApplyInsets { view, insets -> view.updatePadding(bottom = insets.bottom) }

        closeButton.setOnClickListener { viewModel.trackCloseClick() }

        val lifecycleOwner = viewLifecycleOwner
        // The collector runs in the view lifecycle's scope and stops when that lifecycle is
        // destroyed.
        lifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.state.collect { state ->
                loadingWrapper.isVisible = !state.didLoadSubscriptions
                productsWrapper.isVisible = state.didLoadSubscriptions
                subscribeButton.isVisible = state.didLoadSubscriptions
                subscribeButton.isEnabled = state.isTransactionInFlight.not()
                subscribeButton.isInvisible = state.isTransactionInFlight

                // A null variant ends this emission's binding, so a missing first plan also leaves
                // the second and third views unbound until a later state supplies it.
                bindPlanVariant(
                    view = firstProductView,
                    variant = state.firstProductSubscriptionDetails ?: return@collect,
                    badgeBuilder = null,
                )
                bindPlanVariant(
                    view = secondProductView,
                    variant = state.secondProductSubscriptionDetails ?: return@collect,
                    badgeBuilder = if (state.isSecondProductDiscounted) {
                        // The badge text is built from the state only once a view context is at
                        // hand.
                        PlanSelection { context -> state.withParams(context) }
                    } else {
                        null
                    },
                )
                bindPlanVariant(
                    view = thirdProductView,
                    variant = state.thirdProductSubscriptionDetails ?: return@collect,
                    badgeBuilder = if (state.isThirdProductDiscounted) {
                        PlanSelection { context -> state.withParams(context) }
                    } else {
                        null
                    },
                )
            }
        }

        subscribeButton.setOnClickListener { viewModel.trackOfferAccepted() }

        // Legal
        bindFooter(legalFooter)
    }
}
