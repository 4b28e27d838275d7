/*
 * Backs a non-trial onboarding paywall for cheaper regions. On construction it reads SKUs from
 * remote config and requests their subscriptions together. It also opens subscriptions to purchase
 * history and purchase events, and each is registered with addDisposable and handled by qi6 bound
 * to this view model. isCrossToBack exposes the configured close behaviour, and
 * purchaseSubscription starts a purchase and logs it.
 */
package feature.onboarding_paywall.non_trial_for_cheaper_geos

import project.analytics.events.HeadwayContext
import project.billing.entities.Subscription
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.BillingManager
import unnamed.CloseType
import unnamed.NonTrialForCheaperGeosConfig
import unnamed.PaywallViewEvent
import unnamed.PurchaseAttemptEvent
import unnamed.RemoteConfig
import unnamed.ScreenViewEvent
import unnamed.SubscriptionSelectEvent
import unnamed.SubscriptionSkusConfig
import unnamed.bp5
import unnamed.ht1
import unnamed.jp5
import unnamed.k71
import unnamed.lu9
import unnamed.ma3
import unnamed.ny7
import unnamed.qi6
import unnamed.rh6
import unnamed.rn3
import unnamed.si6
import unnamed.ua3
import unnamed.vh8
import unnamed.xp
import unnamed.zg1

class OnboardingPaywallNonTrialForCheaperGeosViewModel(
    remoteConfig: RemoteConfig,
    scheduler: ny7,
    private val analytics: Analytics,
    private val billingManager: BillingManager,
    private val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {
    var pendingDisposable: si6? = null

    var cheaperGeo = false

    val discountState = lu9<Any>()

    /**
     * Evaluated once at construction, so a changed closeType in remote config only applies to a
     * new instance.
     */
    val isCrossToBack: lu9<Boolean> =
        lu9(remoteConfig.get(NonTrialForCheaperGeosConfig::class).closeType == CloseType.CROSS_TO_BACK)

    init {
        val geoConfig = remoteConfig.get(NonTrialForCheaperGeosConfig::class)
        val skusConfig = remoteConfig.get(SubscriptionSkusConfig::class)
        val alternativeConfig = remoteConfig.get(SubscriptionSkusConfig::class)
        val alternativeBaseConfig = remoteConfig.get(SubscriptionSkusConfig::class)
        // The four SKUs are listed in the same order in the subscriptions request and in xp. Keep
        // both lists in step when adding or reordering one.
        val geoSku = geoConfig.sku
        val secondarySku = skusConfig.secondarySku
        val alternativeSku = alternativeConfig.alternativeSku
        val alternativeBaseSku = alternativeBaseConfig.alternativeBaseSku
        addDisposable(
            k71.b0(
                vh8(
                    billingManager.subscriptions(geoSku, secondarySku, alternativeSku, alternativeBaseSku).c(scheduler),
                    rh6(25, xp(geoSku, secondarySku, alternativeSku, alternativeBaseSku)),
                    1
                ),
                qi6(this, 0)
            )
        )
        // First matching purchase, passed through two success callbacks
        addDisposable(
            k71.e0(
                jp5(
                    jp5(
                        bp5(ma3(ua3(billingManager.purchases(), rh6(26, ht1.e), 0)), rh6(27, ht1.f), 1),
                        rn3.e, zg1(17, qi6(this, 1)), rn3.e, rn3.d
                    ),
                    rn3.e, zg1(18, qi6(this, 2)), rn3.e, rn3.d
                ),
                qi6(this, 3)
            )
        )
        // Purchase events get a separate subscription with scheduler applied, apart from the
        // purchases stream above.
        addDisposable(k71.c0(billingManager.purchaseEvents().e(scheduler), qi6(this, 4)))
    }

    override fun trackScreenShown() {
        analytics.logEvent(PaywallViewEvent(headwayContext, false, journeyData.lifeGoal, 10))
        analytics.logEvent(ScreenViewEvent(headwayContext, 26))
    }

    /**
     * Starts the purchase first, with null as the second argument. It then logs the attempt and
     * the selection for the same SKU under screenContext, not the headwayContext used in
     * trackScreenShown.
     */
    fun purchaseSubscription(subscription: Subscription) {
        billingManager.purchase(subscription.sku, null)
        val context = screenContext
        analytics.logEvent(PurchaseAttemptEvent(context, subscription.sku, 1))
        analytics.logEvent(SubscriptionSelectEvent(context, subscription.sku, 8))
    }
}
