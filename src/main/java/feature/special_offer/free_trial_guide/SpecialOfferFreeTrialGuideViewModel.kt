/*
 * Backs a free-trial offer screen by loading prices and watching billing state from the
 * constructor, publishing results through three observable holders. Each stream moves to the given
 * scheduler before its callback writes a holder. Each subscription is passed to addDisposable so
 * the base view model can release it. purchaseDone is set either by an OK billing response or by
 * the first active subscription status. Found purchases and already-owned responses start restore
 * calls. Viewing the offer is tracked on every resume.
 */
package feature.special_offer.free_trial_guide

import com.android.billingclient.api.BillingClient
import project.analytics.events.HeadwayContext
import project.analytics.events.payments.OfferType
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.ConfigService
import unnamed.OfferViewEvent
import unnamed.Scheduler
import unnamed.subscribeMaybe
import unnamed.subscribeSingle
import unnamed.subscribeStream
import unnamed.LiveDataHolder

class SpecialOfferFreeTrialGuideViewModel(
    private val configService: ConfigService,
    scheduler: Scheduler,
    accessManager: AccessManager,
    private val analytics: Analytics,
    private val billingManager: BillingManager
) : BaseViewModel(HeadwayContext.PAYMENT_OFFER) {

    /**
     * Receives the list of the two alternative products once their details load.
     */
    val otherPrices = LiveDataHolder<Any>()
    /**
     * Set only when the configured main product is found among the loaded details.
     */
    val mainSingle = LiveDataHolder<Any>()
    val purchaseDone = LiveDataHolder<Any>()

    init {
        // Both SKUs are read once here and reused by the filter below.
        val otherBest = configService.paymentConfig().otherBest
        val otherPopular = configService.paymentConfig().otherPopular

        // The filter keeps only products whose SKU matches one of the two configured values and
        // drops anything else the billing call returns.
        val otherSingle = billingManager.productDetails(otherBest, otherPopular)
                .observeOn(scheduler)
                .map { products -> products.filter { it.sku == otherBest || it.sku == otherPopular } }
        addDisposable(otherSingle.subscribeSingle { otherPrices.value = it })

        // Filtering before mapping turns a missing product into an empty result instead of an
        // exception from first, so mainSingle is then never written.
        val mainSingleObservable = billingManager.productDetails(configService.paymentConfig().mainSingle)
                .observeOn(scheduler)
                .filter { products -> products.any { it.sku == configService.paymentConfig().mainSingle } }
                .map { products -> products.first { it.sku == configService.paymentConfig().mainSingle } }
        addDisposable(mainSingleObservable.subscribeMaybe { mainSingle.value = it })

        // Reacts only to the first non-empty purchase list, restores purchases, then starts a sync
        // whose result is not observed.
        addDisposable(billingManager.purchases()
                .observeOn(scheduler)
                .filter { it.isNotEmpty() }
                .firstElement()
                .map { it.first() }
                .doOnSuccess { billingManager.restorePurchases() }
                .subscribeMaybe { billingManager.syncPurchases().subscribe() })

        // Response codes other than OK are ignored here.
        addDisposable(billingManager.responseCodes()
                .observeOn(scheduler)
                .subscribeStream { p ->
                    if (p == BillingClient.BillingResponseCode.OK) purchaseDone.value = Unit
                })

        // The filter runs before the thread switch, so only already-owned codes reach the
        // scheduler and trigger a restore.
        addDisposable(billingManager.responseCodes().filter { it == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED }
                .observeOn(scheduler)
                .subscribeStream { billingManager.restorePurchases() })

        // firstElement completes after the first active status, so this path sets purchaseDone at
        // most once.
        addDisposable(accessManager.subscriptionStatus()
                .observeOn(scheduler)
                .filter { it.isActive }
                .firstElement()
                .subscribeMaybe { purchaseDone.value = Unit })
    }

    override fun onResume() {
        analytics.track(OfferViewEvent(headwayContext, OfferType.FREE_TRIAL_GUIDE))
    }

}
