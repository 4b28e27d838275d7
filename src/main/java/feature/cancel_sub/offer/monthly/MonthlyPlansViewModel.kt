/*
 * Loads the monthly and yearly plan SKUs from the remote config snapshot and queries billing for
 * both in one call. The result is mapped with PlanSkuFunction, which receives each SKU separately,
 * and goes to MonthlyPlansCallback variant 0. Purchase updates reach variant 1, and both are
 * observed on the given scheduler. Unlike the limited offer, this class has no purchase method of
 * its own.
 */
package feature.cancel_sub.offer.monthly

import project.analytics.events.HeadwayContext
import project.billing.entities.SubscriptionState
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.PaymentViewEvent
import unnamed.BillingManager
import unnamed.BillingRepository
import unnamed.ConfigSource
import unnamed.ConfigSnapshot
import unnamed.LiveDataHolder
import unnamed.MappedSingle
import unnamed.MonthlyPlansCallback
import unnamed.PlanSkuFunction
import unnamed.RemoteConfig
import unnamed.Rx
import unnamed.FunctionAdapter
import unnamed.Scheduler

class MonthlyPlansViewModel(
    val billingManager: BillingManager,
    val analytics: Analytics,
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.MONTHLY_PLANS) {
    val stateHolder = LiveDataHolder<Any>()

    var subscriptionState: SubscriptionState? = null
    var sku: String? = null

    init {
        val lookup = remoteConfig as ConfigSource
        val config = lookup.get(ConfigSnapshot::class) as ConfigSnapshot
        val config1 = lookup.get(ConfigSnapshot::class) as ConfigSnapshot
        val monthlySku = config.monthlySku
        val yearlySku = config1.yearlySku
        val skus = arrayOf(monthlySku, yearlySku)
        // The unchecked cast throws ClassCastException if the injected BillingManager is not a
        // BillingRepository.
        val repository = billingManager as BillingRepository
        val query = repository.subscriptions(*skus).observeOn(scheduler)
        val mapped = MappedSingle(query, FunctionAdapter(13, PlanSkuFunction(0, monthlySku, yearlySku)), 1)
        addDisposable(Rx.subscribe(mapped, MonthlyPlansCallback(this, 0)))

        val updates = repository.purchases().observeOn(scheduler)
        addDisposable(Rx.subscribeObservable(updates, MonthlyPlansCallback(this, 1)))
    }

    override fun onReset() {
        analytics.track(PaymentViewEvent(headwayContext, false, null, 30))
    }
}
