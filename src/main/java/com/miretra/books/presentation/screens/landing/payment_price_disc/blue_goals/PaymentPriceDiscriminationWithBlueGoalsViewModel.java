/*
 * Drives a payment landing screen by publishing config values and billing results into StateData
 * fields. The constructor writes the landing config, a default State and the fixed-content flag,
 * then subscribes to billing and access streams. The first non-empty purchase list is taken only
 * if the user had no access at construction; it is reduced to its first SKU, logged twice as a
 * purchase success and followed by navigation. Trial and discount subscriptions and cancellation
 * each replace one part of the shared State by copying it. The other-SKU pair goes to
 * subscriptionPair, billing codes are logged and restore requests set restoreEvent.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc.blue_goals;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.JourneyData;
import project.entity.system.PaymentLanding;
import project.entity.user.SubscriptionStatus;
import project.presentation.BaseViewModel;

import unnamed.BillingCodeEvent;
import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import unnamed.PaywallViewEvent;
import unnamed.RemoteConfig;
import unnamed.AccessManager;
import unnamed.Analytics;
import unnamed.BillingManager;
import unnamed.GreetingsNavigation;
import unnamed.LandingPaywallsKt;
import unnamed.LandingStepsKt;
import unnamed.PurchaseSuccessEvent;
import unnamed.ScreenActionEvent;
import unnamed.SubscriptionState;
import unnamed.UserPropertiesApplier;
import unnamed.StateData;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;

public final class PaymentPriceDiscriminationWithBlueGoalsViewModel extends BaseViewModel {
  /**
   * Set to a fresh Object on each billing restore request; the value only marks that a request
   * occurred.
   */
  public final StateData<Object> restoreEvent;
  public final StateData<PaymentLanding> landing;
  /**
   * Used only in onCreate, to call applyProperties(true).
   */
  public final UserPropertiesApplier navigator;
  public final BillingManager billing;
  public final Analytics dispatcher;
  public final JourneyData journey;
  /**
   * Read during construction and again on the first accepted purchase, where greetingsConfig()
   * picks the navigation target.
   */
  public final RemoteConfig paywallConfig;
  /**
   * Changed only by the trial, discount and cancel receivers, each writing a copy of the current
   * value with one part replaced.
   */
  public final StateData<State> state;
  public final StateData<Boolean> showFixedContent;
  public final StateData<List<JourneyData.LifeGoal>> lifeGoals;
  /**
   * Holds the (best, popular) subscriptions that PairBySkus finds for the SKUs from
   * paywallConfig.otherSkus().
   */
  public final StateData<Pair> subscriptionPair;

  public PaymentPriceDiscriminationWithBlueGoalsViewModel(UserPropertiesApplier navigator,
      BillingManager billing,
      Analytics dispatcher,
      JourneyData journey,
      RemoteConfig paywallConfig,
      AccessManager subscriptions,
      Scheduler scheduler) {
    super(HeadwayContext.PAYMENT_LANDING);

    this.navigator = navigator;
    this.billing = billing;
    this.dispatcher = dispatcher;
    this.journey = journey;
    this.paywallConfig = paywallConfig;
    this.restoreEvent = new StateData();
    this.landing = new StateData();
    this.state = new StateData();
    this.showFixedContent = new StateData();
    // Seeded from the journey's life goals at construction and not written again in this class.
    this.lifeGoals = new StateData(journey.getLifeGoal());
    this.subscriptionPair = new StateData();

    // State
    LandingPaywallsKt.update(this, landing, paywallConfig.paymentLanding());
    // Must be set before the subscriptions below, because each receiver copies the current State
    // and writes null if none exists. The default state is AVAILABLE with no subscriptions.
    LandingPaywallsKt.update(this, state, new State());
    // The fixed-content flag is read from config once here and is not updated later in this class.
    LandingPaywallsKt.update(this, showFixedContent, paywallConfig.landingContent().getShowFixedContent());

    // Value from config
    String otherBestSku = paywallConfig.otherSkus().getOtherBest();
    // Both SKUs are read once and passed to the billing query and to PairBySkus alike, so the
    // lookup searches for the SKUs that were requested.
    String otherPopularSku = paywallConfig.otherSkus().getOtherPopular();

    // hadAccess is a snapshot taken once. The purchase filter reads this snapshot, so a user who
    // already had access is sent home now and every later purchase list is ignored.
    boolean hadAccess = subscriptions.hasAccess();
    if (hadAccess) {
      // The constructor still sets up every stream below after this navigation.
      LandingPaywallsKt.navigate(this, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
    }

    // Events
    addDisposable(this.billing.purchases().filter(list -> !hadAccess && (Boolean) NotEmpty.INSTANCE.invoke(list)).firstElement()
        .map(FirstSku.INSTANCE::invoke)
        .doOnSuccess(new PurchaseLogger()::invoke)
        .doOnSuccess(new SubscriptionStartLogger()::invoke)
        .subscribe(new PostPurchaseNavigation()::invoke));

    // observeOn moves PairBySkus and the receiver onto the given scheduler. If either SKU is
    // absent, PairBySkus throws and the empty error handler ends this stream with subscriptionPair
    // unchanged.
    addDisposable(this.billing.subscriptionPair(otherBestSku, otherPopularSku).observeOn(scheduler)
        .map(new PairBySkus(otherBestSku, otherPopularSku)::invoke)
        .subscribe(new OtherSubscriptionsReceiver()::invoke, error -> { }));

    // Filtering before the find keeps FindBySkuMatch from throwing. For example, with productId B
    // the list [A, B] passes and maps to B, while [A] is dropped.
    String productId = paywallConfig.discountOffer().getProductId();
    ContainsSkuMatch containsTrial = new ContainsSkuMatch(productId);
    addDisposable(this.billing.subscriptions(productId).observeOn(scheduler)
        .filter(list -> (Boolean) containsTrial.invoke(list))
        .map(new FindBySkuMatch(productId)::invoke)
        .subscribe(new TrialSubscriptionReceiver()::invoke, error -> { }));

    // Same filter-then-find shape as the trial stream, but the found subscription goes to
    // DiscountSubscriptionReceiver, which replaces only discountSubscription.
    String discountedProductId = paywallConfig.discountOffer().getDiscountedProductId();
    ContainsSku containsDiscount = new ContainsSku(discountedProductId);
    addDisposable(this.billing.subscriptions(discountedProductId).observeOn(scheduler)
        .filter(list -> (Boolean) containsDiscount.invoke(list))
        .map(new FindBySku(discountedProductId)::invoke)
        .subscribe(new DiscountSubscriptionReceiver()::invoke, error -> { }));

    // StatusMapper and LandingStepsKt.isCancelled run on the emitting thread, before observeOn;
    // only statuses judged cancelled are moved to the scheduler and reach CancelStatusReceiver.
    addDisposable(subscriptions.subscriptionStatus().filter(status -> LandingStepsKt.isCancelled((SubscriptionStatus) StatusMapper.INSTANCE.invoke(status)))
        .observeOn(scheduler)
        .subscribe(new CancelStatusReceiver()::invoke));

    // Every response code is logged as a BillingCodeEvent, with no filtering.
    addDisposable(this.billing.responseCodes().observeOn(scheduler)
        .subscribe(new BillingCodeLogger()::invoke));

    // Each restore request replaces restoreEvent with a new Object.
    addDisposable(this.billing.restoreRequests().observeOn(scheduler)
        .subscribe(new RestoreReceiver()::invoke));
  }

  @Override
  public void onCreate() {
    // Both analytics events are logged before navigator.applyProperties(true) is called.
    dispatcher.log(new PaywallViewEvent(getHeadwayContext(), false, null, 0));
    dispatcher.log(new ScreenActionEvent(getHeadwayContext(), 2));

    navigator.applyProperties(true);
  }

  /**
   * The fields are final, so every change builds a new State through copy(). Both subscriptions
   * start null and are filled in only by the trial and discount receivers.
   */
  public static final class State {
    public final Subscription trialSubscription;
    public final Subscription discountSubscription;
    public final SubscriptionState status;

    /**
     * Mask 7 is 1|2|4; the mask constructor tests only bit 4, which gives status AVAILABLE.
     */
    public State() {
      this((Subscription) null, (Subscription) null, (SubscriptionState) null, 7);
    }

    /**
     * Stores the three values as given; copy() ends with this constructor.
     */
    public State(Subscription trialSubscription,
        Subscription discountSubscription,
        SubscriptionState status) {
      this.trialSubscription = trialSubscription;
      this.discountSubscription = discountSubscription;
      this.status = status;
    }

    // Default-arguments constructor: only the status default is applied
    public State(Subscription trialSubscription, Subscription discountSubscription, SubscriptionState status, int mask) {
      SubscriptionState defaultStatus;
      if ((mask & 4) != 0) {
        defaultStatus = SubscriptionState.AVAILABLE;
      } else {
        defaultStatus = null;
      }
      Checks.checkNotNullParameter(defaultStatus, "status");
      this.trialSubscription = null;
      this.discountSubscription = null;
      this.status = defaultStatus;
    }

    // Copies the state; set mask bits keep the current value
    public static PaymentPriceDiscriminationWithBlueGoalsViewModel.State copy(
        PaymentPriceDiscriminationWithBlueGoalsViewModel.State state,
        Subscription trialSubscription,
        Subscription discountSubscription,
        SubscriptionState status,
        int mask) {
      // Bit 1 keeps trialSubscription, bit 2 keeps discountSubscription and bit 4 keeps status.
      // For example, mask 6 (2|4) takes the new trial and keeps the other two, and mask 3 (1|2)
      // keeps both subscriptions and takes the new status.
      if ((mask & 1) != 0) {
        trialSubscription = state.trialSubscription;
      }

      if ((mask & 2) != 0) {
        discountSubscription = state.discountSubscription;
      }

      if ((mask & 4) != 0) {
        status = state.status;
      }

      // The status check runs after masking, so callers may pass a null status whenever bit 4 is
      // set.
      Checks.checkNotNullParameter(status, "status");
      return new PaymentPriceDiscriminationWithBlueGoalsViewModel.State(trialSubscription, discountSubscription, status);
    }

    /**
     * Two States are equal when both subscriptions match under Checks.areEqual and the status is
     * the same instance under ==.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof PaymentPriceDiscriminationWithBlueGoalsViewModel.State)) {
        return false;
      } else {
        PaymentPriceDiscriminationWithBlueGoalsViewModel.State that = (PaymentPriceDiscriminationWithBlueGoalsViewModel.State) other;
        if (!Checks.areEqual(this.trialSubscription, that.trialSubscription)) {
          return false;
        } else if (!Checks.areEqual(this.discountSubscription, that.discountSubscription)) {
          return false;
        } else {
          return this.status == that.status;
        }
      }
    }

    @Override
    public int hashCode() {
      // A null subscription contributes 0. For example, with both null the result is (0*31+0)*31 +
      // status.hashCode(), which equals status.hashCode().
      Subscription trial = this.trialSubscription;
      int discountHash = 0;
      int trialHash;
      if (trial == null) {
        trialHash = 0;
      } else {
        trialHash = trial.hashCode();
      }

      Subscription discount = this.discountSubscription;
      if (discount != null) {
        discountHash = discount.hashCode();
      }

      return (trialHash * 31 + discountHash) * 31 + this.status.hashCode();
    }

    @Override
    public String toString() {
      // String concatenation prints a null field as "null".
      Subscription trial = this.trialSubscription;
      Subscription discount = this.discountSubscription;
      SubscriptionState currentStatus = this.status;
      return "State(trialSubscription=" + trial + ", discountSubscription=" + discount + ", status=" + currentStatus + ")";
    }
  }

  /**
   * Puts a subscription from the discount offer's product-id stream into trialSubscription and
   * keeps the rest of the current State.
   */
  public final class TrialSubscriptionReceiver extends Lambda implements Function1 {
    public TrialSubscriptionReceiver() {
      super(1);
    }

    @Override
    public Object invoke(Object value) {
      Subscription subscription = (Subscription) value;
      StateData data = PaymentPriceDiscriminationWithBlueGoalsViewModel.this.state;
      PaymentPriceDiscriminationWithBlueGoalsViewModel.State current = (PaymentPriceDiscriminationWithBlueGoalsViewModel.State) data.getValue();
      PaymentPriceDiscriminationWithBlueGoalsViewModel.State next;
      // With no current state, null is written rather than a fresh State.
      if (current != null) {
        // Mask 6 keeps discountSubscription and status, so the null arguments passed for them are
        // ignored.
        next = PaymentPriceDiscriminationWithBlueGoalsViewModel.State.copy(current, subscription, (Subscription) null, (SubscriptionState) null, 6);
      } else {
        next = null;
      }

      LandingPaywallsKt.update(PaymentPriceDiscriminationWithBlueGoalsViewModel.this, data, next);
      return Unit.INSTANCE;
    }
  }

  /**
   * Puts a subscription from the discounted-product stream into discountSubscription and keeps the
   * rest of the current State.
   */
  public final class DiscountSubscriptionReceiver extends Lambda implements Function1 {
    public DiscountSubscriptionReceiver() {
      super(1);
    }

    @Override
    public Object invoke(Object value) {
      Subscription subscription = (Subscription) value;
      StateData data = PaymentPriceDiscriminationWithBlueGoalsViewModel.this.state;
      PaymentPriceDiscriminationWithBlueGoalsViewModel.State current = (PaymentPriceDiscriminationWithBlueGoalsViewModel.State) data.getValue();
      PaymentPriceDiscriminationWithBlueGoalsViewModel.State next;
      if (current != null) {
        // Mask 5 (1|4) keeps trialSubscription and status and takes the new discount subscription.
        next = PaymentPriceDiscriminationWithBlueGoalsViewModel.State.copy(current, (Subscription) null, subscription, (SubscriptionState) null, 5);
      } else {
        next = null;
      }

      LandingPaywallsKt.update(PaymentPriceDiscriminationWithBlueGoalsViewModel.this, data, next);
      return Unit.INSTANCE;
    }
  }

  /**
   * Marks the State as canceled once the constructor's filter has judged a status cancelled.
   */
  public final class CancelStatusReceiver extends Lambda implements Function1 {
    public CancelStatusReceiver() {
      super(1);
    }

    @Override
    public Object invoke(Object value) {
      SubscriptionStatus status = (SubscriptionStatus) value;
      StateData data = PaymentPriceDiscriminationWithBlueGoalsViewModel.this.state;
      PaymentPriceDiscriminationWithBlueGoalsViewModel.State current = (PaymentPriceDiscriminationWithBlueGoalsViewModel.State) data.getValue();
      PaymentPriceDiscriminationWithBlueGoalsViewModel.State next;
      if (current != null) {
        // Mask 3 keeps both subscriptions. status becomes CANCELED whatever the incoming value,
        // which is only cast and never read.
        next = PaymentPriceDiscriminationWithBlueGoalsViewModel.State.copy(current, (Subscription) null, (Subscription) null, SubscriptionState.CANCELED, 3);
      } else {
        next = null;
      }

      LandingPaywallsKt.update(PaymentPriceDiscriminationWithBlueGoalsViewModel.this, data, next);
      return Unit.INSTANCE;
    }
  }

  /**
   * Logs each billing response code as a BillingCodeEvent.
   */
  public final class BillingCodeLogger extends Lambda implements Function1 {
    public BillingCodeLogger() {
      super(1);
    }

    @Override
    public Object invoke(Object value) {
      Integer code = (Integer) value;
      Analytics eventDispatcher = PaymentPriceDiscriminationWithBlueGoalsViewModel.this.dispatcher;
      // Kotlin's check throws NullPointerException on a null code before unboxing.
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(code, "it");
      int intValue = code;
      eventDispatcher.log(new BillingCodeEvent(intValue));
      return Unit.INSTANCE;
    }
  }

  /**
   * Turns each billing restore request into a new value on restoreEvent.
   */
  public final class RestoreReceiver extends Lambda implements Function1 {
    public RestoreReceiver() {
      super(1);
    }

    @Override
    public Object invoke(Object value) {
      // A new Object each time, so no two restore values are equal under Object equality.
      Object event = new Object();
      LandingPaywallsKt.update(PaymentPriceDiscriminationWithBlueGoalsViewModel.this, PaymentPriceDiscriminationWithBlueGoalsViewModel.this.restoreEvent, event);
      return Unit.INSTANCE;
    }
  }

  /**
   * First doOnSuccess step: logs a PurchaseSuccessEvent carrying the SKU and a trailing argument 1
   * through LandingStepsKt.logPurchase.
   */
  public final class PurchaseLogger extends Lambda implements Function1 {
    public PurchaseLogger() {
      super(1);
    }

    @Override
    public Object invoke(Object value) {
      String sku = (String) value;
      Analytics eventDispatcher = PaymentPriceDiscriminationWithBlueGoalsViewModel.this.dispatcher;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sku, "it");
      LandingStepsKt.logPurchase(eventDispatcher, new PurchaseSuccessEvent(getHeadwayContext(), sku, 1));
      return Unit.INSTANCE;
    }
  }

  /**
   * Second doOnSuccess step: logs a PurchaseSuccessEvent with the SKU directly on the dispatcher,
   * after PurchaseLogger has run.
   */
  public final class SubscriptionStartLogger extends Lambda implements Function1 {
    public SubscriptionStartLogger() {
      super(1);
    }

    @Override
    public Object invoke(Object value) {
      String sku = (String) value;
      Analytics eventDispatcher = PaymentPriceDiscriminationWithBlueGoalsViewModel.this.dispatcher;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sku, "it");
      eventDispatcher.log(new PurchaseSuccessEvent(getHeadwayContext(), sku));
      return Unit.INSTANCE;
    }
  }

  /**
   * Runs at most once, after both loggers, because the purchase chain takes only the first
   * accepted element.
   */
  public final class PostPurchaseNavigation extends Lambda implements Function1 {
    public PostPurchaseNavigation() {
      super(1);
    }

    @Override
    public Object invoke(Object value) {
      String sku = (String) value;
      PaymentPriceDiscriminationWithBlueGoalsViewModel model = PaymentPriceDiscriminationWithBlueGoalsViewModel.this;
      // The SKU is not used here; the target depends only on the greetings flag in config.
      if (model.paywallConfig.greetingsConfig().getShowGreetings()) {
        LandingPaywallsKt.navigate(model, GreetingsNavigation.toGreetings(model));
      } else {
        LandingPaywallsKt.navigate(model, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
      }

      return Unit.INSTANCE;
    }
  }

  /**
   * Stores each Pair from PairBySkus in subscriptionPair, replacing any earlier Pair.
   */
  public final class OtherSubscriptionsReceiver extends Lambda implements Function1 {
    public OtherSubscriptionsReceiver() {
      super(1);
    }

    @Override
    public Object invoke(Object value) {
      Pair pair = (Pair) value;
      LandingPaywallsKt.update(PaymentPriceDiscriminationWithBlueGoalsViewModel.this, PaymentPriceDiscriminationWithBlueGoalsViewModel.this.subscriptionPair, pair);
      return Unit.INSTANCE;
    }
  }
}
