/*
 * Builds the challenge paywall's state in the constructor by wiring several streams. Billing
 * subscriptions for three configured SKUs become a SubscriptionsBundle, and the main SKU's list
 * yields its first trial subscription. The first non-empty purchase list is logged as a purchase,
 * purchase counts are tracked, and subscription status updates either finish the paywall or mark
 * it canceled. Results land in five MutableLiveData fields; only paymentMethod and availability
 * are seeded up front. Every stream is registered through addDisposable and has
 * observeOn(scheduler) applied before its callback, while onCleared only sends two closing
 * analytics events.
 */
package com.miretra.books.presentation.screens.challenge.paywall;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.content.Challenge;
import project.entity.system.PaymentInApp;
import project.presentation.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;
import unnamed.Analytics;
import unnamed.BillingRepository;
import unnamed.CanceledStatusPredicate;
import unnamed.ChallengesManager;
import unnamed.ClearChallengeEvent;
import unnamed.ClosePaywallEvent;
import unnamed.MapperAdapter;
import unnamed.PredicateAdapter;
import unnamed.PurchaseCountEvent;
import unnamed.PurchaseSuccessEvent;
import unnamed.PaywallAvailability;
import unnamed.ConsumerAdapter;
import unnamed.RemoteConfig;
import unnamed.Rx;
import unnamed.SubscriptionRepository;
import unnamed.SubscriptionsBundle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChallengePaywallViewModel extends BaseViewModel {
   public final BillingRepository billingRepository;
   public final Analytics analytics;
   /**
    * Set once from the remote config's paymentInApp value and not changed anywhere else in this
    * class.
    */
   public final MutableLiveData<PaymentInApp> paymentMethod;
   /**
    * Holds the first trial subscription of the main SKU list; a list without any trial is dropped
    * by the filter, so nothing is posted for it.
    */
   public final MutableLiveData<Subscription> mainSubscription;
   /**
    * Only posted when SkuMatchFinder finds all three configured SKUs in the billing result.
    */
   public final MutableLiveData<SubscriptionsBundle> subscriptions;
   /**
    * Starts as AVAILABLE and is switched to CANCELED by status updates that pass the canceled
    * predicate.
    */
   public final MutableLiveData<PaywallAvailability> availability;
   public final MutableLiveData<List<Challenge>> challenges;

   public ChallengePaywallViewModel(BillingRepository billingRepository, Analytics analytics, ChallengesManager challengeRepository, RemoteConfig paywallConfig, SubscriptionRepository subscriptionRepository, Scheduler scheduler) {
      // Each analytics event built below takes its context from getHeadwayContext().
      super(HeadwayContext.PAYMENT_CHALLENGE);
      this.billingRepository = billingRepository;
      this.analytics = analytics;
      this.paymentMethod = new MutableLiveData<>();
      this.mainSubscription = new MutableLiveData<>();
      this.subscriptions = new MutableLiveData<>();
      this.availability = new MutableLiveData<>();
      this.challenges = new MutableLiveData<>();
      Companion.postValue(this.paymentMethod, paywallConfig.paymentInApp());
      Companion.postValue(this.availability, PaywallAvailability.AVAILABLE);
      // The three SKUs are read in a fixed order that SkuMatchFinder relies on to fill the
      // bundle's first, second and third slots.
      String journeyDiscounted = paywallConfig.paymentConfig().getJourneyDiscounted();
      String otherBest = paywallConfig.paymentConfig().getOtherBest();
      String otherPopular = paywallConfig.paymentConfig().getOtherPopular();
      Single subscriptionsSingle = billingRepository.getSubscriptions(journeyDiscounted, otherBest, otherPopular).observeOn(scheduler);
      // The same three SKUs go to both the billing query and the matcher, so the bundle is built
      // from exactly the subscriptions requested.
      SkuMatchFinder skuMatchFinder = new SkuMatchFinder(journeyDiscounted, otherBest, otherPopular);
      MapperAdapter bundleMapper = new MapperAdapter(skuMatchFinder, 12);
      final class OnSubscriptionsLoaded extends Lambda implements Function1 {
         public OnSubscriptionsLoaded() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            SubscriptionsBundle bundle = (SubscriptionsBundle) value;
            Companion.postValue(ChallengePaywallViewModel.this.subscriptions, bundle);
            return Unit.INSTANCE;
         }
      }
      // If any of the three SKUs is missing, SkuMatchFinder throws inside map, and the Single ends
      // in an error instead of emitting a bundle.
      this.addDisposable(Rx.combine(subscriptionsSingle.map(bundleMapper), new OnSubscriptionsLoaded()));
      Single mainSingle = billingRepository.getSubscriptions(paywallConfig.paymentConfig().getMainSingle()).observeOn(scheduler);
      TrialExistsCheck trialExistsCheck = TrialExistsCheck.INSTANCE;
      PredicateAdapter trialPredicate = new PredicateAdapter(trialExistsCheck, 9);
      // Filtering before mapping matters: FirstTrialFinder throws when no element is a trial, so
      // lists without one are dropped here and the Maybe completes empty.
      Maybe trialFiltered = mainSingle.filter(trialPredicate);
      FirstTrialFinder firstTrialFinder = FirstTrialFinder.INSTANCE;
      MapperAdapter trialMapper = new MapperAdapter(firstTrialFinder, 13);
      final class OnMainSubscriptionLoaded extends Lambda implements Function1 {
         public OnMainSubscriptionLoaded() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            Subscription subscription = (Subscription) value;
            Companion.postValue(ChallengePaywallViewModel.this.mainSubscription, subscription);
            return Unit.INSTANCE;
         }
      }
      this.addDisposable(Rx.subscribe(trialFiltered.map(trialMapper), new OnMainSubscriptionLoaded()));
      Observable purchases = billingRepository.getPurchases().observeOn(scheduler);
      NonEmptyCheck nonEmptyCheck = NonEmptyCheck.INSTANCE;
      PredicateAdapter nonEmptyPredicate = new PredicateAdapter(nonEmptyCheck, 13);
      // Empty purchase lists are skipped so FirstSkuMapper always gets an element, and
      // firstElement ignores every later list.
      Maybe firstPurchases = purchases.filter(nonEmptyPredicate).firstElement();
      FirstSkuMapper firstSkuMapper = FirstSkuMapper.INSTANCE;
      MapperAdapter skuMapper = new MapperAdapter(firstSkuMapper, 10);
      Maybe purchasedSku = firstPurchases.map(skuMapper);
      final class OnPurchaseSku extends Lambda implements Function1 {
         public OnPurchaseSku() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            String sku = (String) value;
            ChallengePaywallViewModel model = ChallengePaywallViewModel.this;
            Analytics tracker = model.analytics;
            HeadwayContext contextSource = model.getHeadwayContext();
            // This goes through logPurchase, which is separate from the track call in OnPurchased;
            // the same SKU produces both events.
            tracker.logPurchase(new PurchaseSuccessEvent(contextSource, sku));
            return Unit.INSTANCE;
         }
      }
      OnPurchaseSku onPurchaseSku = new OnPurchaseSku();
      final class OnPurchased extends Lambda implements Function1 {
         public OnPurchased() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            String sku = (String) value;
            ChallengePaywallViewModel model = ChallengePaywallViewModel.this;
            Analytics tracker = model.analytics;
            HeadwayContext contextSource = model.getHeadwayContext();
            tracker.track(new PurchaseSuccessEvent(contextSource, sku, PurchaseSuccessEvent.SUBSCRIPTION));
            return Unit.INSTANCE;
         }
      }
      // doOnSuccess runs OnPurchaseSku before the value reaches OnPurchased, so logPurchase
      // happens before track for the same SKU.
      this.addDisposable(Rx.subscribe(purchasedSku.doOnSuccess(new ConsumerAdapter(onPurchaseSku, 6)), new OnPurchased()));
      final class OnCount extends Lambda implements Function1 {
         public OnCount() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            Integer count = (Integer) value;
            Analytics tracker = ChallengePaywallViewModel.this.analytics;
            int intValue = count;
            tracker.track(new PurchaseCountEvent(intValue));
            return Unit.INSTANCE;
         }
      }
      // Each emission of getCount produces its own PurchaseCountEvent, unlike the purchase stream,
      // which stops after one value.
      this.addDisposable(Rx.next(billingRepository.getCount().observeOn(scheduler), new OnCount()));
      Observable statusUpdates = subscriptionRepository.getStatus().observeOn(scheduler);
      ActiveRenewingFilter activeRenewingFilter = ActiveRenewingFilter.INSTANCE;
      PredicateAdapter activePredicate = new PredicateAdapter(activeRenewingFilter, 8);
      final class OnStatusActive extends Lambda implements Function1 {
         public OnStatusActive() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            ChallengePaywallViewModel.this.finishPaywall();
            return Unit.INSTANCE;
         }
      }
      // firstElement finishes the paywall at most once, on the first status that is both active
      // and auto-renewing; later statuses are ignored.
      this.addDisposable(Rx.subscribe(statusUpdates.filter(activePredicate).firstElement(), new OnStatusActive()));
      // A second, separate status subscription; here observeOn comes after the filter, so the
      // predicate runs on whatever thread the repository emits on.
      Observable statuses = subscriptionRepository.getStatus();
      StatusIdentityMapper statusMapper = StatusIdentityMapper.INSTANCE;
      CanceledStatusPredicate canceledPredicate = new CanceledStatusPredicate(statusMapper, 12);
      final class OnStatusCanceled extends Lambda implements Function1 {
         public OnStatusCanceled() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            Companion.postValue(ChallengePaywallViewModel.this.availability, PaywallAvailability.CANCELED);
            return Unit.INSTANCE;
         }
      }
      // Unlike the active check, this stream is not cut to one element, so every matching status
      // posts CANCELED again.
      this.addDisposable(Rx.error(statuses.filter(canceledPredicate).observeOn(scheduler), new OnStatusCanceled()));
      final class OnChallengesLoaded extends Lambda implements Function1 {
         public OnChallengesLoaded() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            List list = (List) value;
            Companion.postValue(ChallengePaywallViewModel.this.challenges, list);
            return Unit.INSTANCE;
         }
      }
      // Each challenge list emitted is posted unchanged.
      this.addDisposable(Rx.error(challengeRepository.observeChallenges().observeOn(scheduler), new OnChallengesLoaded()));
   }

   @Override
   public void onCleared() {
      // Both closing events are sent on each clear, ClearChallengeEvent first and then
      // ClosePaywallEvent.
      this.analytics.track(new ClearChallengeEvent(getHeadwayContext()));
      this.analytics.track(new ClosePaywallEvent(getHeadwayContext()));
   }
}
