/*
 * Drives the payment landing screen that lists life goals. The constructor fills LiveState fields
 * for the view and subscribes to billing, config and access streams, registering each subscription
 * with addDisposable. A completed purchase runs through logging and tracking steps into navigation
 * to greetings or home, and then the purchase subscription is disposed. Two subscription lookups
 * fill the paired offers and the main single offer, while a cancelled status changes the state.
 * Billing response codes are tracked, and restore requests are signalled to the view. onResume
 * tracks paywall and screen events.
 */
package com.miretra.books.presentation.screens.landing.payment_progress.list_goals;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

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

import kotlin.Unit;

public final class PaymentInitialProgressWithListOfGoalsViewModel extends BaseViewModel {
    public final UserPropertiesApplier navigator;
    /**
     * Supplies the purchases, subscription lists, response codes and restore requests that the
     * constructor subscribes to.
     */
    public final BillingManager productRepository;
    /**
     * Provides the landing, the paywall SKUs, the main single SKU and the greetings switch;
     * GreetingsRouter and the main-SKU steps read it again when values arrive.
     */
    public final RemoteConfig userProfileManager;
    public final JourneyData journeyData;
    public final Analytics eventDispatcher;
    /**
     * Gets a value only when the main single SKU is found in its lookup result.
     */
    public final LiveState<Subscription> subscriptionLiveData = new LiveState<>();
    public final LiveState<PaymentLanding> paymentLandingLiveData = new LiveState<>();
    public final LiveState<Object> updateLiveData = new LiveState<>();
    public final LiveState<SubscriptionState> stateLiveData = new LiveState<>();
    public final LiveState<List<JourneyData.LifeGoal>> lifeGoalLiveData;
    /**
     * Holds the otherBest and otherPopular subscriptions, in that order, once both are found.
     */
    public final LiveState<Pair<Subscription, Subscription>> pairLiveData = new LiveState<>();

    // subscription to completed purchases, disposed once the user is sent on
    public Disposable disposable;

    public PaymentInitialProgressWithListOfGoalsViewModel(
            UserPropertiesApplier navigator,
            BillingManager productRepository,
            RemoteConfig userProfileManager,
            JourneyData journeyData,
            Analytics dispatcher,
            AccessManager subscriptionManager,
            Scheduler worker
    ) {
        super(HeadwayContext.PAYMENT_LANDING);
        this.navigator = navigator;
        this.productRepository = productRepository;
        this.userProfileManager = userProfileManager;
        this.journeyData = journeyData;
        eventDispatcher = dispatcher;
        // Reads the life goals from journeyData, which is assigned just above.
        lifeGoalLiveData = new LiveState<>(this.journeyData.getLifeGoal());

        // set values
        LandingPaywallsKt.update(this, paymentLandingLiveData, userProfileManager.paymentLanding());
        // The state starts as AVAILABLE; only StatusCanceler changes it, to CANCELED.
        LandingPaywallsKt.update(this, stateLiveData, SubscriptionState.AVAILABLE);

        // These SKUs are read once here and are used both for the lookup request and by the pair
        // mapper that picks results out of it.
        String otherBestSku = userProfileManager.paymentConfig().getOtherBest();
        String otherPopularSku = userProfileManager.paymentConfig().getOtherPopular();

        boolean hadAccess = subscriptionManager.hasAccess();
        // A user who already has access goes straight to the home discover screen, and the
        // purchase chain below cannot navigate a second time.
        if (hadAccess) {
            LandingPaywallsKt.navigate(this, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
            Disposable current = disposable;
            if (current != null) {
                current.dispose();
            }
        }

        // reacts to the first non-empty list of purchases
        io.reactivex.rxjava3.core.Observable<?> purchases = productRepository.purchases();
        IsNotEmptyPredicate notEmpty = IsNotEmptyPredicate.INSTANCE;
        // With hadAccess true every list is dropped. Otherwise firstElement takes only the first
        // non-empty purchase list and ends the upstream subscription.
        Maybe<?> firstPurchases = purchases.filter(list -> !hadAccess && (Boolean) notEmpty.invoke(list)).firstElement();
        FirstSkuMapper firstSku = FirstSkuMapper.INSTANCE;
        // The single value from here on is the SKU of the first purchase in that list.
        Maybe<Object> purchasedSku = firstPurchases.map(firstSku::invoke);
        final class BookOpener extends Lambda implements Function1 {
            public BookOpener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String s = (String) o;
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                LandingStepsKt.logPurchase(model.eventDispatcher, new PurchaseSuccessEvent(model.getHeadwayContext(), s, 1));
                return Unit.INSTANCE;
            }
        }
        BookOpener bookOpener = new BookOpener();
        // The doOnSuccess steps run in chain order before the subscriber: logPurchase first, then
        // track, then navigation.
        Maybe<Object> trackedSku = purchasedSku.doOnSuccess(bookOpener::invoke);
        // logs the purchased sku
        final class PlanTracker extends Lambda implements Function1 {
            public PlanTracker() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String s = (String) o;
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                model.eventDispatcher.track(new PurchaseSuccessEvent(model.getHeadwayContext(), s));
                return Unit.INSTANCE;
            }
        }
        PlanTracker planTracker = new PlanTracker();
        final class GreetingsRouter extends Lambda implements Function1 {
            public GreetingsRouter() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String s = (String) o;
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                // The greetings switch is read when the purchase arrives, not at construction.
                if (model.userProfileManager.greetingsConfig().getShowGreetings()) {
                    LandingPaywallsKt.navigate(model, GreetingsNavigation.toGreetings(model));
                } else {
                    LandingPaywallsKt.navigate(model, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
                }
                // Ends the purchase chain that invoked this router.
                Disposable current = model.disposable;
                if (current != null) {
                    current.dispose();
                }
                return Unit.INSTANCE;
            }
        }
        Maybe<Object> nextStep = trackedSku.doOnSuccess(planTracker::invoke);
        GreetingsRouter greetingsRouter = new GreetingsRouter();
        // The field is assigned only here, so it stays null for all earlier code in the
        // constructor.
        disposable = nextStep.subscribe(greetingsRouter::invoke);
        addDisposable(disposable);

