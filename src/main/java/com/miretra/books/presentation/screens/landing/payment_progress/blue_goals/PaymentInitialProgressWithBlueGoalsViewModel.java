/*
 * Drives a payment landing screen: the constructor fills LiveState holders from remote config and
 * journey data, then subscribes to billing and access streams whose handlers update those holders,
 * log analytics and navigate. If the user had no access at construction, the first non-empty
 * purchase list yields a sku that is reported twice, then sends the user to greetings or home. Two
 * subscription lookups fill the best/popular pair and the main subscription. Status, response-code
 * and restore streams set the canceled state, log codes and fire purchase triggers. onResume logs
 * view events and applies user properties.
 */
package com.miretra.books.presentation.screens.landing.payment_progress.blue_goals;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.JourneyData;
import project.entity.system.PaymentLanding;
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


public final class PaymentInitialProgressWithBlueGoalsViewModel extends BaseViewModel {

    /**
     * Holds the subscription whose sku equals the main single sku, and is set only once the main
     * lookup finds one.
     */
    public final LiveState<Subscription> subscriptionLiveData;
    public final LiveState<PaymentLanding> landingLiveData;
    /**
     * Receives a fresh Object on every restore request and carries no data of its own.
     */
    public final LiveState<Object> purchaseTriggerLiveData;
    /**
     * Starts as AVAILABLE and is switched to CANCELED whenever the status stream reports a
     * cancelled status; nothing in this class sets it back.
     */
    public final LiveState<SubscriptionState> subscriptionStateLiveData;

    /**
     * Seeded with journeyData's life goals at construction; nothing in this class updates it
     * afterwards.
     */
    public final LiveState<List<JourneyData.LifeGoal>> lifeGoalsLiveData;
    /**
     * The first element is the otherBest subscription and the second is the otherPopular one, in
     * the order FindSubscriptionPair builds them.
     */
    public final LiveState<Pair<Subscription, Subscription>> subscriptionPairLiveData;

    public final RemoteConfig user;
    public final Analytics eventBus;
    public final JourneyData journeyData;

    public final UserPropertiesApplier flow;
    public final BillingManager billing;
    /**
     * Holds only the purchase chain's subscription, assigned when that chain is subscribed, so
     * PurchaseCompletedHandler can dispose it after navigating.
     */
    public Disposable disposable;

    /**
     * Every stream is subscribed here, so the view model is active from construction on. prefs and
     * ioScheduler are used only during construction and are not kept in fields.
     */
    public PaymentInitialProgressWithBlueGoalsViewModel(UserPropertiesApplier flow,
                                                         BillingManager billing,
                                                         RemoteConfig user,
                                                         JourneyData journeyData,
                                                         Analytics eventBus,
                                                         AccessManager prefs,
                                                         Scheduler ioScheduler) {
        super(HeadwayContext.PAYMENT_LANDING);
        this.flow = flow;
        this.billing = billing;
        this.user = user;
        this.journeyData = journeyData;
        this.eventBus = eventBus;
        this.subscriptionLiveData = new LiveState<>();
        this.landingLiveData = new LiveState<>();
        this.purchaseTriggerLiveData = new LiveState<>();
        this.subscriptionStateLiveData = new LiveState<>();

        this.lifeGoalsLiveData = new LiveState<>(journeyData.getLifeGoal());
        this.subscriptionPairLiveData = new LiveState<>();

        LandingPaywallsKt.update(this, landingLiveData, user.paymentLanding());
        LandingPaywallsKt.update(this, subscriptionStateLiveData, SubscriptionState.AVAILABLE);
        // Both skus are read once here and passed to FindSubscriptionPair, so the pair lookup matches these exact
        // values.
        String otherBest = user.getSkus().getOtherBest();
        String otherPopular = user.getSkus().getOtherPopular();
        // Captured once, and the purchase filter below reads this copy, so access gained later
        // does not change which purchase lists pass.
        boolean hadAccess = prefs.hasAccess();
        if (hadAccess) {
            // With existing access the screen leaves for the discover tab at once.
            LandingPaywallsKt.navigate(this, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
            Disposable dispu = disposable;
            if (dispu != null) {
                dispu.dispose();
            }
        }
        PaymentInitialProgressWithBlueGoalsViewModel$g notEmpty = PaymentInitialProgressWithBlueGoalsViewModel$g.INSTANCE;
        // A list passes only when there was no prior access and the list is non-empty.
        // firstElement then takes just the first such list and completes, so at most one purchase
        // is handled. For example, with emissions [], [p1], [p1, p2], only [p1] is handled.
        Maybe<?> isNotEmpty = billing.purchases().filter(list -> !hadAccess && (Boolean) notEmpty.invoke(list)).firstElement();
        PaymentInitialProgressWithBlueGoalsViewModel$FirstPurchaseSku firstSku = PaymentInitialProgressWithBlueGoalsViewModel$FirstPurchaseSku.INSTANCE;
        // FirstPurchaseSku turns the purchase list into the sku of the PurchaseInfo picked by CollectionsKt.first.
        Maybe<Object> bestOffer = isNotEmpty.map(firstSku::invoke);

        // Reports the sku of the first purchase
        final class PurchaseSkuTracker extends Lambda implements Function1 {
            public PurchaseSkuTracker() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                // Here the count 1 is passed with the sku, while PurchaseSkuLogger logs a
                // PurchaseSuccessEvent without it, so one purchase is reported through both
                // logPurchase and eventBus.log.
                LandingStepsKt.logPurchase(model.eventBus, new PurchaseSuccessEvent(model.getHeadwayContext(), sku, 1));
                return Unit.INSTANCE;
            }
        }
        PurchaseSkuTracker purchaseSkuTracker = new PurchaseSkuTracker();
        // The sku reaches PurchaseSkuTracker through doOnSuccess here, then PurchaseSkuLogger
        // below, before the completion handler.
        Maybe<Object> trackedPurchase = bestOffer.doOnSuccess(purchaseSkuTracker::invoke);

        final class PurchaseSkuLogger extends Lambda implements Function1 {
            public PurchaseSkuLogger() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                model.eventBus.log(new PurchaseSuccessEvent(model.getHeadwayContext(), sku));
                return Unit.INSTANCE;
            }
        }
        PurchaseSkuLogger purchaseSkuLogger = new PurchaseSkuLogger();

