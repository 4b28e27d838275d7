/*
 * Drives a three-tariff paywall: two subscriptions and one in-app product are loaded by separate
 * streams and merged through updateProducts, which publishes a single TariffProducts value only
 * once all three are present. The trial flag, guide items and life goal names are fixed once in
 * init from remote config and journey data. Either a new purchase update or an earlier in-app
 * purchase found in purchase history is tracked, acknowledged and closes the paywall. Every stream
 * is registered with trackJob.
 */
package feature.onboarding_paywall.three_tariffs

import project.analytics.events.HeadwayContext
import project.billing.entities.Inapp
import project.billing.entities.Subscription
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.BillingCodeEvent
import unnamed.BillingManager
import unnamed.ConfigSnapshot
import unnamed.Guide
import unnamed.LiveDataHolder
import unnamed.PaywallViewEvent
import unnamed.TariffProducts as ProductsState
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.ScreenViewEvent
import unnamed.ThreeTariffsConfig
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle

class OnboardingPaywallThreeTariffsViewModel(val billingManager: BillingManager, val journeyData: JourneyData, val analytics: Analytics, remoteConfig: RemoteConfig, scheduler: Scheduler) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    /**
     * These three are the last loaded products. In the shown code they are written only by
     * updateProducts, and each stays null until its stream delivers.
     */
    var subscriptionPrimary: Subscription? = null

    var subscriptionSecondary: Subscription? = null

    var inappProduct: Inapp? = null

    val isTrialEnabled: Boolean

    val guideItems: List<Guide>

    val lifeGoals: List<String>

    val resultState: LiveDataHolder<ProductsState>

    init {
        val tariffsConfig = remoteConfig.get(ThreeTariffsConfig::class)
        isTrialEnabled = tariffsConfig.trialEnabled

        // showFeatures selects the feature variant of the subscription guide items. The free-trial
        // item is the same in both lists.
        guideItems = if (tariffsConfig.showFeatures) {
            listOf(Guide.HOW_SUBSCRIPTION_WORKS_WITH_FEATURES, Guide.FREE_TRIAL, Guide.HOW_SUBSCRIPTION_WORKS_WITH_FEATURES)
        } else {
            listOf(Guide.HOW_SUBSCRIPTION_WORKS, Guide.FREE_TRIAL, Guide.HOW_SUBSCRIPTION_WORKS)
        }

        lifeGoals = journeyData.lifeGoal.map { it.name }

        resultState = LiveDataHolder()

        val mainConfig = remoteConfig.get(ConfigSnapshot::class)
        val tariffConfig = remoteConfig.get(ConfigSnapshot::class)
        val mainId = mainConfig.mainSubscriptionId
        val tariffId = tariffConfig.tariffSubscriptionId

        val inappRepositoryDisposable = billingManager.querySubscriptions(mainId, tariffId)
            .observeOn(scheduler)
            .map { subscriptions -> subscriptions.first { it.sku == mainId } to subscriptions.first { it.sku == tariffId } }
            .subscribeSingle { updateProducts(primary = it.first, secondary = it.second) }

        trackJob(inappRepositoryDisposable)

        val inappId = tariffsConfig.inappId

        val productDetailsDisposable = billingManager.queryInapps(inappId)
            .observeOn(scheduler)
            .filter { inapps -> inapps.any { it.sku == inappId } }
            .map { inapps -> inapps.first { it.sku == inappId } }
            .subscribeMaybe { updateProducts(inapp = it) }

        trackJob(productDetailsDisposable)

        val productDisposable = billingManager.purchaseUpdates()
            .filter { it.isNotEmpty() }
            .firstElement()
            .map { it.first() }
            .doOnSuccess { analytics.trackPurchase(headwayContext, it) }
            .doOnSuccess { billingManager.acknowledge(it) }
            .subscribeMaybe { finishPaywall() }

        trackJob(productDisposable)

        // Looks for an existing purchase of the in-app product, not only new ones. Only the first
        // history emission that contains it is handled.
        val productDisposable2 = billingManager.purchaseHistory()
            .filter { purchases -> purchases.any { it.sku == inappId } }
            .map { purchases -> purchases.first { it.sku == inappId } }
            .firstElement()
            .doOnSuccess { analytics.trackPurchase(headwayContext, it) }
            .flatMapSingle { billingManager.acknowledge(it) }
            .observeOn(scheduler)
            .subscribeMaybe { finishPaywall() }

        trackJob(productDisposable2)

        val purchaseAckDisposable = billingManager.billingEvents()
            .observeOn(scheduler)
            .subscribeObservable { event ->
                analytics.track(BillingCodeEvent(event))
            }

        trackJob(purchaseAckDisposable)
    }

    // Keeps the latest loaded products and publishes them once all three are known.
    fun updateProducts(primary: Subscription? = null, secondary: Subscription? = null, inapp: Inapp? = null) {
        // Null arguments leave the stored value unchanged, so each stream passes only what it
        // loaded.
        if (primary != null) {
            subscriptionPrimary = primary
        }
        if (secondary != null) {
            subscriptionSecondary = secondary
        }
        if (inapp != null) {
            inappProduct = inapp
        }
        val currentPrimary = subscriptionPrimary
        val currentSecondary = subscriptionSecondary
        val currentInapp = inappProduct
        // For example, when the subscriptions arrive first, inapp is still null and nothing is
        // published. When the in-app product arrives, all three are set and one state is emitted.
        // Any later call with all three set publishes again.
        if (currentPrimary != null && currentSecondary != null && currentInapp != null) {
            resultState.update(ProductsState(currentPrimary, currentSecondary, currentInapp))
        }
    }

    override fun onReset() {
        // Unlike the cta paywall, the second argument here is false, and the joined life goal
        // names are sent in the same ", " format.
        analytics.track(PaywallViewEvent(headwayContext, false, journeyData.lifeGoal.joinToString { it.name }, 10))

        analytics.track(ScreenViewEvent(headwayContext, 25))
    }

}
