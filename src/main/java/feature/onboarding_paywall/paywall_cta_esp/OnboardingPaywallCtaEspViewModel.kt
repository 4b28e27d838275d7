/*
 * Backs a paywall with a call-to-action price: it loads a main/alt subscription pair, two optional
 * price products (offer and cta), the journey's life goals and a purchase status flag, each
 * through its own stream. All streams start in init and are registered through trackJob. Offer and
 * cta results land in one OfferPrices value, so each stream rebuilds that value while keeping the
 * other half. The first non-empty purchase batch is tracked, acknowledged and then ends the
 * paywall.
 */
package feature.onboarding_paywall.paywall_cta_esp

import project.analytics.events.HeadwayContext
import project.billing.entities.Subscription
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.BillingCodeEvent
import unnamed.BillingManager
import unnamed.ConfigSnapshot
import unnamed.LiveDataHolder
import unnamed.OfferPrices
import unnamed.PaywallViewEvent
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.ScreenViewEvent
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle

class OnboardingPaywallCtaEspViewModel(val billingManager: BillingManager, val journeyData: JourneyData, val analytics: Analytics, remoteConfig: RemoteConfig, scheduler: Scheduler) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val paywallState = LiveDataHolder<Pair<Subscription, Subscription>>()

    val priceState = LiveDataHolder<OfferPrices>()

    val lifeGoalState = LiveDataHolder(journeyData.lifeGoal)

    val purchaseState = LiveDataHolder<Boolean>()

    init {
        // Seeded with both prices null so that the merges below have a value to read, whichever
        // product arrives first.
        priceState.setValue(OfferPrices(null, null))

        val mainConfig = remoteConfig.get(ConfigSnapshot::class)
        val altConfig = remoteConfig.get(ConfigSnapshot::class)

        val productDisposable = billingManager.purchaseUpdates()
            .filter { it.isNotEmpty() }
            .firstElement()
            .map { it.first() }
            .doOnSuccess { analytics.trackPurchase(headwayContext, it) }
            .doOnSuccess { billingManager.acknowledge(it) }
            .subscribeMaybe { finishPaywall() }

        trackJob(productDisposable)

        val mainId = mainConfig.mainSubscriptionId
        val altId = altConfig.altSubscriptionId

        val disposableProducts = billingManager.querySubscriptions(mainId, altId)
            .observeOn(scheduler)
            .map { subscriptions -> subscriptions.first { it.sku == mainId } to subscriptions.first { it.sku == altId } }
            .subscribeSingle { paywallState.update(it) }

        trackJob(disposableProducts)

        val offerId = remoteConfig.get(ConfigSnapshot::class).offerSubscriptionId

        val offerDisposable = billingManager.querySubscriptions(offerId)
            .observeOn(scheduler)
            .filter { subscriptions -> subscriptions.any { it.sku == offerId } }
            .map { subscriptions -> subscriptions.first { it.sku == offerId } }
            .subscribeMaybe { priceState.update(OfferPrices(it, priceState.value?.cta)) }

        trackJob(offerDisposable)

        val ctaId = remoteConfig.get(ConfigSnapshot::class).ctaSubscriptionId

        val ctaDisposable = billingManager.querySubscriptions(ctaId)
            .observeOn(scheduler)
            .filter { subscriptions -> subscriptions.any { it.sku == ctaId } }
            .map { subscriptions -> subscriptions.first { it.sku == ctaId } }
            .subscribeMaybe { priceState.update(OfferPrices(priceState.value?.offer, it)) }

        trackJob(ctaDisposable)

        val subscriptionDisposable = billingManager.billingEvents()
            .observeOn(scheduler)
            .subscribeObservable { event ->
                analytics.track(BillingCodeEvent(event))
            }

        trackJob(subscriptionDisposable)

        val statusDisposable = billingManager.events()
            .observeOn(scheduler)
            .subscribeObservable { purchaseState.update(it) }

        trackJob(statusDisposable)
    }

    override fun onReset() {
        // The life goal names are joined with joinToString's default ", " separator, so goals A
        // and B give "A, B".
        analytics.track(PaywallViewEvent(headwayContext, true, journeyData.lifeGoal.joinToString { it.name }, 6))

        analytics.track(ScreenViewEvent(headwayContext, 25))
    }

}