        // Leaves the landing once a purchase is made
        final class PurchaseCompletedHandler extends Lambda implements Function1 {
            public PurchaseCompletedHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                // Greetings take precedence when the remote greetings config enables them;
                // otherwise the user goes to the discover tab of home.
                if (model.user.greetingsConfig().getShowGreetings()) {
                    LandingPaywallsKt.navigate(model, GreetingsNavigation.toGreetings(model));
                } else {
                    LandingPaywallsKt.navigate(model, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
                }
                // This is the purchase chain's own subscription, stored in the field when the
                // chain was subscribed.
                Disposable current = model.disposable;
                if (current != null) {
                    current.dispose();
                }
                return Unit.INSTANCE;
            }
        }
        PurchaseCompletedHandler purchaseCompleted = new PurchaseCompletedHandler();
        // The assignment stores the same Disposable that addDisposable receives, and
        // PurchaseCompletedHandler later reads it back through the field.
        addDisposable(disposable = trackedPurchase.doOnSuccess(purchaseSkuLogger::invoke).subscribe(purchaseCompleted::invoke));
        // The pair lookup runs on ioScheduler. If either sku is missing from the result, FindSubscriptionPair
        // throws, and no pair reaches pairHandler.
        io.reactivex.rxjava3.core.Single<List<Subscription>> pairSubscriptions = billing.subscriptions(otherBest, otherPopular)
                .observeOn(ioScheduler);
        PaymentInitialProgressWithBlueGoalsViewModel$FindSubscriptionPair pairMapper = new PaymentInitialProgressWithBlueGoalsViewModel$FindSubscriptionPair(otherBest,
                otherPopular);
        io.reactivex.rxjava3.core.Single<Object> pairSingle = pairSubscriptions.map(pairMapper::invoke);

