/*
 * Drives the price-discrimination landing screen. The constructor seeds LiveState values from
 * RemoteConfig and JourneyData and goes straight to home if the session is already active. It then
 * subscribes to billing and session streams, whose inner-class handlers either write LiveState
 * fields or log analytics. Trial and discount subscriptions and the cancel status are merged into
 * one immutable State through copy$default bit masks. The first non-empty purchase list logs two
 * events and then navigates to greetings or home, and onStart logs the paywall view and applies
 * user properties.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.JourneyData;
import project.entity.system.PaymentLanding;
import project.entity.user.SubscriptionStatus;
import project.presentation.BaseViewModel;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import project.entity.user.SubscriptionStatus;
import unnamed.AccessManager;
import unnamed.Analytics;
import unnamed.BillingCodeEvent;
import unnamed.BillingManager;
import unnamed.GreetingsNavigation;
import unnamed.LandingPaywallsKt;
import unnamed.LandingStepsKt;
import unnamed.LiveState;
import unnamed.PaywallViewEvent;
import unnamed.PurchaseSuccessEvent;
import unnamed.RemoteConfig;
import unnamed.ScreenActionEvent;
import unnamed.SubscriptionState;
import unnamed.UserPropertiesApplier;
import unnamed.SessionManager;


/**
 * Landing-screen view model for the price-discrimination offer. Every stream below is registered
 * through addDisposable, and all observable values change through LandingPaywallsKt.update.
 */
public final class PaymentPriceDiscriminationWithListOfGoalsViewModel extends BaseViewModel {
    /**
     * Receives the paywall and screen events from onStart, both purchase events and each billing
     * response code.
     */
    public final Analytics dispatcher;
    /**
     * Source of the purchases, the subscription lists for the pair, trial and discount skus, the
     * response codes and the restore requests.
     */
    public final BillingManager billingService;
    /**
     * Read in the constructor for the initial values and skus, and read again in
     * NavigateAfterPurchase when a purchase arrives, so the greetings flag is taken at that
     * moment.
     */
    public final RemoteConfig config;
    /**
     * Used only in onStart.
     */
    public final UserPropertiesApplier screenController;
    /**
     * Read only to seed lifeGoals.
     */
    public final JourneyData journeyData;

    /**
     * Starts without a value. Each restore request sets it to a fresh Object, which never equals
     * the previous value.
     */
    public final LiveState<Object> paymentTrigger = new LiveState<>();
    public final LiveState<PaymentLanding> paymentLanding = new LiveState<>();
    /**
     * Replaced by copies from the handlers below, never mutated, because State's fields are final.
     */
    public final LiveState<State> state = new LiveState<>();
    public final LiveState<Boolean> showFixedContent = new LiveState<>();
    /**
     * Set once from journeyData through the LiveState constructor rather than through update; no
     * stream changes it afterwards.
     */
    public final LiveState<List<JourneyData.LifeGoal>> lifeGoals;
    /**
     * First holds the best-offer subscription and second the popular one, in the order
     * SubscriptionPairMapper builds them.
     */
    public final LiveState<Pair<Subscription, Subscription>> subscriptionPair = new LiveState<>();

