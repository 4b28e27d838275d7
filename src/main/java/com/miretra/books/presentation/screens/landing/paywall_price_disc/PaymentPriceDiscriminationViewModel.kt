/*
 * Runs a paywall that offers a trial and a discounted subscription. At construction it publishes
 * the landing config and an empty price state, and sends the user home if access is already
 * granted. It then subscribes to billing and access streams, and each stream fills its own
 * LiveData. The trial and discount lookups each copy the current State, so whichever finishes
 * later keeps the other's offer, and a matching subscription status only flips the offer to
 * CANCELED. The first purchase logs analytics and navigates home, and navigateToHome cancels that
 * purchase subscription through finisher.
 */
package com.miretra.books.presentation.screens.landing.paywall_price_disc

import project.analytics.events.HeadwayContext
import project.billing.entities.Subscription
import project.entity.system.PaymentLanding
import project.entity.system.PurchaseInfo
import project.entity.user.SubscriptionStatus
import project.presentation.BaseViewModel
import com.miretra.books.presentation.screens.main.home.HomeScreen
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable

import unnamed.AccessManager
import unnamed.Analytics
import unnamed.AnalyticsTracking
import unnamed.BillingManager
import unnamed.ConfigService
import unnamed.FilteredSingle
import unnamed.FilteredStream
import unnamed.HomeNavigation
import unnamed.MappedMaybe
import unnamed.MappedSingle
import unnamed.OfferStatus
import unnamed.PurchaseSuccessEvent
import unnamed.PurchaseSkuEvent
import unnamed.ResponseCodeEvent
import unnamed.ScreenContextEvent
import unnamed.ScreenViewEvent
import unnamed.StateLiveData
import unnamed.StatusFilter
import unnamed.Subscribers
import unnamed.SubscriptionPair
import unnamed.UserPropertiesApplier
import unnamed.navigate
import unnamed.peek
import unnamed.screenContext
import unnamed.first
import unnamed.analyticsContext
import unnamed.firstMatch
import unnamed.receiveOn
import unnamed.cancel
import unnamed.current
import unnamed.subscribeSingle
import unnamed.subscribeMaybe
import unnamed.subscribeObservable

/**
 * accessManager and scheduler are plain constructor parameters, so they are only usable inside
 * init and are not kept as properties.
 */