        final class SubscriptionPairHandler extends Lambda implements Function1 {
            public SubscriptionPairHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Pair<Subscription, Subscription> pair = (Pair<Subscription, Subscription>) o;
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                // Runs at most once, because a Single emits a single value.
                LandingPaywallsKt.update(model, model.subscriptionPairLiveData, pair);
                return Unit.INSTANCE;
            }
        }
        SubscriptionPairHandler pairHandler = new SubscriptionPairHandler();

        subscribePair(pairSingle, pairHandler);

        // The main sku is read here for the request, but the filter and the lookup below call
        // getMainSingle again for each element rather than reuse this value.
        io.reactivex.rxjava3.core.Single<List<Subscription>> mainSubscriptions = billing.subscriptions(user.getSkus().getMainSingle())
                .observeOn(ioScheduler);

        final class HasMainSubscription extends Lambda implements Function1 {
            public HasMainSubscription() {
                super(1);
            }

            /**
             * Returns true as soon as an element's sku equals the main sku, and false for an empty
             * list or a list without a match. For example, with main sku M over [A, M], A keeps
             * the loop going, M ends it, and found becomes true.
             */
            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                boolean empty = list.isEmpty();
                boolean found = false;
                if (!empty) {
                    Iterator iterator = list.iterator();
                    String sku;
                    do {
                        if (!iterator.hasNext()) {
                            // The iterator ran out without a match, so found is still false.
                            return found;
                        }
                        sku = ((Subscription) iterator.next()).getSku();
                    } while (!sku.equals(model.user.getSkus().getMainSingle()));
                    found = true;
                }
                return found;
            }
        }
        HasMainSubscription hasMainSubscription = new HasMainSubscription();
        // Filtering a Single gives a Maybe that completes empty when there is no match, so
        // mainHandler never runs and subscriptionLiveData stays unset.
        Maybe<List<Subscription>> mainFilter = mainSubscriptions.filter(list -> (Boolean) hasMainSubscription.invoke(list));

        final class FindMainSubscription extends Lambda implements Function1 {
            public FindMainSubscription() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Iterable iterable = (List) o;
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                for (Subscription subscription : (Iterable<Subscription>) iterable) {
                    String sku = subscription.getSku();
                    if (sku.equals(model.user.getSkus().getMainSingle())) {
                        return subscription;
                    }
                }
                // Not reached once the filter has passed, as long as getMainSingle returns the
                // same sku in both steps.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        FindMainSubscription findMainSubscription = new FindMainSubscription();

        final class MainSubscriptionHandler extends Lambda implements Function1 {
            public MainSubscriptionHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Subscription subscription = (Subscription) o;
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                LandingPaywallsKt.update(model, model.subscriptionLiveData, subscription);
                return Unit.INSTANCE;
            }
        }
        MainSubscriptionHandler mainHandler = new MainSubscriptionHandler();
        // The empty error consumer drops failures from the main lookup and leaves
        // subscriptionLiveData unchanged.
        addDisposable(mainFilter.map(findMainSubscription::invoke).subscribe(mainHandler::invoke, error -> { }));

        PaymentInitialProgressWithBlueGoalsViewModel$c statusMapper = PaymentInitialProgressWithBlueGoalsViewModel$c.INSTANCE;

        final class SubscriptionCanceledHandler extends Lambda implements Function1 {
            public SubscriptionCanceledHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                LandingPaywallsKt.update(model, model.subscriptionStateLiveData, SubscriptionState.CANCELED);
                return Unit.INSTANCE;
            }
        }
        SubscriptionCanceledHandler canceledHandler = new SubscriptionCanceledHandler();
        // Each status goes through statusMapper before isCancelled decides. Only cancelled
        // statuses reach canceledHandler, and each one sets CANCELED again.
        addDisposable(prefs.subscriptionStatus().filter(status -> LandingStepsKt.isCancelled((SubscriptionStatus) statusMapper.invoke(status)))
                .observeOn(ioScheduler).subscribe(canceledHandler::invoke));

        final class BillingCodeHandler extends Lambda implements Function1 {
            public BillingCodeHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Integer integer = (Integer) o;
                Analytics analytics = PaymentInitialProgressWithBlueGoalsViewModel.this.eventBus;
                int intValue = integer;
                analytics.log(new BillingCodeEvent(intValue));
                return Unit.INSTANCE;
            }
        }
        BillingCodeHandler codeHandler = new BillingCodeHandler();
        // Every response code from billing is logged as its own BillingCodeEvent, with no
        // filtering.
        addDisposable(billing.responseCodes()
                .observeOn(ioScheduler).subscribe(codeHandler::invoke));

        final class PurchaseTriggerHandler extends Lambda implements Function1 {
            public PurchaseTriggerHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                // Creates a new Object for each request, so no two triggers carry equal values.
                LandingPaywallsKt.update(model, model.purchaseTriggerLiveData, new Object());
                return Unit.INSTANCE;
            }
        }
        PurchaseTriggerHandler triggerHandler = new PurchaseTriggerHandler();
        addDisposable(billing.restoreRequests()
                .observeOn(ioScheduler).subscribe(triggerHandler::invoke));

    }

    /**
     * Subscribes the pair Single with an empty error consumer. A failed request or the
     * NoSuchElementException from FindSubscriptionPair is dropped, and subscriptionPairLiveData
     * keeps no value.
     */
    private void subscribePair(io.reactivex.rxjava3.core.Single<Object> pairSingle, Function1 pairHandler) {
        addDisposable(pairSingle.subscribe(pairHandler::invoke, error -> { }));
    }

    @Override
    public void onResume() {
        Analytics analytics = this.eventBus;
        analytics.log(new PaywallViewEvent(getHeadwayContext(), false, null, 0));
        eventBus.log(new ScreenActionEvent(getHeadwayContext(), 2));
        flow.applyProperties(true);
    }
}
