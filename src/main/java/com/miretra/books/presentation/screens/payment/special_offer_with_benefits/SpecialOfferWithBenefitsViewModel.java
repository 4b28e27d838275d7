/*
 * Backs the special-offer paywall screen, wiring billing and access streams in the constructor and
 * handing each subscription to addDisposable. Purchases are logged once, billing response codes
 * are logged as they arrive, and the latest subscription state is cached. The product for the
 * configured main single sku is published to mainSubscriptionData. The first active, auto-renewing
 * status navigates to greetings or home. Every stream is observed on the injected scheduler, so
 * the inner handler classes run there. onCreate logs the offer type.
 */
package com.miretra.books.presentation.screens.payment.special_offer_with_benefits;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import project.analytics.events.HeadwayContext;
import project.analytics.events.payments.OfferType;
import project.billing.entities.Subscription;
import project.billing.entities.SubscriptionState;
import project.entity.system.SpecialOfferConfig;
import project.presentation.BaseViewModel;

import java.util.List;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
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
import unnamed.OfferTypeEvent;
import unnamed.PurchaseSuccessEvent;
import unnamed.RemoteConfig;

public final class SpecialOfferWithBenefitsViewModel extends BaseViewModel {
    public final BillingManager billing;
    public final RemoteConfig appSettings;
    public final Analytics analytics;
    /**
     * All stream callbacks set up in the constructor are delivered on this scheduler.
     */
    public final Scheduler scheduler;

    public final LiveState<Subscription> subscriptionData;
    /**
     * Receives the subscription whose sku matches the configured main single sku, through
     * SubscriptionUpdateHandler.
     */
    public final LiveState<Subscription> mainSubscriptionData;
    public final LiveState<SpecialOfferConfig> offerConfigData;
    public final LiveState<Boolean> flagData;

    /**
     * Holds the latest subscription state from billing. It is null until the first emission arrives.
     */
    public SubscriptionState subscriptionState;

    public SpecialOfferWithBenefitsViewModel(AccessManager purchaseManager,
                                             BillingManager billing,
                                             RemoteConfig appSettings,
                                             Analytics analytics,
                                             Scheduler scheduler) {
        super(HeadwayContext.PAYMENT_OFFER);

        this.billing = billing;
        this.appSettings = appSettings;
        this.analytics = analytics;
        this.scheduler = scheduler;

        subscriptionData = new LiveState<>();
        mainSubscriptionData = new LiveState<>();
        offerConfigData = new LiveState<>();
        flagData = new LiveState<>();

        /*
        * Purchases: log the sku of the first purchase
        * */

        Observable<?> purchases = billing.purchases().observeOn(scheduler);
        // firstElement ends this chain after the first non-empty purchase list, so later purchases
        // on this screen are not logged.
        Maybe<?> nonEmptyPurchases = purchases.filter(list -> (Boolean) NonEmptyPredicate.INSTANCE.invoke(list)).firstElement();
        // Empty lists never reach the mapper, so its first() call cannot fail here.
        Maybe<Object> purchaseSku = nonEmptyPurchases.map(FirstSkuMapper.INSTANCE::invoke);
        SkuLoadHandler skuLoadHandler = new SkuLoadHandler();
        SkuSelectedHandler skuSelectedHandler = new SkuSelectedHandler();
        // doOnSuccess runs before the subscriber, so one sku produces two events in order: the
        // three-argument PurchaseSuccessEvent through logPurchase, then the two-argument one.
        addDisposable(purchaseSku.doOnSuccess(skuLoadHandler::invoke).subscribe(skuSelectedHandler::invoke));

        /*
        * Integer events from billing
        * */

        IntegerEventHandler integerEventHandler = new IntegerEventHandler();
        // There is no firstElement here, so every response code is logged for as long as the
        // subscription lives.
        addDisposable(billing.responseCodes()
            .observeOn(scheduler).subscribe(integerEventHandler::invoke));

        /*
        * Save subscription state
        * */

        StateUpdateHandler stateUpdateHandler = new StateUpdateHandler();
        // Each emission overwrites subscriptionState, so the field holds only the most recent
        // value.
        addDisposable(billing.subscriptionState()
            .observeOn(scheduler).subscribe(stateUpdateHandler::invoke));

        /*
        * Selected subscription
        * */

        String mainSingle = appSettings.getSkus().getMainSingle();
        // Requests products for the single main sku; the Single yields one list.
        Single<List<Subscription>> mainSubscriptions = billing.subscriptions(mainSingle).observeOn(scheduler);
        ContainsSkuPredicate containsMain = new ContainsSkuPredicate(mainSingle);
        // A list without the main sku becomes an empty Maybe, so nothing is published and
        // FindBySkuPredicate never throws.
        Maybe<List<Subscription>> containingMain = mainSubscriptions.filter(list -> (Boolean) containsMain.invoke(list));
        FindBySkuPredicate findMain = new FindBySkuPredicate(mainSingle);
        SubscriptionUpdateHandler subscriptionUpdateHandler = new SubscriptionUpdateHandler();
        // For a list of [other, main], this finds main and publishes it; for [other], it emits
        // nothing.
        addDisposable(containingMain.map(findMain::invoke).subscribe(subscriptionUpdateHandler::invoke));

        /*
        * Navigation
        * */

        Observable<SubscriptionStatus> statuses = purchaseManager.subscriptionStatus().observeOn(scheduler);
        NavigationHandler navigationHandler = new NavigationHandler();
        // Only the first status that is active and auto-renewing navigates. firstElement then
        // completes, so navigation happens at most once.
        addDisposable(statuses.filter(status -> (Boolean) ActiveAutoRenewingPredicate.INSTANCE.invoke(status)).firstElement().subscribe(navigationHandler::invoke));
    }