class PaymentPriceDiscriminationViewModel(
   val userPropertiesApplier: UserPropertiesApplier, val billingManager: BillingManager,
   val configService: ConfigService, val analytics: Analytics,
   accessManager: AccessManager, scheduler: Scheduler
) :
   BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

   /**
    * Each offer field stays null until its sku is found in the billing list, and status starts as
    * AVAILABLE; this class only ever changes it to CANCELED.
    */
   data class State(
      val trialSubscription: Subscription? = null,
      val discountSubscription: Subscription? = null,
      val status: OfferStatus = OfferStatus.AVAILABLE
   )

   /**
    * Set once from config in init and never refreshed afterwards.
    */
   val paymentLanding = StateLiveData<PaymentLanding>()
   val priceState = StateLiveData<State>()
   /**
    * Carries no data: each purchaseCompleted event posts a new Any(), so observers see a fresh
    * value every time.
    */
   val finishedPurchase = StateLiveData<Any>()
   val subscriptionsInfo = StateLiveData<SubscriptionPair>()
   /**
    * Holds the first-purchase subscription so navigateToHome can cancel it; it stays null until
    * subscribeMaybe has returned.
    */
   var finisher: Disposable? = null

   /**
    * Streams are subscribed in declaration order, and each one's disposable goes to addDisposable.
    */
   init {
      updateValue(paymentLanding, configService.paymentLanding())
      // Must be set before the offer subscriptions start, because they copy priceState.current() and a
      // null current value would publish null.
      updateValue(priceState, State())

      // Both skus serve twice: once to request the pair from billing and once to pick each entry
      // out of the result.
      val otherBest = configService.otherSubscriptions().otherBest
      val otherPopular = configService.otherSubscriptions().otherPopular

      // Skip the paywall when access is already granted
      val hadAccess = accessManager.hasAccess()
      // hadAccess is a snapshot, so the purchase filter below never matches when access existed at
      // start. Navigating here runs before finisher is assigned, so the cancel inside
      // navigateToHome has nothing to cancel.
      if (hadAccess) {
         navigateToHome()
      }

      // Leave the paywall after the first purchase arrives
      addDisposable(
         Subscribers.subscribeMaybe(
            MappedMaybe(
               FilteredStream(billingManager.purchases()) { purchases: List<PurchaseInfo> ->
                  !hadAccess && purchases.isNotEmpty()
               }.firstMatch()
            ) { purchases: List<PurchaseInfo> -> purchases.first().sku }
               .peek { sku: String ->
                  AnalyticsTracking.logPurchase(analytics, PurchaseSuccessEvent(analyticsContext, sku, 1))
               }
               .peek { sku: String ->
                  analytics.log(PurchaseSkuEvent(analyticsContext, sku))
               }
         ) {
            // Reached at most once because of firstMatch, after both analytics calls have logged
            // the first purchase's sku.
            navigateToHome()
         }.also { finisher = it }
      )

      // Update subscription sku info
      addDisposable(
         Subscribers.subscribeSingle(
            MappedSingle(
               billingManager
                  .subscriptions(otherBest, otherPopular)
                  .receiveOn(scheduler)
            ) { subscriptions: List<Subscription> ->
               SubscriptionPair(
                  subscriptions.first { it.sku == otherBest },
                  subscriptions.first { it.sku == otherPopular }
               )
            }
         ) { purchaseTypes ->
            updateValue(subscriptionsInfo, purchaseTypes)
         }
      )

      // Trial offer
      val productId = configService.priceDiscrimination().productId
      // The filter guarantees the product sku is present, so the first() in the map never throws;
      // when it is absent the Maybe completes empty and priceState keeps a null trialSubscription.
      addDisposable(
         Subscribers.subscribeMaybe(
            MappedMaybe(
               FilteredSingle(
                  billingManager
                     .subscriptions(productId)
                     .receiveOn(scheduler)
               ) { subscriptions: List<Subscription> -> subscriptions.any { it.sku == productId } }
            ) { subscriptions: List<Subscription> -> subscriptions.first { it.sku == productId } }
         ) { subscription: Subscription ->
            updateValue(priceState, priceState.current()!!.copy(trialSubscription = subscription))
         }
      )

      // Discount offer
      val discountedProductId = configService.priceDiscrimination().discountedProductId
      // Mirrors the trial lookup. Copying the current State means a discount arriving after the
      // trial keeps trialSubscription, and the same holds the other way round.
      addDisposable(
         Subscribers.subscribeMaybe(
            MappedMaybe(
               FilteredSingle(
                  billingManager
                     .subscriptions(discountedProductId)
                     .receiveOn(scheduler)
               ) { subscriptions: List<Subscription> -> subscriptions.any { it.sku == discountedProductId } }
            ) { subscriptions: List<Subscription> -> subscriptions.first { it.sku == discountedProductId } }
         ) { subscription: Subscription ->
            updateValue(priceState, priceState.current()!!.copy(discountSubscription = subscription))
         }
      )

      // Mark the offer as canceled on matching subscription statuses
      addDisposable(
         Subscribers.subscribeFlowable(
            FilteredStream(accessManager.subscriptionStatus()) { status: SubscriptionStatus ->
               StatusFilter.test(status, "it", status)
            }.receiveOn(scheduler)
         ) {
            // Only status changes here; both offers are kept. Every further match publishes the
            // same CANCELED state again.
            updateValue(priceState, priceState.current()!!.copy(status = OfferStatus.CANCELED))
         }
      )

      // Report billing response codes
      addDisposable(
         Subscribers.subscribeObservable(
            billingManager
               .responseCodes()
               .receiveOn(scheduler)
         ) { code: Int ->
            analytics.log(ResponseCodeEvent(code))
         }
      )

      // Independent of the first-purchase stream: it fires on each completed purchase, including
      // after access was already granted.
      addDisposable(
         Subscribers.subscribeObservable(
            billingManager
               .purchaseCompleted()
               .receiveOn(scheduler)
         ) {
            updateValue(finishedPurchase, Any())
         }
      )
   }

   /**
    * Logs the screen view and screen context with screenContext, then applies user properties with
    * the flag set to true.
    */
   override fun onCreate() {
      analytics.log(ScreenViewEvent(screenContext))
      analytics.log(ScreenContextEvent(screenContext, 2))
      userPropertiesApplier.applyProperties(true)
   }

   /**
    * Called from init when access already exists and from the first-purchase handler. Cancelling
    * finisher after navigating disposes the purchase stream once the user has been sent home.
    */
   fun navigateToHome() {
      navigate(HomeNavigation.toHome(this, HomeScreen.DISCOVER))
      finisher?.cancel()
   }
}
