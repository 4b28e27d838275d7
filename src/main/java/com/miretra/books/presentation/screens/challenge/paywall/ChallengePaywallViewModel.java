package com.miretra.books.presentation.screens.challenge.paywall;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.content.Challenge;
import project.entity.system.PaymentInApp;
import project.presentation.BaseViewModel;

import unnamed.ActiveStatusPredicate;
import unnamed.AnalyticsTracker;
import unnamed.BillingRepository;
import unnamed.BundleMapFunction;
import unnamed.CanceledStatusPredicate;
import unnamed.ChallengeCountEvent;
import unnamed.ChallengeRepository;
import unnamed.ClearChallengeEvent;
import unnamed.ClosePaywallEvent;
import unnamed.ContextSource;
import unnamed.EventUtils;
import unnamed.LinkEvent;
import unnamed.NonEmptyPredicate;
import unnamed.OpenLinkEvent;
import unnamed.PaywallAvailability;
import unnamed.PaywallConfig;
import unnamed.PurchaseConsumer;
import unnamed.Rx;
import unnamed.SkuMapFunction;
import unnamed.SubscriptionRepository;
import unnamed.SubscriptionsBundle;
import unnamed.TrialMapFunction;
import unnamed.TrialPredicate;
import unnamed.ds4;
import unnamed.eg1;
import unnamed.ek5;
import kotlin.jvm.functions.Function1;
import unnamed.g43;
import unnamed.nr4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.qf4;
import unnamed.r33;
import unnamed.re5;
import unnamed.sg1;
import unnamed.x33;

/**
 * Backs the challenge paywall. All state is set up in the constructor: each field is posted from a
 * billing, status or challenge stream, and every stream is passed to addDisposable.
 */
public final class ChallengePaywallViewModel extends BaseViewModel {
   public final BillingRepository billingRepository;
   public final AnalyticsTracker analytics;
   public final ek5<PaymentInApp> paymentMethod;
   public final ek5<Subscription> mainSubscription;
   public final ek5<SubscriptionsBundle> subscriptions;
   public final ek5<PaywallAvailability> availability;
   public final ek5<List<Challenge>> challenges;