    @Override
    public void onCreate() {
        // Logs the default offer type each time onCreate runs.
        analytics.log(new OfferTypeEvent(getHeadwayContext(), OfferType.DEFAULT));
    }

    /**
     * Side effect in the purchase chain that logs the sku through LandingStepsKt.logPurchase. It
     * returns Unit, as Function1 requires.
     */
    private final class SkuLoadHandler extends Lambda implements Function1 {
        public SkuLoadHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            String sku = (String) o;
            LandingStepsKt.logPurchase(analytics, new PurchaseSuccessEvent(getHeadwayContext(), sku, 1));
            return Unit.INSTANCE;
        }
    }

    /**
     * Final subscriber of the purchase chain, logging the two-argument purchase event for the same
     * sku.
     */
    private final class SkuSelectedHandler extends Lambda implements Function1 {
        public SkuSelectedHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            String sku = (String) o;
            analytics.log(new PurchaseSuccessEvent(getHeadwayContext(), sku));
            return Unit.INSTANCE;
        }
    }

    private final class IntegerEventHandler extends Lambda implements Function1 {
        public IntegerEventHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // Unboxes each billing response code before wrapping it in a BillingCodeEvent.
            Integer it = (Integer) o;
            int value = it;
            analytics.log(new BillingCodeEvent(value));
            return Unit.INSTANCE;
        }
    }

    private final class StateUpdateHandler extends Lambda implements Function1 {
        public StateUpdateHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // Only writer of subscriptionState; the cast requires billing to emit
            // SubscriptionState values.
            subscriptionState = (SubscriptionState) o;
            return Unit.INSTANCE;
        }
    }

    private final class SubscriptionUpdateHandler extends Lambda implements Function1 {
        public SubscriptionUpdateHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // Publishes the found subscription through the shared update helper into
            // mainSubscriptionData.
            LandingPaywallsKt.update(SpecialOfferWithBenefitsViewModel.this, mainSubscriptionData, (Subscription) o);
            return Unit.INSTANCE;
        }
    }

    private final class NavigationHandler extends Lambda implements Function1 {
        public NavigationHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            SpecialOfferWithBenefitsViewModel model = SpecialOfferWithBenefitsViewModel.this;
            // The greetings flag is read when navigation fires, not at construction, so the
            // setting in effect at the first qualifying status decides the target.
            if (appSettings.greetingsConfig().getShowGreetings()) {
                LandingPaywallsKt.navigate(model, GreetingsNavigation.toGreetings(model));
            }
            else {
                // Otherwise goes to the home screen on its discover tab.
                LandingPaywallsKt.navigate(model, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
            }

            return Unit.INSTANCE;
        }
    }
}
