/*
 * Drives the in-app payment guide screen by turning billing, config and subscription-status
 * streams into LiveEvent values, navigation and analytics. The constructor first pushes the
 * configured landing and an AVAILABLE button state. It then opens seven Rx subscriptions, each
 * registered through addDisposable, and each handler publishes through LandingPaywallsKt.update,
 * navigate or eventLogger. Status changes lead either to navigation away or to the CANCELED button
 * state. SKU lookups fill the three-plan group and the single subscription. Purchases, billing
 * response codes and restore requests feed analytics and a refresh signal. onCleared logs exit
 * events and then applies user properties.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_guide;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.PaymentLanding;
import project.entity.user.SubscriptionStatus;
import project.presentation.BaseViewModel;
import unnamed.AccessManager;
import unnamed.Analytics;
import unnamed.BillingCodeEvent;
import unnamed.BillingManager;
import unnamed.GreetingsNavigation;
import unnamed.LandingPaywallsKt;
import unnamed.LandingStepsKt;
import unnamed.LiveEvent;
import unnamed.PaywallViewEvent;
import unnamed.PurchaseSuccessEvent;
import unnamed.RemoteConfig;
import unnamed.ScreenActionEvent;
import unnamed.SubscriptionState;
import unnamed.UserPropertiesApplier;

public final class PaymentInAppGuideViewModel extends BaseViewModel {

    /**
     * Read at construction for the landing and the three plan SKUs, and again inside handlers: the
     * greetings flag when navigating, and the main single SKU on every list check.
     */
    public final RemoteConfig config;
    public final Analytics eventLogger;
    public final BillingManager repository;
    /**
     * Used only in onCleared, where applyProperties(true) runs after both exit events are logged.
     */
    public final UserPropertiesApplier progress;
    /**
     * Gets a fresh Object for every restore request, so no two emitted values are equal to each
     * other.
     */
    public final LiveEvent<Object> refreshTrigger = new LiveEvent<>();
    public final LiveEvent<PaymentLanding> landing = new LiveEvent<>();
    /**
     * Set only to the loaded subscription whose SKU equals the configured main single SKU, and
     * left untouched when that SKU is absent.
     */
    public final LiveEvent<Subscription> subscription = new LiveEvent<>();
    /**
     * Starts as AVAILABLE here, and the only other value this class ever sets is CANCELED.
     */
    public final LiveEvent<SubscriptionState> buttonState = new LiveEvent<>();
    /**
     * Holds the journey-discounted, other-best and other-popular subscriptions in that order, as
     * built by SkuTripleFinder.
     */
    public final LiveEvent<Triple<Subscription, Subscription, Subscription>> subscriptionGroup = new LiveEvent<>();

    public PaymentInAppGuideViewModel(BillingManager repository, RemoteConfig config, Analytics eventLogger, UserPropertiesApplier progress, AccessManager subscriptionSource, Scheduler scheduler) {
        super(HeadwayContext.PAYMENT_IN_APP);
        this.repository = repository;
        this.config = config;
        this.eventLogger = eventLogger;
        this.progress = progress;
        LandingPaywallsKt.update(this, this.landing, config.paymentLanding());
        LandingPaywallsKt.update(this, this.buttonState, SubscriptionState.AVAILABLE);
        // These three SKUs are read once and passed both to getSubscriptions and to
        // SkuTripleFinder, so the request and the lookup use identical values.
        String journeyDiscounted = config.getSkus().getJourneyDiscounted();
        String otherBest = config.getSkus().getOtherBest();
        String otherPopular = config.getSkus().getOtherPopular();

        // Leave the screen once the subscription is active and auto-renewing
        Observable<SubscriptionStatus> statusStream = subscriptionSource.subscriptionStatus().observeOn(scheduler);
        final class NavigateOnActiveStatus extends Lambda implements Function1 {
            NavigateOnActiveStatus() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInAppGuideViewModel model = PaymentInAppGuideViewModel.this;
                // The greetings flag is read when a matching status arrives rather than at
                // construction, so the config value current at that moment picks the destination.
                if (model.config.greetingsConfig().getShowGreetings()) {
                    LandingPaywallsKt.navigate(model, GreetingsNavigation.toGreetings(model));
                } else {
                    LandingPaywallsKt.navigate(model, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
                }
                return Unit.INSTANCE;
            }
        }
        NavigateOnActiveStatus navigateOnActive = new NavigateOnActiveStatus();
        // observeOn sits before the filter, so the predicate and the navigation both run on the
        // given scheduler. Every matching status triggers navigation again.
        this.addDisposable(statusStream.filter(status -> (Boolean) ActiveAutoRenewFilter.INSTANCE.invoke(status)).subscribe(navigateOnActive::invoke));

        Single<List<Subscription>> subscriptions = repository.getSubscriptions(journeyDiscounted, otherBest, otherPopular).observeOn(scheduler);
        SkuTripleFinder extractor = new SkuTripleFinder(journeyDiscounted, otherBest, otherPopular);
        final class EmitSkuGroup extends Lambda implements Function1 {
            EmitSkuGroup() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Triple<Subscription, Subscription, Subscription> group = (Triple<Subscription, Subscription, Subscription>) o;
                LandingPaywallsKt.update(PaymentInAppGuideViewModel.this, PaymentInAppGuideViewModel.this.subscriptionGroup, group);
                return Unit.INSTANCE;
            }
        }
        EmitSkuGroup emitSkuGroup = new EmitSkuGroup();
        // If any of the three SKUs is missing from the list, SkuTripleFinder throws and the Single
        // fails. Only a success handler is attached, so subscriptionGroup is not updated.
        this.addDisposable(subscriptions.map(extractor::invoke).subscribe(emitSkuGroup::invoke));

        Single<List<Subscription>> subs1 = repository.getSubscriptions(config.getSkus().getMainSingle()).observeOn(scheduler);
        // True when at least one of the loaded subscriptions is already owned
        final class HasOwnedSku extends Lambda implements Function1 {
            HasOwnedSku() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                // Scans until an element's SKU equals the main single SKU. For example, SKUs
                // ["a","m"] with main single "m" give true at the second element, while an empty
                // list or ["a"] gives false.
                boolean owned = false;
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    String sku;
                    do {
                        if (!iterator.hasNext()) {
                            return owned;
                        }
                        sku = ((Subscription) iterator.next()).getSku();
                    } while (!sku.equals(PaymentInAppGuideViewModel.this.config.getSkus().getMainSingle()));
                    owned = true;
                }
                return owned;
            }
        }
        HasOwnedSku extractor1 = new HasOwnedSku();
        // Single.filter turns the result into a Maybe that completes with no value when the
        // predicate is false, so the map and the handler below are skipped.
        Maybe<List<Subscription>> ownedSubscriptions = subs1.filter(list -> (Boolean) extractor1.invoke(list));
        final class FindOwnedSubscription extends Lambda implements Function1 {
            FindOwnedSubscription() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // The preceding filter has already found a match, so this loop reaches the
                // exception only if getMainSingle returns a different SKU between the two reads.
                for (Object item : (List) o) {
                    Subscription sub = (Subscription) item;
                    String sku = sub.getSku();
                    if (sku.equals(PaymentInAppGuideViewModel.this.config.getSkus().getMainSingle())) {
                        return sub;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        FindOwnedSubscription findOwned = new FindOwnedSubscription();
        final class EmitSubscription extends Lambda implements Function1 {
            EmitSubscription() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                LandingPaywallsKt.update(PaymentInAppGuideViewModel.this, PaymentInAppGuideViewModel.this.subscription, (Subscription) o);
                return Unit.INSTANCE;
            }
        }
        EmitSubscription emitSubscription = new EmitSubscription();
        this.addDisposable(ownedSubscriptions.map(findOwned::invoke).subscribe(emitSubscription::invoke));

        // Each emission is a list of purchases. Empty lists are dropped so that FirstSkuExtractor
        // has an element to read, and only the first purchase's SKU continues downstream.
        Observable<?> purchases = repository.getPurchases().observeOn(scheduler);
        Observable<?> nonEmptyPurchases = purchases.filter(list -> (Boolean) NonEmptyListFilter.INSTANCE.invoke(list));
        Observable<Object> purchasedSku = nonEmptyPurchases.map(FirstSkuExtractor.INSTANCE::invoke);
        final class SendPurchaseAction extends Lambda implements Function1 {
            SendPurchaseAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentInAppGuideViewModel model = PaymentInAppGuideViewModel.this;
                // Goes through LandingStepsKt.logPurchase with a PurchaseSuccessEvent carrying an
                // extra 1. The subscriber instead logs an event without that argument directly to
                // eventLogger.
                LandingStepsKt.logPurchase(model.eventLogger, new PurchaseSuccessEvent(model.getHeadwayContext(), sku, 1));
                return Unit.INSTANCE;
            }
        }
        final class LogPurchaseEvent extends Lambda implements Function1 {
            LogPurchaseEvent() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentInAppGuideViewModel model = PaymentInAppGuideViewModel.this;
                model.eventLogger.log(new PurchaseSuccessEvent(model.getHeadwayContext(), sku));
                return Unit.INSTANCE;
            }
        }
        // Both lambdas receive the first purchased SKU string: SendPurchaseAction as it passes,
        // LogPurchaseEvent as the bound handler.
        SendPurchaseAction sendPurchaseAction = new SendPurchaseAction();
        LogPurchaseEvent logPurchaseEvent = new LogPurchaseEvent();
        this.addDisposable(purchasedSku.doOnNext(sendPurchaseAction::invoke).subscribe(logPurchaseEvent::invoke));

        Observable<SubscriptionStatus> status = subscriptionSource.subscriptionStatus();
        final class EmitCanceledState extends Lambda implements Function1 {
            EmitCanceledState() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Each cancelled status sets CANCELED again, and nothing in this class sets the
                // state back to AVAILABLE.
                LandingPaywallsKt.update(PaymentInAppGuideViewModel.this, PaymentInAppGuideViewModel.this.buttonState, SubscriptionState.CANCELED);
                return Unit.INSTANCE;
            }
        }
        // A cancelled status (active, no longer renewing) sets CANCELED. Here the scheduler is
        // applied after filtering, whereas the navigation stream applies it before.
        EmitCanceledState emitCanceled = new EmitCanceledState();
        this.addDisposable(status.filter(s -> LandingStepsKt.isCancelled((SubscriptionStatus) SubscriptionStatusPicker.INSTANCE.invoke(s)))
                .observeOn(scheduler).subscribe(emitCanceled::invoke));

        final class LogPurchaseCount extends Lambda implements Function1 {
            LogPurchaseCount() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Integer count = (Integer) o;
                // Unboxing here means a null code would throw NullPointerException. Each non-null
                // response code is logged as its own BillingCodeEvent.
                int value = count;
                PaymentInAppGuideViewModel.this.eventLogger.log(new BillingCodeEvent(value));
                return Unit.INSTANCE;
            }
        }
        LogPurchaseCount logCount = new LogPurchaseCount();
        this.addDisposable(repository.responseCodes().observeOn(scheduler).subscribe(logCount::invoke));

        final class EmitRefresh extends Lambda implements Function1 {
            EmitRefresh() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // The value emitted by restoreRequests is ignored; only the arrival of a request
                // matters.
                LandingPaywallsKt.update(PaymentInAppGuideViewModel.this, PaymentInAppGuideViewModel.this.refreshTrigger, new Object());
                return Unit.INSTANCE;
            }
        }
        EmitRefresh emitRefresh = new EmitRefresh();
        this.addDisposable(repository.restoreRequests().observeOn(scheduler).subscribe(emitRefresh::invoke));
    }

    @Override
    public void onCleared() {
        // Exit analytics are logged before user properties are applied, using the context this
        // model was created with.
        this.eventLogger.log(new PaywallViewEvent(getHeadwayContext(), false, null, 0));
        this.eventLogger.log(new ScreenActionEvent(getHeadwayContext(), 2));
        this.progress.applyProperties(true);
    }
}
