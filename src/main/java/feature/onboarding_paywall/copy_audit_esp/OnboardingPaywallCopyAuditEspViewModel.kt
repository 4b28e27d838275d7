/*
 * Backs an onboarding paywall screen. On construction it reads product ids from remote config and
 * starts independent billing and access subscriptions, each writing into shared live data. The
 * month and year products go into a labelled map, the lifetime product is published on its own,
 * and the trial product is merged into the paywall state. Purchases, billing states, billing
 * events and access changes feed either the paywall state or the error signal. onViewCreated only
 * sends two analytics events.
 */
package feature.onboarding_paywall.copy_audit_esp

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.AnalyticsEvent
import unnamed.Analytics as AnalyticsTracker
import unnamed.BillingManager
import unnamed.PaywallState
import unnamed.PriceAvailability
import unnamed.Product
import unnamed.ProductIds
import unnamed.RemoteConfig
import unnamed.UiLiveData
import unnamed.ViewEvent
import unnamed.subscribeNow
import unnamed.subscribeObservable
import unnamed.subscribeSingle
import unnamed.subscribeSingleMap

class OnboardingPaywallCopyAuditEspViewModel(
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
    accessManager: AccessManager,
    val analytics: AnalyticsTracker,
    val billingManager: BillingManager,
    val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val productsLiveData = UiLiveData<Map<String, Product>>()
    val paywallStateLiveData = UiLiveData<PaywallState>()
    /**
     * Taken once from journeyData at construction; it does not follow later changes.
     */
    val lifeGoalLiveData = UiLiveData(journeyData.lifeGoal)
    val errorLiveData = UiLiveData<Unit>()

    override fun onViewCreated() {
        analytics.track(AnalyticsEvent(screenEvent, true, journeyData.lifeGoal, 6))
        analytics.track(ViewEvent(screenEvent, 29))
    }

    init {
        // Published before any subscription starts, because every later value?.update call needs a
        // current state and would publish null without one.
        paywallStateLiveData.publish(PaywallState(null, null, PriceAvailability.AVAILABLE))

        // The ids are fetched once here; the mapping below matches products against them.
        val monthlyProductId = remoteConfig.fetch(ProductIds::class).monthlyProductId
        val yearlyProductId = remoteConfig.fetch(ProductIds::class).yearlyProductId

        // An empty purchase list never passes the filter, so nothing happens for a user with no
        // purchases; a non-empty list always maps to true.
        addDisposable(
            billingManager
                .queryPurchases()
                .filter { purchases -> purchases.isNotEmpty() }
                .firstElement()
                .map { purchases -> purchases.isNotEmpty() }
                .doOnSuccess { paywallStateLiveData.publish(paywallStateLiveData.value?.update(subscribed = it)) }
                .doOnSuccess { errorLiveData.publish(Unit) }
                .subscribeSingle {
                    paywallStateLiveData.publish(paywallStateLiveData.value?.update(subscribed = it))
                }
        )

        addDisposable(
            billingManager
                .getProducts(monthlyProductId, yearlyProductId)
                .observeOn(scheduler)
                .map { products ->
                    products.map { product ->
                        when (product.id) {
                            monthlyProductId -> "month" to product
                            yearlyProductId -> "year" to product
                            else -> throw IllegalStateException("Unknown SKU")
                        }
                    }.toMap()
                }
                .subscribeSingleMap {
                    productsLiveData.publish(it)
                }
        )

        // If the result lacks the lifetime id, the filter drops it and nothing is published.
        // Otherwise a one-entry map keyed by the raw lifetime id goes into the same live data as
        // the month and year map.
        val lifetimeProductId = remoteConfig.fetch(ProductIds::class).lifetimeProductId
        addDisposable(
            billingManager
                .getProducts(lifetimeProductId)
                .observeOn(scheduler)
                .filter { products -> products.any { it.id == lifetimeProductId } }
                .map { products -> products.first { it.id == lifetimeProductId } }
                .subscribeSingle { product -> productsLiveData.publish(mapOf(lifetimeProductId to product)) }
        )

        // The trial product is stored on the paywall state, not in productsLiveData, and only when
        // the result contains its id.
        val subscriptionTrial = remoteConfig.fetch(ProductIds::class).trialProductId
        addDisposable(
            billingManager
                .getProducts(subscriptionTrial)
                .observeOn(scheduler)
                .filter { products -> products.any { it.id == subscriptionTrial } }
                .map { products -> products.first { it.id == subscriptionTrial } }
                .subscribeSingle { product ->
                    paywallStateLiveData.publish(
                        paywallStateLiveData.value?.update(monthlyIndividualTrial = product)
                    )
                }
        )

        // Only true access values pass, and each one raises the error signal.
        addDisposable(
            accessManager
                .observeAccess()
                .filter { hasAccess -> hasAccess }
                .observeOn(scheduler)
                .subscribeNow { errorLiveData.publish(Unit) }
        )

        // Every billing event raises the error signal, whatever the event holds.
        addDisposable(
            billingManager
                .observeEvents()
                .observeOn(scheduler)
                .subscribeObservable { errorLiveData.publish(Unit) }
        )

        // Each billing state replaces only the availability of the current paywall state.
        addDisposable(
            billingManager
                .observeStates()
                .observeOn(scheduler)
                .subscribeObservable { state ->
                    paywallStateLiveData.publish(paywallStateLiveData.value?.update(availability = state))
                }
        )
    }

}
