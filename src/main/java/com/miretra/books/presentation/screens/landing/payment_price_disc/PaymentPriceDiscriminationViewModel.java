/*
 * Drives a payment landing screen by seeding screen values from remote config and then wiring
 * billing and session streams into LiveState holders that the screen observes. Trial and
 * discounted subscriptions are fetched by SKU and filtered so that only responses containing the
 * SKU continue. The lookup result is then merged into the immutable State through State.copy,
 * which keeps every field the update does not touch. A best/popular subscription pair is published
 * separately. The first purchase result sends two analytics events and then navigates to greetings
 * or home. Every stream subscription is handed to addDisposable.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.PaymentLanding;
import project.presentation.BaseViewModel;

import unnamed.BillingClientWrapper;
import unnamed.Cancellable;
import unnamed.Checks;
import unnamed.DaysCountEvent;
import unnamed.EventTracker;
import unnamed.EventTrackerExtensions;
import unnamed.FilteredFlow;
import unnamed.FilteredResult;
import unnamed.GreetingsNavigation;
import unnamed.HomeNavigation;
import unnamed.LambdaAction;
import unnamed.LambdaCondition;
import unnamed.LambdaConsumer;
import unnamed.LambdaConverter;
import unnamed.LambdaFilter;
import unnamed.LambdaFunction;
import unnamed.LambdaMapper;
import unnamed.LambdaPredicate;
import unnamed.LambdaTest;
import unnamed.LambdaTransform;
import unnamed.LandingProgress;
import unnamed.LiveState;
import unnamed.MappedResult;
import unnamed.MappedSingle;
import unnamed.OptionalResult;
import unnamed.PaymentViewEvent;
import unnamed.PurchaseCompletedEvent;
import unnamed.PurchaseState;
import unnamed.RemoteConfigProvider;
import unnamed.RxSubscribers;
import kotlin.jvm.functions.Function1;
import unnamed.SingleResult;
import unnamed.SubscriptionPurchasedEvent;
import unnamed.UserSession;
import kotlin.Pair;
import unnamed.ViewScreenEvent;
import unnamed.VoidResult;
import unnamed.WorkScheduler;

public final class PaymentPriceDiscriminationViewModel extends BaseViewModel {

    public final LandingProgress progressController;
    public final BillingClientWrapper billingRepository;
    public final RemoteConfigProvider remoteConfig;
    public final EventTracker eventBus;
    public final LiveState<PaymentLanding> landing;
    /**
     * Carries no data: each billing refresh stores a fresh Object, so observers get a value
     * unequal to the previous one.
     */
    public final LiveState<Object> refreshSignal;
    /**
     * Holds the trial subscription, discount subscription and purchase status. It is seeded with a
     * default State before any stream below is subscribed.
     */
    public final LiveState<State> state;
    public final LiveState<Boolean> showFixedContent;
    /**
     * Holds a Pair of (best, popular) subscriptions in that order, built by
     * PairSubscriptionsMapper.
     */
    public final LiveState<Pair> subscriptionPair;
    /**
     * Handle of the purchase subscription, which the navigation callback cancels after it
     * navigates.
     */
    public Cancellable navigationDisposable;

    /**
     * All work happens here: values are seeded, then each stream is subscribed. The session and
     * scheduler are used only in this constructor and are not stored.
     */
    public PaymentPriceDiscriminationViewModel(
            LandingProgress progressController, BillingClientWrapper billingRepository, RemoteConfigProvider remoteConfig,
            EventTracker eventBus,
            UserSession session,
            WorkScheduler ioScheduler) {
        super(HeadwayContext.PAYMENT_LANDING);

        this.refreshSignal = new LiveState<>();
        this.landing = new LiveState<>();
        this.state = new LiveState<>();
        this.showFixedContent = new LiveState<>();
        this.subscriptionPair = new LiveState<>();

        this.progressController = progressController;
        this.billingRepository = billingRepository;
        this.remoteConfig = remoteConfig;
        this.eventBus = eventBus;

        // State must be seeded at this point, because each update callback below copies the
        // current value and stores null when there is none.
        update(landing, remoteConfig.paymentLanding());
        update(state, new State());
        update(showFixedContent, remoteConfig.landingConfig().getShowFixedContent());

        // Get IDs
        var bestId = remoteConfig.otherProductsConfig().getOtherBest();
        var popularId = remoteConfig.otherProductsConfig().getOtherPopular();

        // Skip the landing when the session check passes
        if (session.hasActiveSubscription()) {
            // The constructor keeps going after this navigation and still subscribes every stream
            // below.
            navigate(HomeNavigation.toHome(this, HomeScreen.DISCOVER, false, 2));
            if (navigationDisposable != null) {
                navigationDisposable.cancel();
            }
        }

        // Observe purchases changes
        {
            // Only non-empty purchase lists pass the filter. firstItem narrows the flow to an
            // optional result, and FirstSkuMapper then reduces the list to its first purchase's
            // SKU.
            OptionalResult firstPurchase = new FilteredFlow<>(billingRepository.purchases(),
                    new LambdaPredicate(NotEmptyFilter.INSTANCE, 14)).firstItem();
            OptionalResult onPurchases = new MappedResult<>(firstPurchase,
                    new LambdaMapper(FirstSkuMapper.INSTANCE, 18));

            // This consumer and the next are chained ahead of the navigation callback. This one
            // sends SubscriptionPurchasedEvent, the other tracks PurchaseCompletedEvent, and both
            // carry the SKU cast to String.
            Function1 action = sku -> {
                Checks.checkExpressionNotNull(sku, "it");
                EventTrackerExtensions.sendEvent(eventBus, new SubscriptionPurchasedEvent(screenContext, (String) sku));
                return VoidResult.INSTANCE;
            };
            Function1 event = sku -> {
                Checks.checkExpressionNotNull(sku, "it");
                eventBus.track(new PurchaseCompletedEvent(screenContext, (String) sku));
                return VoidResult.INSTANCE;
            };
            // The greetings switch is read from remote config when the purchase arrives, not at
            // construction.
            Function1 navigation = sku -> {
                if (remoteConfig.greetingsConfig().getShowGreetings()) {
                    navigate(GreetingsNavigation.toGreetings(this));
                } else {
                    navigate(HomeNavigation.toHome(this, HomeScreen.DISCOVER, false, 2));
                }

                // Cancelling after navigating stops this subscription from handling further
                // purchase results.
                if (navigationDisposable != null) {
                    navigationDisposable.cancel();
                }
                return VoidResult.INSTANCE;
            };

            // Setup
            navigationDisposable = RxSubscribers.subscribeMaybe(onPurchases
                    .doOnResult(new LambdaConsumer(action, 11))
                    .doOnResult(new LambdaAction(event, 16)), navigation);
            // The handle is stored in navigationDisposable as well as added here, so the
            // navigation callback can cancel it directly.
            addDisposable(navigationDisposable);
        }

        // Observe subscription pair
        SingleResult pairRequest = billingRepository.subscriptions(bestId, popularId).runOn(ioScheduler);
        // The mapper throws unless both SKUs are in the response, so subscriptionPair receives
        // only complete pairs.
        addDisposable(RxSubscribers.subscribeSingle(new MappedSingle<>(pairRequest,
                        new LambdaFunction(new PairSubscriptionsMapper(bestId, popularId), 15)),
                pair -> {
                    update(subscriptionPair, (Pair) pair);
                    return VoidResult.INSTANCE;
                }));

        // Observe trial subscription
        var trialId = remoteConfig.productsConfig().getProductId();
        {
            SingleResult trialRequest = billingRepository.subscriptions(trialId).runOn(ioScheduler);
            // The filter drops responses lacking the trial SKU, so FindProductSubscription, which
            // throws when nothing matches, sees only lists that hold a match.
            FilteredResult trialSubscription = new FilteredResult<>(trialRequest,
                    new LambdaTest(new ContainsProductSku(trialId), 12));

            // Setup
            addDisposable(RxSubscribers.subscribeMaybe(new MappedResult<>(trialSubscription,
                            new LambdaTransform(new FindProductSubscription(trialId), 15)),
                    subscription -> {
                        var currentState = (State) state.getValue();
                        // Keep value 6 sets bits 2 and 4, so discountSubscription and status come
                        // from the current state and only trialSubscription takes the fetched
                        // value.
                        update(state, currentState == null
                                ? null
                                : State.copy(currentState, (Subscription) subscription, null, null, 6));
                        return VoidResult.INSTANCE;
                    }));
        }

        // Observe discount subscription
        var discountedId = remoteConfig.productsConfig().getDiscountedProductId();
        {
            SingleResult discountRequest = billingRepository.subscriptions(discountedId).runOn(ioScheduler);
            // Follows the same filter-then-find pattern as the trial branch, keyed by the
            // discounted SKU instead.
            FilteredResult discountSubscription = new FilteredResult<>(discountRequest,
                    new LambdaCondition(new ContainsDiscountSku(discountedId), 12));

            // Setup
            addDisposable(RxSubscribers.subscribeMaybe(new MappedResult<>(discountSubscription,
                            new LambdaConverter(new FindDiscountSubscription(discountedId), 10)),
                    subscription -> {
                        var currentState = (State) state.getValue();
                        // Keep value 5 sets bits 1 and 4, so trialSubscription and status stay as
                        // they are while discountSubscription is replaced.
                        update(state, currentState == null
                                ? null
                                : State.copy(currentState, null, (Subscription) subscription, null, 5));
                        return VoidResult.INSTANCE;
                    }));
        }

        // Observe current subscription status
        addDisposable(RxSubscribers.subscribeFlow(new FilteredFlow<>(session.subscriptionStatus(),
                        new LambdaFilter(StatusSelector.INSTANCE, 9)).receiveOn(ioScheduler),
                status -> {
                    var currentState = (State) state.getValue();
                    // Keep value 3 sets bits 1 and 2, so both subscriptions are kept and status
                    // becomes CANCELED. This happens for any status that StatusSelector lets
                    // through, because the value itself is not inspected here.
                    update(state, currentState == null
                            ? null
                            : State.copy(currentState, null, null, PurchaseState.CANCELED, 3));
                    return VoidResult.INSTANCE;
                }));

        // Each day count from billing is forwarded as a DaysCountEvent with the count cast to
        // Integer.
        addDisposable(RxSubscribers.subscribeStream(billingRepository.dayCounts().deliverOn(ioScheduler),
                numberOfDays -> {
                    Checks.checkExpressionNotNull(numberOfDays, "it");
                    eventBus.track(new DaysCountEvent((Integer) numberOfDays));
                    return VoidResult.INSTANCE;
                }));

        // The refresh payload is ignored, and the callback only replaces refreshSignal's value.
        addDisposable(RxSubscribers.subscribeStream(
                billingRepository.refreshes()
                        .deliverOn(ioScheduler),
                unit -> {
                    update(refreshSignal, new Object()); // Refresh screen
                    return VoidResult.INSTANCE;
                }));
    }

    @Override
    public void onScreenShown() {
        // These two view events are tracked on every call, and each call sets the landing progress
        // to completed again.
        eventBus.track(new ViewScreenEvent(headwayContext, false, true, null, 8));
        eventBus.track(new PaymentViewEvent(headwayContext));
        this.progressController.setCompleted(true);
    }

    /**
     * Immutable snapshot of the screen. Every update builds a new instance through copy, so equals
     * compares all three fields to detect change.
     */
    public static final class State {
        public final Subscription trialSubscription;
        public final Subscription discountSubscription;
        public final PurchaseState status;

        /**
         * Default value with no subscriptions loaded yet and a status of AVAILABLE.
         */
        public State() {
            this(null, null, PurchaseState.AVAILABLE);
        }

        /**
         * Stores the arguments as given, with no not-null check on status, unlike the flagged
         * constructor and copy.
         */
        public State(Subscription trialSubscription,
                     Subscription discountSubscription,
                     PurchaseState status) {
            this.trialSubscription = trialSubscription;
            this.discountSubscription = discountSubscription;
            this.status = status;
        }

        // Bit 4 of defaults replaces the status with AVAILABLE
        public State(Subscription trialSubscription,
                     Subscription discountSubscription,
                     PurchaseState status,
                     int defaults) {
            // For example, defaults 4 or 6 give AVAILABLE whatever status was passed, while
            // defaults 0 or 3 keep the argument, which then goes through the not-null check.
            PurchaseState resolvedStatus = (defaults & 4) != 0 ? PurchaseState.AVAILABLE : status;
            Checks.checkParameterNotNull(resolvedStatus, "status");
            this.trialSubscription = trialSubscription;
            this.discountSubscription = discountSubscription;
            this.status = resolvedStatus;
        }

        // Bits 1, 2 and 4 of keep take the value from the given state instead of the argument
        public static State copy(State state, Subscription trialSubscription, Subscription discountSubscription,
                                 PurchaseState status, int keep) {
            if ((keep & 1) != 0) {
                trialSubscription = state.trialSubscription;
            }
            if ((keep & 2) != 0) {
                discountSubscription = state.discountSubscription;
            }
            if ((keep & 4) != 0) {
                status = state.status;
            }
            // The check runs after the keep bits are applied, so a null status argument passes
            // when bit 4 is set. For example, copy(s, t, null, null, 6) takes status from s.
            Checks.checkParameterNotNull(status, "status");
            return new State(trialSubscription, discountSubscription, status);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof State)) return false;
            State state = (State) o;
            if (!Checks.areEqual(trialSubscription, state.trialSubscription))
                return false;
            if (!Checks.areEqual(discountSubscription, state.discountSubscription))
                return false;
            // Status values compare with ==, while the subscriptions compare through
            // Checks.areEqual.
            return status == state.status;
        }

        @Override
        public int hashCode() {
            // Null subscriptions contribute 0, and status is dereferenced directly.
            int result = trialSubscription == null ? 0 : trialSubscription.hashCode();
            result = 31 * result + (discountSubscription == null ? 0 : discountSubscription.hashCode());
            result = 31 * result + status.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "State(trialSubscription=" + trialSubscription + ", discountSubscription="
                    + discountSubscription + ", status=" + status + ")";
        }
    }
}
