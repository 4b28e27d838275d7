/*
 * Backs an onboarding paywall whose close button depends on a delay set in remote config.
 * Construction seeds the lu9 holders, then opens separate subscriptions to the delay, purchase
 * history, the offer subscription pair, the primary subscription, access updates, purchase events
 * and billing connection state. Each subscription is registered with addDisposable, and its
 * handler is bound to this view model. trackScreenShown records the paywall and screen view
 * analytics.
 */
package feature.onboarding_paywall.delay_on_close_button

import java.util.concurrent.TimeUnit

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.AvailabilityState
import unnamed.BillingManager
import unnamed.CloseButtonDelayConfig
import unnamed.PaywallViewEvent
import unnamed.RemoteConfig
import unnamed.ScreenViewEvent
import unnamed.SubscriptionSkusConfig
import unnamed.b16
import unnamed.bp5
import unnamed.eb6
import unnamed.ff3
import unnamed.jp5
import unnamed.k71
import unnamed.lu9
import unnamed.ma3
import unnamed.ng6
import unnamed.ns1
import unnamed.ny7
import unnamed.rn3
import unnamed.ua3
import unnamed.vh8
import unnamed.vo5
import unnamed.xf6

class OnboardingPaywallDelayOnCloseButtonViewModel(
    private val remoteConfig: RemoteConfig,
    scheduler: ny7,
    accessManager: AccessManager,
    private val analytics: Analytics,
    private val billingManager: BillingManager,
    private val journeyData: JourneyData
) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {
    val priceState = lu9<Any>()
    val timerState = lu9<Any>()
    val closeButtonState = lu9<AvailabilityState>()
    val lifeGoalState = lu9(journeyData.lifeGoal)
    val closeButtonVisible = lu9(false)
    val errorState = lu9<Any>()

    init {
        // Seeded before any subscription starts, so the close button state holds a value from
        // construction on.
        closeButtonState.setLiveValue(AvailabilityState.AVAILABLE)
        val delayConfig = remoteConfig.get(CloseButtonDelayConfig::class)
        // The delay value is paired with TimeUnit.SECONDS, so a configured value of 5 means five
        // seconds.
        addDisposable(k71.c0(eb6.h(delayConfig.delay, TimeUnit.SECONDS).e(scheduler), ng6(this, 5)))
        val offerConfig = remoteConfig.get(SubscriptionSkusConfig::class)
        val offerBaseConfig = remoteConfig.get(SubscriptionSkusConfig::class)
        // First matching purchase, passed through two success callbacks
        addDisposable(
            k71.e0(
                jp5(
                    jp5(
                        bp5(ma3(ua3(billingManager.purchases(), xf6(13, ns1.f), 0)), xf6(14, ns1.C), 1),
                        rn3.e, ff3(25, ng6(this, 6)), rn3.e, rn3.d
                    ),
                    rn3.e, ff3(26, ng6(this, 7)), rn3.e, rn3.d
                ),
                ng6(this, 8)
            )
        )
        // Both SKUs come from the same config class, which is fetched twice above. They are passed
        // in the same order to subscriptionPair and to b16.
        val offerSku = offerConfig.offerSku
        val offerBaseSku = offerBaseConfig.offerBaseSku
        addDisposable(
            k71.b0(
                vh8(
                    billingManager.subscriptionPair(offerSku, offerBaseSku).c(scheduler),
                    xf6(15, b16(5, offerSku, offerBaseSku)),
                    1
                ),
                ng6(this, 9)
            )
        )
        val primarySku = remoteConfig.get(SubscriptionSkusConfig::class).primarySku
        addDisposable(
            k71.e0(
                bp5(
                    vo5(billingManager.subscriptions(primarySku).c(scheduler), xf6(16, ng6(this, 10))),
                    xf6(17, ng6(this, 0)),
                    1
                ),
                ng6(this, 1)
            )
        )
        // Access updates, purchase events and connection state each get their own subscription, so
        // handling of one stream is set up independently of the others.
        addDisposable(k71.d0(ua3(accessManager.accessUpdates(), xf6(18, ns1.e), 0).p(scheduler), ng6(this, 2)))
        addDisposable(k71.c0(billingManager.purchaseEvents().e(scheduler), ng6(this, 3)))
        addDisposable(k71.c0(billingManager.connectionState().e(scheduler), ng6(this, 4)))
    }

    /**
     * Writes a value into any lu9 holder through its k method; init uses it to seed
     * closeButtonState.
     */
    fun <T> lu9<T>.setLiveValue(value: T) {
        k(value)
    }

    /**
     * Logs the paywall view with the journey's life goal, then the screen view, both under this
     * view model's headwayContext.
     */
    override fun trackScreenShown() {
        analytics.logEvent(PaywallViewEvent(headwayContext, false, journeyData.lifeGoal, 10))
        analytics.logEvent(ScreenViewEvent(headwayContext, 26))
    }
}