        // Lookup results are delivered on the worker scheduler passed to the constructor.
        io.reactivex.rxjava3.core.Single<List<Subscription>> pairSource = productRepository.subscriptions(otherBestSku, otherPopularSku).observeOn(worker);
        FindSubscriptionPairMapper pairMapper = new FindSubscriptionPairMapper(otherBestSku, otherPopularSku);
        // The mapper throws NoSuchElementException when either SKU is absent, which turns the
        // Single into an error.
        io.reactivex.rxjava3.core.Single<Object> observableZip = pairSource.map(pairMapper::invoke);
        final class ConfigUpdater extends Lambda implements Function1 {
            public ConfigUpdater() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Pair<Subscription, Subscription> pair = (Pair<Subscription, Subscription>) o;
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                LandingPaywallsKt.update(model, model.pairLiveData, pair);
                return Unit.INSTANCE;
            }
        }
        ConfigUpdater configUpdater = new ConfigUpdater();
        // The empty error handler absorbs lookup failures and missing SKUs, so pairLiveData just
        // keeps no value; without a handler, RxJava would route the error to its global handler.
        Disposable pairDisposable = observableZip.subscribe(configUpdater::invoke, error -> { });
        addDisposable(pairDisposable);

        // Only the main single SKU is requested here.
        io.reactivex.rxjava3.core.Single<List<Subscription>> mainSource = productRepository.subscriptions(userProfileManager.paymentConfig().getMainSingle()).observeOn(worker);
        final class ContainsSkuChecker extends Lambda implements Function1 {
            public ContainsSkuChecker() {
                super(1);
            }

            /**
             * Returns true at the first element whose SKU equals the main single SKU, which is
             * read again for each element, and false for an empty list or when no element matches.
             * For example, a list of [other, main] checks other, then matches main and returns
             * true.
             */
            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                boolean empty = list.isEmpty();
                boolean found = false;
                if (!empty) {
                    Iterator iterator = list.iterator();
                    String sku;
                    do {
                        if (!iterator.hasNext()) {
                            return found;
                        }
                        sku = ((Subscription) iterator.next()).getSku();
                    } while (!sku.equals(model.userProfileManager.paymentConfig().getMainSingle()));
                    found = true;
                }
                return found;
            }
        }
        ContainsSkuChecker containsChecker = new ContainsSkuChecker();
        // The filter turns the Single into a Maybe that completes without a value when the checker
        // rejects the list, so FirstMatchingSubscription only sees lists that the checker
        // accepted.
        Maybe<List<Subscription>> mainFiltered = mainSource.filter(list -> (Boolean) containsChecker.invoke(list));
        final class FirstMatchingSubscription extends Lambda implements Function1 {
            public FirstMatchingSubscription() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Returns the first subscription whose SKU equals the main single SKU, reading the
                // config again for each element.
                Iterable iterable = (List) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "it");
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                for (Subscription subscription : (Iterable<Subscription>) iterable) {
                    String sku = subscription.getSku();
                    if (sku.equals(model.userProfileManager.paymentConfig().getMainSingle())) {
                        return subscription;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        FirstMatchingSubscription firstMatching = new FirstMatchingSubscription();
        Maybe<Object> mainSubscription = mainFiltered.map(firstMatching::invoke);
        final class SubscriptionUpdater extends Lambda implements Function1 {
            public SubscriptionUpdater() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Subscription subscription = (Subscription) o;
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                LandingPaywallsKt.update(model, model.subscriptionLiveData, subscription);
                return Unit.INSTANCE;
            }
        }
        SubscriptionUpdater subscriptionUpdater = new SubscriptionUpdater();
        // Errors are ignored, so subscriptionLiveData stays unset if the lookup fails.
        Disposable subscriptionDisposable = mainSubscription.subscribe(subscriptionUpdater::invoke, error -> { });
        addDisposable(subscriptionDisposable);

        io.reactivex.rxjava3.core.Observable<SubscriptionStatus> statusUpdates = subscriptionManager.subscriptionStatus();
        IdentityStatusMapper statusIdentity = IdentityStatusMapper.INSTANCE;
        // Keeps only the statuses for which LandingStepsKt.isCancelled returns true.
        io.reactivex.rxjava3.core.Observable<SubscriptionStatus> statusSource = statusUpdates.filter(status -> LandingStepsKt.isCancelled((SubscriptionStatus) statusIdentity.invoke(status)));
        final class StatusCanceler extends Lambda implements Function1 {
            public StatusCanceler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                SubscriptionStatus status = (SubscriptionStatus) o;
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                // Nothing in this class sets the state back to AVAILABLE after this.
                LandingPaywallsKt.update(model, model.stateLiveData, SubscriptionState.CANCELED);
                return Unit.INSTANCE;
            }
        }
        StatusCanceler statusCanceler = new StatusCanceler();
        Disposable statusDisposable = statusSource.observeOn(worker).subscribe(statusCanceler::invoke);
        addDisposable(statusDisposable);

        ScoreEmitter scoreEmitter = new ScoreEmitter();
        Disposable scoreDisposable = productRepository.responseCodes().observeOn(worker).subscribe(scoreEmitter::invoke);
        addDisposable(scoreDisposable);

        UpdateTrigger updateTrigger = new UpdateTrigger();
        Disposable refreshDisposable = productRepository.restoreRequests().observeOn(worker).subscribe(updateTrigger::invoke);
        addDisposable(refreshDisposable);
    }
    /**
     * Tracks each billing response code as a BillingCodeEvent; a null code fails the not-null
     * check before it is unboxed.
     */
    final class ScoreEmitter extends Lambda implements Function1 {
        public ScoreEmitter() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Integer integer = (Integer) o;
            Analytics tracker = PaymentInitialProgressWithListOfGoalsViewModel.this.eventDispatcher;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(integer, "it");
            int intValue = integer;
            tracker.track(new BillingCodeEvent(intValue));
            return Unit.INSTANCE;
        }
    }
    /**
     * Posts a new Object on each restore request, so every request gives a distinct value in
     * updateLiveData.
     */
    final class UpdateTrigger extends Lambda implements Function1 {
        public UpdateTrigger() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Unit unit = (Unit) o;
            PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
            LandingPaywallsKt.update(model, model.updateLiveData, new Object());
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onResume() {
        // Each time the screen is shown, the paywall view and screen events are tracked and the
        // user is marked as having seen a paywall.
        eventDispatcher.track(new PaywallViewEvent(getHeadwayContext(), false, null, 0));
        eventDispatcher.track(new ScreenActionEvent(getHeadwayContext(), 2));
        // Passes true to the user-properties applier on every resume, not only on the first
        // showing.
        navigator.applyProperties(true);
    }
}
