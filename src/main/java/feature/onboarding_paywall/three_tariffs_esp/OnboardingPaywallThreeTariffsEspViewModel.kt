/*
 * Drives a three-tariff onboarding paywall. At construction it reads remote config, loads three
 * subscription products and one promo in-app product from the billing manager, and wires the
 * purchase and error streams. The two product loads finish independently, and updateTariffs merges
 * their partial results into the cached fields, publishing an EspTariffs to purchaseResult once
 * all four are set. An active subscription, or a promo purchase after it is consumed, ends the
 * paywall through next(), and billing error codes go to analytics. Each subscription's Disposable
 * is handed to trackJob through subscribeTillDetached.
 */
package feature.onboarding_paywall.three_tariffs_esp

import io.reactivex.rxjava3.disposables.Disposable
import project.analytics.events.HeadwayContext
import project.billing.entities.Inapp
import project.billing.entities.Subscription
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.BillingManager
import unnamed.EspSubscriptionsConfig
import unnamed.EspTariffs
import unnamed.LiveEvent
import unnamed.OnboardingPaywallConfig
import unnamed.PaywallStep
import unnamed.BillingCodeEvent
import unnamed.PaywallViewEvent
import unnamed.ScreenViewEvent
import unnamed.RemoteConfig
import unnamed.Scheduler
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle

class OnboardingPaywallThreeTariffsEspViewModel(
    private val billingManager: BillingManager,
    private val journeyData: JourneyData,
    private val analytics: Analytics,
    remoteConfig: RemoteConfig,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    /**
     * Cached products; each stays null until its load delivers, and updateTariffs never sets one
     * back to null.
     */
    private var firstSubscription: Subscription? = null
    private var secondSubscription: Subscription? = null
    private var thirdSubscription: Subscription? = null
    private var inappProduct: Inapp? = null

    val experimentEnabled: Boolean
    val paywallSteps: List<PaywallStep>
    val lifeGoal: List<*>
    val purchaseResult: LiveEvent<EspTariffs>

    init {
        val config = remoteConfig.get(OnboardingPaywallConfig::class)
        this.experimentEnabled = config.enableExperiment
        // Both variants have three steps with FREE_TRIAL in the middle; showFeatures only switches
        // the outer two between the plain and WITH_FEATURES kinds.
        this.paywallSteps = if (config.showFeatures) {
            listOf(
                PaywallStep.HOW_SUBSCRIPTION_WORKS_WITH_FEATURES,
                PaywallStep.FREE_TRIAL,
                PaywallStep.HOW_SUBSCRIPTION_WORKS_WITH_FEATURES
            )
        } else {
            listOf(
                PaywallStep.HOW_SUBSCRIPTION_WORKS,
                PaywallStep.FREE_TRIAL,
                PaywallStep.HOW_SUBSCRIPTION_WORKS
            )
        }
        // This is read once here, but onReset reads journeyData.lifeGoal again rather than this
        // copy.
        this.lifeGoal = journeyData.lifeGoal
        this.purchaseResult = LiveEvent()

        // Три подписки из конфига
        val firstSkuId = remoteConfig.get(EspSubscriptionsConfig::class).esp1SkuId
        val secondSkuId = remoteConfig.get(EspSubscriptionsConfig::class).esp2SkuId
        val thirdSkuId = remoteConfig.get(EspSubscriptionsConfig::class).esp3SkuId
        billingManager.subscription(firstSkuId, secondSkuId, thirdSkuId)
            .observeOn(scheduler)
            .map { subscriptions ->
                Triple(
                    subscriptions.first { it.sku == firstSkuId },
                    subscriptions.first { it.sku == secondSkuId },
                    subscriptions.first { it.sku == thirdSkuId }
                )
            }
            .subscribeSingle { (first, second, third) ->
                updateTariffs(
                    firstSubscription = first,
                    secondSubscription = second,
                    thirdSubscription = third
                )
            }
            .subscribeTillDetached()

        // Промо-inapp
        val promoSkuId = config.promoSkuId
        // filter runs before map so first { } cannot throw; if the promo sku is missing, the Maybe
        // completes empty and inappProduct stays null.
        billingManager.sku(promoSkuId)
            .observeOn(scheduler)
            .filter { inapps -> inapps.any { it.sku == promoSkuId } }
            .map { inapps -> inapps.first { it.sku == promoSkuId } }
            .subscribeMaybe { promoDetails -> updateTariffs(inappProduct = promoDetails) }
            .subscribeTillDetached()

        // Only the first non-empty list is taken; its first subscription is logged and pushed to
        // user properties, then the paywall finishes.
        billingManager.actualSubscriptions()
            .filter { it.isNotEmpty() }
            .firstElement()
            .map { it.first() }
            .doOnSuccess { subscription -> analytics.logSubscription(screenContext, subscription) }
            .doOnSuccess { subscription -> analytics.updateUserProperties(subscription) }
            .subscribeMaybe { next() }
            .subscribeTillDetached()

        // The promo purchase is logged and consumed before next(); observeOn sits after consume,
        // so finishing runs on scheduler.
        billingManager.purchases()
            .filter { purchases -> purchases.any { it.sku == promoSkuId } }
            .map { purchases -> purchases.first { it.sku == promoSkuId } }
            .firstElement()
            .doOnSuccess { purchase -> analytics.logInapp(screenContext, purchase) }
            .flatMapSingle { purchase -> billingManager.consume(purchase) }
            .observeOn(scheduler)
            .subscribeMaybe { next() }
            .subscribeTillDetached()

        // Every emitted error code is tracked, not just the first.
        billingManager.purchaseErrors()
            .observeOn(scheduler)
            .subscribeObservable { error -> showError(error) }
            .subscribeTillDetached()
    }

    /**
     * A null argument means no update, so each caller passes only what it loaded. For example, the
     * subscription triple arrives first and sets three fields, and the check fails on
     * inappProduct; when the promo arrives later, the check passes and EspTariffs is assigned.
     * Arrival order does not matter.
     */
    private fun updateTariffs(
        firstSubscription: Subscription? = null,
        secondSubscription: Subscription? = null,
        thirdSubscription: Subscription? = null,
        inappProduct: Inapp? = null
    ) {
        firstSubscription?.let { this.firstSubscription = firstSubscription }
        secondSubscription?.let { this.secondSubscription = secondSubscription }
        thirdSubscription?.let { this.thirdSubscription = thirdSubscription }
        inappProduct?.let { this.inappProduct = inappProduct}

        if (this.firstSubscription != null && this.secondSubscription != null &&
            this.thirdSubscription != null && this.inappProduct != null) {
            assignValue(purchaseResult, 
                EspTariffs(
                    this.firstSubscription!!,
                    this.secondSubscription!!,
                    this.thirdSubscription!!,
                    this.inappProduct!!
                )
            )
        }
    }

    override fun onReset() {
        // Life goal names are joined with the default ", " separator, so goals named A and B give
        // "A, B".
        analytics.push(PaywallViewEvent(screenContext, false, journeyData.lifeGoal.joinToString { it.name }, 10))
        analytics.push(ScreenViewEvent(screenContext, 25))
    }

    private val screenContext get() = headwayContext

    private fun Disposable.subscribeTillDetached() = trackJob(this)

    private fun next() = finishPaywall()

    private fun showError(code: Int) = analytics.track(BillingCodeEvent(code))
}
