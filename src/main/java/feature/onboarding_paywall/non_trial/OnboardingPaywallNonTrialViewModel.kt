/*
 * Drives a non-trial paywall: on construction it loads three subscription products named by remote
 * config, publishes them in a fixed order, and listens for purchases and billing events. Every
 * subscription is registered with trackJob so that it is tied to the view model's lifetime. The
 * first non-empty purchase batch is tracked, then acknowledged, and then closes the paywall.
 * Billing events are only forwarded to analytics, and onReset logs the paywall and screen views.
 */
package feature.onboarding_paywall.non_trial

import project.analytics.events.HeadwayContext
import project.billing.entities.Subscription
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.BillingManager
import unnamed.ConfigSnapshot
import unnamed.BillingCodeEvent
import unnamed.LiveDataHolder
import unnamed.PaywallViewEvent
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.ScreenViewEvent
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle

class OnboardingPaywallNonTrialViewModel(val billingManager: BillingManager, val analytics: Analytics, remoteConfig: RemoteConfig, scheduler: Scheduler) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val offerState = LiveDataHolder<List<Subscription>>()

    init {
        val mainConfig = remoteConfig.get(ConfigSnapshot::class)
        val altConfig = remoteConfig.get(ConfigSnapshot::class)
        val nonTrialConfig = remoteConfig.get(ConfigSnapshot::class)
        val altId = altConfig.altSubscriptionId
        val nonTrialId = nonTrialConfig.nonTrialSubscriptionId
        val mainId = mainConfig.mainSubscriptionId

        val productDetailsDisposable = billingManager.querySubscriptions(altId, nonTrialId, mainId)
            .observeOn(scheduler)
            .map { subscriptions -> listOf(mainId, altId, nonTrialId).map { id -> subscriptions.first { it.sku == id } } }
            .subscribeSingle { offerState.update(it) }

        trackJob(productDetailsDisposable)

        val productDisposable = billingManager.purchaseUpdates()
            .observeOn(scheduler)
            .filter { it.isNotEmpty() }
            .firstElement()
            .map { it.first() }
            .doOnSuccess { analytics.trackPurchase(headwayContext, it) }
            .doOnSuccess { billingManager.acknowledge(it) }
            .subscribeMaybe { finishPaywall() }

        trackJob(productDisposable)

        val purchaseAckDisposable = billingManager.billingEvents()
            .observeOn(scheduler)
            .subscribeObservable { event ->
                analytics.track(BillingCodeEvent(event))
            }

        trackJob(purchaseAckDisposable)
    }

    override fun onReset() {
        analytics.track(PaywallViewEvent(headwayContext, false, null, 24))

        analytics.track(ScreenViewEvent(headwayContext, 25))
    }

}
