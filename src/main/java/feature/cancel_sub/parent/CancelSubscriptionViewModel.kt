/*
 * Shared base for the cancel-subscription screens. Its init watches purchase updates and skips
 * repeats. It resolves each update through the billing manager and hands the result back to this
 * model through CancelFlowLambda. routeByDiscount reads a subscription's SKU and ISO-8601 period
 * to choose one of three offer routes.
 */
package feature.cancel_sub.parent

import project.analytics.events.HeadwayContext
import project.billing.entities.Subscription
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.BillingManager
import unnamed.CancelFlowLambda
import unnamed.DiscountTier
import unnamed.EventChannel
import unnamed.FiftyOfferRoute
import unnamed.FlatMapSingleOperator
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.Navigation
import unnamed.NoOfferRoute
import unnamed.Rx
import unnamed.Scheduler
import unnamed.SeventyOfferRoute
import java.time.Period

abstract class CancelSubscriptionViewModel(
    val analytics: Analytics,
    billingManager: BillingManager,
    scheduler: Scheduler,
    context: HeadwayContext
) : BaseViewModel(context) {

    var subscription: Subscription? = null
    val stepCounter = EventChannel<Any>(1)

    val stateHolder = LiveDataHolder<Any>()
    val loadingState = LiveDataHolder<Any>()
    val errorState = LiveDataHolder<Any>()

    init {
        val repository = billingManager
        // distinctUntilChanged drops a purchases emission equal to the previous one, so an
        // identical update does not start another lookup.
        val updates = repository.purchases().observeOn(scheduler).distinctUntilChanged()
        val details = FlatMapSingleOperator(updates, FunctionAdapter(14, CancelFlowLambda(repository, 6)))
        addDisposable(Rx.subscribe<Any>(details, CancelFlowLambda(this, 7)))
    }

    /**
     * A null subscription does nothing. The substring checks are case-sensitive and match anywhere
     * in the SKU, so a SKU containing "offer" also counts as containing "off".
     */
    fun routeByDiscount(subscription: Subscription?) {
        if (subscription != null) {
            val sku = subscription.sku
            var hasOneYearPlus = false
            val isOfferPackage = sku.contains("offer", false)
            val hasOff = subscription.sku.contains("off", false)
            val hasDiscount = subscription.sku.contains("discount", false)
            val percentage: Int
            if (!isOfferPackage) {
                val couponSku = subscription.sku
                percentage = try {
                    // the percentage is taken from the sku part next to "off" or "discount"
                    val couponString = couponSku.split("_")
                    // Only whole segments match here. For pro_yearly_70_off the indices are 3 and
                    // -1, so segment 2, "70", is read. With neither word present the index is -2,
                    // and the caught exception yields 0.
                    couponString[couponString.indexOf("off") + couponString.indexOf("discount")].toInt()
                } catch (e: Exception) {
                    0
                }
            } else {
                percentage = 0
            }

            // Throws for any value not in ISO-8601 form. Period does not normalise, so P12M has 0
            // years and needs the months check.
            val duration = Period.parse(subscription.periodSubscription)
            if (duration.years >= 1 || duration.months >= 12) {
                hasOneYearPlus = true
            }
            // && binds tighter than ||. premium_yearly over P1Y gives FIFTY, pro_30_off over P1M
            // gives SEVENTY, and pro_yearly_70_off over P1Y gives NONE.
            val ordinal = (
                    if (hasOneYearPlus && !isOfferPackage && !hasOff && !hasDiscount) DiscountTier.FIFTY
                    else if (!hasOneYearPlus && percentage < 70 || isOfferPackage) DiscountTier.SEVENTY
                    else DiscountTier.NONE
                    ).ordinal
            val context = this.context

            // Routes are chosen by ordinal, so reordering DiscountTier's constants would change
            // which route each tier opens.
            when (ordinal) {
                0 -> Navigation.navigate(this, FiftyOfferRoute, context)
                1 -> Navigation.navigate(this, SeventyOfferRoute, context)
                2 -> Navigation.navigate(this, NoOfferRoute, context)
                else -> {
                }
            }
        }
    }
}
