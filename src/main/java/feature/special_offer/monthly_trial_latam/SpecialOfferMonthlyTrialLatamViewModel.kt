/*
 * Loads two monthly trial subscription products and watches the current subscription state,
 * billing errors, purchases and access, pushing every result into the shared offerState. All five
 * Rx chains start in init, move to the given scheduler and are registered with addDisposable.
 * Because each chain writes the same field, the screen sees whichever value arrived last. onCreate
 * only sends an offer view analytics event.
 */
package feature.special_offer.monthly_trial_latam

import project.analytics.events.HeadwayContext
import project.analytics.events.payments.OfferType
import project.billing.entities.SubscriptionState
import project.presentation.BaseViewModel

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingClientWrapper
import unnamed.BillingManager
import unnamed.ConfigSource
import unnamed.OfferViewEvent
import unnamed.ProductCodeStore
import unnamed.ProductConfig
import unnamed.RemoteConfig
import unnamed.RxUtils
import unnamed.StateLiveData
import unnamed.Scheduler
import unnamed.isActive
import unnamed.isCanceled

internal class SpecialOfferMonthlyTrialLatamViewModel(
    private val isAltPricing: Boolean,
    private val billingManager: BillingManager,
    private val analytics: Analytics,
    accessManager: AccessManager,
    remoteConfig: RemoteConfig,
    scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.PAYMENT_OFFER) {

  /**
   * Set only when the first active subscription is also not canceled; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var activeSubscription: SubscriptionState

  /**
   * Holds values of different types (a product pair, a SubscriptionState, errors, purchases, an
   * access flag), so observers must check the type.
   */
  val offerState = StateLiveData<Any>()

  init {
    val configProvider = remoteConfig as ConfigSource
    val productCodeStore = configProvider.get(ProductCodeStore::class) as ProductCodeStore

    // isAltPricing switches only the first product's sku; the second is always the fixed sku
    // below.
    val firstProduct = if (isAltPricing) {
      (configProvider.get(ProductConfig::class) as ProductConfig).experimentalTrial7
    } else {
      (configProvider.get(ProductConfig::class) as ProductConfig).trial7
    }
    val secondProduct = "headway_monthly_12_99_trial7"
    val billing = billingManager as BillingClientWrapper

    // Loads both the configured trial product and the fixed monthly trial product.
    addDisposable(
      RxUtils.subscribeSingle(
        billing
          .subscriptions(firstProduct, secondProduct)
          .observeOn(scheduler)
          .map { products ->
            products.first { it.sku == firstProduct } to products.first { it.sku == secondProduct }
          },
      ) {
        // The value is a Pair of (first product, second product); the map uses first, so it throws
        // NoSuchElementException if either sku is missing from the result.
        offerState.value = it
      }
    )

    // Only the first active state is taken; if it is canceled the Maybe completes empty, so
    // nothing is written and activeSubscription stays unset.
    addDisposable(
      RxUtils.subscribeMaybe(
        billing
          .subscriptionState()
          .observeOn(scheduler)
          .filter { it.isActive }
          .firstElement()
          .filter { !it.isCanceled }
          .doOnSuccess { activeSubscription = it },
      ) {
        offerState.value = it
      }
    )

    addDisposable(
      RxUtils.subscribeObservable(
        billing
          .errorState
          .observeOn(scheduler),
      ) {
        offerState.value = it
      }
    )

    addDisposable(
      RxUtils.subscribeObservable(
        billing
          .purchases()
          .observeOn(scheduler),
      ) {
        offerState.value = it
      }
    )

    // Reacts once to the first access update that passes the filter.
    addDisposable(
      RxUtils.subscribeMaybe(
        accessManager
          .observeAccess()
          .observeOn(scheduler)
          .filter { it }
          .firstElement(),
      ) {
        // Always true here, since the filter drops false values.
        offerState.value = it
      }
    )
  }

  override fun onCreate() {
    // OfferType.DEFAULT is sent whether or not isAltPricing is set.
    val offerType = OfferType.DEFAULT
    val event = OfferViewEvent(headwayContext, offerType)
    analytics.track(event)
  }
}