    /**
     * The steps run in order: fields, then initial values, then the early home navigation, then
     * the subscriptions. The handlers read dispatcher, config and state, so those must be in place
     * before any stream is subscribed.
     */
    public PaymentPriceDiscriminationWithListOfGoalsViewModel(UserPropertiesApplier screenController,
                                                              BillingManager billingService,
                                                              Analytics dispatcher,
                                                              JourneyData journeyData,
                                                              RemoteConfig config,
                                                              SessionManager session,
                                                              Scheduler scheduler) {
        super(HeadwayContext.PAYMENT_LANDING);

        // Captures
        this.screenController = screenController;
        this.billingService = billingService;
        this.dispatcher = dispatcher;
        this.journeyData = journeyData;
        this.config = config;

        // Configure state
        LandingPaywallsKt.update(this, paymentLanding, config.getPaymentLanding());
        // new State() gives trial and discount as null and status AVAILABLE. The trial, discount
        // and status handlers copy from this value, and without it they would publish null.
        LandingPaywallsKt.update(this, state, new State());
        LandingPaywallsKt.update(this, showFixedContent, config.landingContent().getShowFixedContent());

        // Populate life goals
        this.lifeGoals = new LiveState<>(journeyData.getLifeGoal());

        // Collect offers
        final var otherBest = config.getSkus().getOtherBest();
        // Both skus are passed to getSubscriptions and to SubscriptionPairMapper, so the request
        // and the lookup use the same pair.
        final var otherPopular = config.getSkus().getOtherPopular();

        // Open home directly when the session is already active
        if (session.isActive()) {
            // The constructor carries on after this navigation, so every stream below is still
            // subscribed.
            LandingPaywallsKt.navigate(this, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
        }

        // Watch purchase events
        ExecuteSkuCommand executeSku = new ExecuteSkuCommand();
        DispatchSkuAction dispatchSku = new DispatchSkuAction();
        NavigateAfterPurchase navigateAfterPurchase = new NavigateAfterPurchase();
        // filter plus firstElement takes only the first non-empty purchase list and then
        // completes, so later purchases are not handled here. Example: emissions [] then [p1, p2]
        // yield p1's sku. That sku goes to logPurchase, then to PurchaseSuccessEvent, then to
        // navigation, in that order. There is no observeOn, so all three run on the thread the
        // purchases stream emits on.
        addDisposable(billingService.getPurchases().filter(list -> (Boolean) NonEmptyListPredicate.INSTANCE.invoke(list)).firstElement()
                .map(FirstSkuMapper.INSTANCE::invoke)
                .doOnSuccess(executeSku::invoke)
                .doOnSuccess(dispatchSku::invoke).subscribe(navigateAfterPurchase::invoke));

        // Collect subscriptions
        UpdateSubscriptionPair updatePair = new UpdateSubscriptionPair();
        // SubscriptionPairMapper throws NoSuchElementException unless the list holds both skus, so
        // only lists that contain both reach updatePair.
        addDisposable(billingService.getSubscriptions(otherBest, otherPopular)
                .observeOn(scheduler).map(new SubscriptionPairMapper(otherBest, otherPopular)::invoke).subscribe(updatePair::invoke));

        // Collect trial sku data
        final var trialSku = config.getPriceDiscrimination().getProductId();
        ContainsProductSkuPredicate containsTrial = new ContainsProductSkuPredicate(trialSku);
        UpdateTrialSubscription updateTrial = new UpdateTrialSubscription();
        // The filter runs before the map and drops lists without the trial sku, so
        // FindProductSubscription's throwing path is never reached here. The result fills
        // trialSubscription.
        addDisposable(billingService.getSubscriptions(trialSku)
                .observeOn(scheduler).filter(list -> (Boolean) containsTrial.invoke(list))
                .map(new FindProductSubscription(trialSku)::invoke).subscribe(updateTrial::invoke));

        // Collect discount sku data
        final var discountSku = config.getPriceDiscrimination().getDiscountedProductId();
        ContainsDiscountSkuPredicate containsDiscount = new ContainsDiscountSkuPredicate(discountSku);
        UpdateDiscountSubscription updateDiscount = new UpdateDiscountSubscription();
        // Same guard as the trial stream. Here the found subscription replaces only
        // discountSubscription.
        addDisposable(billingService.getSubscriptions(discountSku)
                .observeOn(scheduler).filter(list -> (Boolean) containsDiscount.invoke(list))
                .map(new FindDiscountSubscription(discountSku)::invoke).subscribe(updateDiscount::invoke));

        // Collect statuses
        MarkCanceledStatus markCanceled = new MarkCanceledStatus();
        // The filter runs before observeOn, so only cancelled statuses move to the scheduler. Each
        // one sets State's status to CANCELED.
        addDisposable(session.getSubscriptionStatus().filter(status -> LandingStepsKt.isCancelled((SubscriptionStatus) IdentityStatusMapper.INSTANCE.invoke(status)))
                .observeOn(scheduler).subscribe(markCanceled::invoke));
        ForwardIntegerEvent forwardCode = new ForwardIntegerEvent();
        // Each response code is logged as a BillingCodeEvent on the scheduler.
        addDisposable(billingService.responseCodes()
                .observeOn(scheduler).subscribe(forwardCode::invoke));
        ResetPaymentTrigger resetTrigger = new ResetPaymentTrigger();
        // Each restore request pushes a new value into paymentTrigger.
        addDisposable(billingService.restoreRequests()
                .observeOn(scheduler).subscribe(resetTrigger::invoke));
    }

    @Override
    public void onStart() {
        // Both events carry this view model's context. The second passes 2 to ScreenActionEvent,
        // and user properties are applied after the logging.
        this.dispatcher.log(new PaywallViewEvent(getHeadwayContext(), false, null, 0));
        this.dispatcher.log(new ScreenActionEvent(getHeadwayContext(), 2));

        this.screenController.applyProperties(true);
    }

    /**
     * Immutable snapshot of the offer being shown. Changes go through copy$default, and equality
     * covers all three fields.
     */
    public static final class State {

        public final Subscription trialSubscription;
        public final Subscription discountSubscription;
        public final SubscriptionState status;

        public State() {
            // Mask 7 sets every default bit. With the masked constructor below this gives trial
            // and discount as null and status AVAILABLE.
            this(null, null, null, 7);
        }

        // Defaults-mask constructor: only the status default is applied, the subscriptions stay empty
        public State(Subscription subscription, Subscription subscription2, SubscriptionState status, int i) {
            // Bit 4 selects AVAILABLE. When it is clear, defaultStatus stays null and the check on
            // the next line throws.
            SubscriptionState defaultStatus = (i & 4) != 0 ? SubscriptionState.AVAILABLE : null;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultStatus, "status");
            this.trialSubscription = null;
            this.discountSubscription = null;
            this.status = defaultStatus;
        }

        public State(Subscription subscription,
                     Subscription subscription2,
                     SubscriptionState status) {
            this.trialSubscription = subscription;
            this.discountSubscription = subscription2;
            this.status = status;
        }

        /**
         * Each set bit in i keeps the matching field of state in place of the argument: 1 keeps
         * trial, 2 keeps discount, 4 keeps status. Example: mask 6 with a new trial subscription
         * keeps discount and status and replaces trial; mask 3 keeps both subscriptions and takes
         * the new status.
         */
        public static State copy$default(State state,
                                         Subscription subscription,
                                         Subscription subscription2,
                                         SubscriptionState status,
                                         int i) {
            if ((i & 1) != 0) {
                subscription = state.trialSubscription;
            }
            if ((i & 2) != 0) {
                subscription2 = state.discountSubscription;
            }
            if ((i & 4) != 0) {
                status = state.status;
            }
            // With bit 4 set the status comes from state, so a null status argument only fails
            // here when bit 4 is clear.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
            return new State(subscription, subscription2, status);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof State)) {
                return false;
            }
            State state = (State) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.trialSubscription, state.trialSubscription)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.discountSubscription, state.discountSubscription)) {
                return false;
            }
            // The subscriptions are compared with a null-safe equals, but status is compared with
            // ==, by reference.
            return this.status == state.status;
        }

        @Override
        public int hashCode() {
            Subscription subscription = this.trialSubscription;
            int i = 0;
            int hashCode = (subscription == null ? 0 : subscription.hashCode()) * 31;
            Subscription subscription2 = this.discountSubscription;
            if (subscription2 != null) {
                i = subscription2.hashCode();
            }
            // The result is (trialHash * 31 + discountHash) * 31 + statusHash, with 0 for a null
            // subscription, so new State() hashes to status.hashCode() alone.
            return this.status.hashCode() + ((hashCode + i) * 31);
        }

        @Override
        public String toString() {
            Subscription subscription = this.trialSubscription;
            Subscription subscription2 = this.discountSubscription;
            SubscriptionState status = this.status;
            return "State(trialSubscription=" + subscription + ", discountSubscription=" + subscription2 + ", status=" + status + ")";
        }
    }

    /**
     * Second step of the purchase chain: it logs a PurchaseSuccessEvent for the sku under this
     * view model's context.
     */
    final class DispatchSkuAction extends Lambda implements Function1 {
        public DispatchSkuAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            String sku = (String) obj;
            PaymentPriceDiscriminationWithListOfGoalsViewModel.this.dispatcher.log(new PurchaseSuccessEvent(getHeadwayContext(), sku));
            return Unit.INSTANCE;
        }
    }

    /**
     * First step of the purchase chain. It hands a PurchaseSuccessEvent built with an extra
     * argument of 1 to LandingStepsKt.logPurchase instead of logging it directly.
     */
    final class ExecuteSkuCommand extends Lambda implements Function1 {
        public ExecuteSkuCommand() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            String sku = (String) obj;
            LandingStepsKt.logPurchase(PaymentPriceDiscriminationWithListOfGoalsViewModel.this.dispatcher, new PurchaseSuccessEvent(getHeadwayContext(), sku, 1));
            return Unit.INSTANCE;
        }
    }

    /**
     * Ignores the sku it receives. The config greetings flag picks greetings navigation; otherwise
     * it goes home on DISCOVER.
     */
    final class NavigateAfterPurchase extends Lambda implements Function1 {
        public NavigateAfterPurchase() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            PaymentPriceDiscriminationWithListOfGoalsViewModel model = PaymentPriceDiscriminationWithListOfGoalsViewModel.this;
            if (model.config.greetingsConfig().getShowGreetings()) {
                LandingPaywallsKt.navigate(model, GreetingsNavigation.toGreetings(model));
            } else {
                LandingPaywallsKt.navigate(model, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Publishes the pair unchanged, and each emission replaces the previous one.
     */
    final class UpdateSubscriptionPair extends Lambda implements Function1 {
        public UpdateSubscriptionPair() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Pair<Subscription, Subscription> pair = (Pair<Subscription, Subscription>) obj;
            PaymentPriceDiscriminationWithListOfGoalsViewModel paymentPriceDiscriminationWithListOfGoalsViewModel = PaymentPriceDiscriminationWithListOfGoalsViewModel.this;
            LandingPaywallsKt.update(paymentPriceDiscriminationWithListOfGoalsViewModel, paymentPriceDiscriminationWithListOfGoalsViewModel.subscriptionPair, pair);
            return Unit.INSTANCE;
        }
    }

    final class UpdateTrialSubscription extends Lambda implements Function1 {
        public UpdateTrialSubscription() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Subscription subscription = (Subscription) obj;
            LiveState<State> liveState = PaymentPriceDiscriminationWithListOfGoalsViewModel.this.state;
            State state = liveState.getValue();
            // Mask 6 keeps discount and status, so only trialSubscription changes. If state holds
            // no value, null is published instead of a State.
            LandingPaywallsKt.update(PaymentPriceDiscriminationWithListOfGoalsViewModel.this, liveState, state != null ? State.copy$default(state, subscription, null, null, 6) : null);
            return Unit.INSTANCE;
        }
    }

    final class UpdateDiscountSubscription extends Lambda implements Function1 {
        public UpdateDiscountSubscription() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Subscription subscription = (Subscription) obj;
            LiveState<State> liveState = PaymentPriceDiscriminationWithListOfGoalsViewModel.this.state;
            State state = liveState.getValue();
            // Mask 5 keeps trial and status and replaces only discountSubscription; a missing
            // state value gives null.
            LandingPaywallsKt.update(PaymentPriceDiscriminationWithListOfGoalsViewModel.this, liveState, state != null ? State.copy$default(state, null, subscription, null, 5) : null);
            return Unit.INSTANCE;
        }
    }

    final class MarkCanceledStatus extends Lambda implements Function1 {
        public MarkCanceledStatus() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
            LiveState<State> liveState = PaymentPriceDiscriminationWithListOfGoalsViewModel.this.state;
            State state = liveState.getValue();
            // The incoming status is not read, because the stream was already filtered to
            // cancelled ones. Mask 3 keeps both subscriptions, and status becomes CANCELED.
            LandingPaywallsKt.update(PaymentPriceDiscriminationWithListOfGoalsViewModel.this, liveState, state != null ? State.copy$default(state, null, null, SubscriptionState.CANCELED, 3) : null);
            return Unit.INSTANCE;
        }
    }

    final class ForwardIntegerEvent extends Lambda implements Function1 {
        public ForwardIntegerEvent() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Integer num = (Integer) obj;
            Analytics analytics = PaymentPriceDiscriminationWithListOfGoalsViewModel.this.dispatcher;
            // A null code fails this check before anything is logged.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(num, "it");
            analytics.log(new BillingCodeEvent(num.intValue()));
            return Unit.INSTANCE;
        }
    }

    final class ResetPaymentTrigger extends Lambda implements Function1 {
        public ResetPaymentTrigger() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            
            PaymentPriceDiscriminationWithListOfGoalsViewModel paymentPriceDiscriminationWithListOfGoalsViewModel = PaymentPriceDiscriminationWithListOfGoalsViewModel.this;
            // The restore payload is not read; only the fact that a request arrived changes
            // paymentTrigger.
            LandingPaywallsKt.update(paymentPriceDiscriminationWithListOfGoalsViewModel, paymentPriceDiscriminationWithListOfGoalsViewModel.paymentTrigger, new Object());
            return Unit.INSTANCE;
        }
    }

}