   public ChallengePaywallViewModel(BillingRepository billingRepository, AnalyticsTracker analytics, ChallengeRepository challengeRepository, PaywallConfig paywallConfig, SubscriptionRepository subscriptionRepository, qf4 scheduler) {
      super(HeadwayContext.PAYMENT_CHALLENGE);
      this.billingRepository = billingRepository;
      this.analytics = analytics;
      this.paymentMethod = new ek5<>();
      this.mainSubscription = new ek5<>();
      this.subscriptions = new ek5<>();
      this.availability = new ek5<>();
      this.challenges = new ek5<>();
      // The payment method comes straight from config, and the paywall starts as AVAILABLE. Only
      // the canceled-status stream below switches it to CANCELED.
      this.postValue(this.paymentMethod, paywallConfig.getPaymentMethod());
      this.postValue(this.availability, PaywallAvailability.AVAILABLE);
      // These three SKU ids are fetched in one request and must all be in the result. If any is
      // missing, SkuMatchFinder throws NoSuchElementException and no bundle is posted.
      String journeyDiscounted = paywallConfig.getSkuIds().getJourneyDiscounted();
      String otherBest = paywallConfig.getSkuIds().getOtherBest();
      String otherPopular = paywallConfig.getSkuIds().getOtherPopular();
      nr4 subscriptionsSingle = billingRepository.getSubscriptions(journeyDiscounted, otherBest, otherPopular).j(scheduler);
      SkuMatchFinder skuMatchFinder = new SkuMatchFinder(journeyDiscounted, otherBest, otherPopular);
      BundleMapFunction bundleMapper = new BundleMapFunction(skuMatchFinder, 12);
      final class OnSubscriptionsLoaded extends Lambda implements Function1 {
         public OnSubscriptionsLoaded() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            SubscriptionsBundle bundle = (SubscriptionsBundle) value;
            ChallengePaywallViewModel model = ChallengePaywallViewModel.this;
            model.postValue(model.subscriptions, bundle);
            return re5.a;
         }
      }
      this.addDisposable(Rx.combine(new ds4<>(subscriptionsSingle, bundleMapper), new OnSubscriptionsLoaded()));
      // The main single SKU is requested on its own. TrialPredicate wraps TrialExistsCheck so that
      // FirstTrialFinder is meant to see only lists that contain a trial; otherwise it would throw
      // on no match.
      nr4 mainSingle = billingRepository.getSubscriptions(paywallConfig.getSkuIds().getMainSingle()).j(scheduler);
      TrialExistsCheck trialExistsCheck = TrialExistsCheck.INSTANCE;
      TrialPredicate trialPredicate = new TrialPredicate(trialExistsCheck, 9);
      x33 trialFiltered = new x33<>(mainSingle, trialPredicate);
      FirstTrialFinder firstTrialFinder = FirstTrialFinder.INSTANCE;
      TrialMapFunction trialMapper = new TrialMapFunction(firstTrialFinder, 13);
      final class OnMainSubscriptionLoaded extends Lambda implements Function1 {
         public OnMainSubscriptionLoaded() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            Subscription subscription = (Subscription) value;
            ChallengePaywallViewModel model = ChallengePaywallViewModel.this;
            model.postValue(model.mainSubscription, subscription);
            return re5.a;
         }
      }
      this.addDisposable(Rx.subscribe(new g43<>(trialFiltered, trialMapper), new OnMainSubscriptionLoaded()));
      // NonEmptyCheck comes before FirstSkuMapper because the mapper reads the SKU of a single
      // purchase from the list, and an empty list has none.
      eg1 purchases = billingRepository.getPurchases().q(scheduler);
      NonEmptyCheck nonEmptyCheck = NonEmptyCheck.INSTANCE;
      NonEmptyPredicate nonEmptyPredicate = new NonEmptyPredicate(nonEmptyCheck, 13);
      r33 firstPurchases = new sg1<>(purchases, nonEmptyPredicate).j();
      FirstSkuMapper firstSkuMapper = FirstSkuMapper.INSTANCE;
      SkuMapFunction skuMapper = new SkuMapFunction(firstSkuMapper, 10);
      r33 purchasedSku = new g43<>(firstPurchases, skuMapper);
      final class OnPurchaseSku extends Lambda implements Function1 {
         public OnPurchaseSku() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            String sku = (String) value;
            ChallengePaywallViewModel model = ChallengePaywallViewModel.this;
            AnalyticsTracker tracker = model.analytics;
            ContextSource contextSource = model.source;
            EventUtils.track(tracker, new OpenLinkEvent(contextSource, sku));
            return re5.a;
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
            AnalyticsTracker tracker = model.analytics;
            ContextSource contextSource = model.source;
            tracker.track(new LinkEvent(contextSource, sku));
            return re5.a;
         }
      }
      // OnPurchaseSku is only wrapped in PurchaseConsumer here, while OnPurchased is the
      // subscriber. Both take the same SKU string but track different events.
      this.addDisposable(Rx.subscribe(purchasedSku.d(new PurchaseConsumer(onPurchaseSku, 6)), new OnPurchased()));
      final class OnCount extends Lambda implements Function1 {
         public OnCount() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            Integer count = (Integer) value;
            AnalyticsTracker tracker = ChallengePaywallViewModel.this.analytics;
            // Unboxing a null count here would throw NullPointerException.
            int intValue = count;
            tracker.track(new ChallengeCountEvent(intValue));
            return re5.a;
         }
      }
      this.addDisposable(Rx.next(billingRepository.getCount().n(scheduler), new OnCount()));
      // The status stream is read twice. This read keeps only statuses that are both active and
      // auto-renewing, and calls refreshStatus for each; the value itself is ignored.
      eg1 statusUpdates = subscriptionRepository.getStatus().q(scheduler);
      ActiveRenewingFilter activeRenewingFilter = ActiveRenewingFilter.INSTANCE;
      ActiveStatusPredicate activePredicate = new ActiveStatusPredicate(activeRenewingFilter, 8);
      final class OnStatusActive extends Lambda implements Function1 {
         public OnStatusActive() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            ChallengePaywallViewModel.this.refreshStatus();
            return re5.a;
         }
      }
      this.addDisposable(Rx.subscribe(new sg1<>(statusUpdates, activePredicate).j(), new OnStatusActive()));
      // This is the second read of the status stream. Statuses that pass CanceledStatusPredicate
      // set availability to CANCELED. Unlike above, the scheduler is applied after filtering.
      eg1 statuses = subscriptionRepository.getStatus();
      StatusIdentityMapper statusMapper = StatusIdentityMapper.INSTANCE;
      CanceledStatusPredicate canceledPredicate = new CanceledStatusPredicate(statusMapper, 12);
      final class OnStatusCanceled extends Lambda implements Function1 {
         public OnStatusCanceled() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            ChallengePaywallViewModel model = ChallengePaywallViewModel.this;
            model.postValue(model.availability, PaywallAvailability.CANCELED);
            return re5.a;
         }
      }
      this.addDisposable(Rx.error(new sg1<>(statuses, canceledPredicate).q(scheduler), new OnStatusCanceled()));
      final class OnChallengesLoaded extends Lambda implements Function1 {
         public OnChallengesLoaded() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            List list = (List) value;
            ChallengePaywallViewModel model = ChallengePaywallViewModel.this;
            model.postValue(model.challenges, list);
            return re5.a;
         }
      }
      // The challenge list is posted as it arrives, including when it is empty.
      this.addDisposable(Rx.error(challengeRepository.getChallenges().q(scheduler), new OnChallengesLoaded()));
   }

   @Override
   public void onCleared() {
      // Leaving the screen tracks a clear-challenge event and a paywall-close event, both tagged
      // with this view model's context.
      this.analytics.track(new ClearChallengeEvent(headwayContext, false, false, null, 14));
      this.analytics.track(new ClosePaywallEvent(headwayContext));
   }
}
