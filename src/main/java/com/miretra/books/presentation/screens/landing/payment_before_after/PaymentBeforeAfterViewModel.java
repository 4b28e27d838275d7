/*
 * Drives a payment landing screen. The constructor wires every RxJava chain and registers each
 * with addDisposable. The chains publish the landing config, a best/popular subscription pair, the
 * main subscription and a purchase status through LiveState fields. The first non-empty purchase
 * list is logged to analytics twice. The screen then navigates to greetings or home and disposes
 * its own chain through greetingsSubscription. The pair, main-subscription, status, response-code
 * and restore chains hand results to the injected scheduler. onCleared logs closing events and
 * records that the landing was shown.
 */
package com.miretra.books.presentation.screens.landing.payment_before_after;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.PaymentLanding;
import project.entity.user.SubscriptionStatus;
import project.presentation.BaseViewModel;
import unnamed.Analytics;
import unnamed.BillingCodeEvent;
import unnamed.BillingManager;
import unnamed.GreetingsNavigation;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LandingPaywallsKt;
import unnamed.LandingStepsKt;
import unnamed.LiveState;
import unnamed.PaywallViewEvent;
import unnamed.PurchaseSuccessEvent;
import unnamed.RemoteConfig;
import unnamed.ScreenActionEvent;
import unnamed.SessionManager;
import unnamed.SettingsStore;
import unnamed.SubscriptionState;

public final class PaymentBeforeAfterViewModel extends BaseViewModel {

    public final BillingManager billing;
    public final RemoteConfig config;
    public final Analytics dispatcher;
    public final SettingsStore settings;

    public final LiveState<Object> refreshState = new LiveState<>();
    public final LiveState<PaymentLanding> landing = new LiveState<>();
    public final LiveState<Subscription> subscription = new LiveState<>();
    /**
     * Set to AVAILABLE in the constructor and moved to CANCELED by StatusHandler; nothing in this
     * class sets it back to AVAILABLE.
     */
    public final LiveState<SubscriptionState> purchaseStatus = new LiveState<>();
    /**
     * First holds the subscription matching the best sku and second the one matching the popular
     * sku, as SkuPairSelector builds them.
     */
    public final LiveState<Pair<Subscription, Subscription>> skuPair = new LiveState<>();
    /**
     * Handle of the purchase chain. PurchaseHandler disposes it right after issuing navigation.
     */
    public Disposable greetingsSubscription;

    public PaymentBeforeAfterViewModel(BillingManager billing, RemoteConfig config,
                                       Analytics dispatcher, SettingsStore settings,
                                       SessionManager session, Scheduler scheduler) {
        super(HeadwayContext.PAYMENT_LANDING);

        this.billing = billing;
        this.config = config;

        this.dispatcher = dispatcher;
        this.settings = settings;

        // The landing config is read once here; nothing in this class reads it again.
        LandingPaywallsKt.update(this, landing, config.getPaymentLanding());
        LandingPaywallsKt.update(this, purchaseStatus, SubscriptionState.AVAILABLE);

        // Config skus
        String skuBest = config.getSkus().getOtherBest();
        // Both skus are read once and passed to both the pair request and SkuPairSelector, so the
        // request and the matching always use the same two skus.
        String skuPopular = config.getSkus().getOtherPopular();

        // If it's first launch, go straight to the home screen
        if (session.isFirstLaunch()) {
            // Navigating does not end construction; every chain below is still subscribed on a
            // first launch.
            LandingPaywallsKt.navigate(this, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));

            if (greetingsSubscription != null) greetingsSubscription.dispose();
        }

        // First non-empty purchase list, reduced to the sku of its first purchase
        Observable<?> purchases = billing.observePurchases();
        NonEmptyListFilter nonEmptyFilter = NonEmptyListFilter.INSTANCE;
        // firstElement makes a Maybe that succeeds with the first list that passes the filter and
        // then stops listening. Empty lists emitted before it are skipped, and later purchase
        // lists never reach the handlers.
        Maybe<?> firstPurchase = purchases.filter(list -> (Boolean) nonEmptyFilter.invoke(list)).firstElement();
        FirstSkuSelector firstSkuSelector = FirstSkuSelector.INSTANCE;
        // The filter guarantees FirstSkuSelector gets a list with an element, so this yields the
        // sku of the first purchase in that list.
        Maybe<Object> purchasedSku = firstPurchase.map(firstSkuSelector::invoke);

        // Logs the purchase through LandingStepsKt.logPurchase with a PurchaseSuccessEvent
        // carrying the sku and the extra argument 1. It runs before PaidSkuTracker because its
        // doOnSuccess is attached first.
        final class ShownSkuTracker extends Lambda implements Function1 {
            public ShownSkuTracker() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                Analytics eventDispatcher = model.dispatcher;
                Intrinsics.checkNotNullExpressionValue(sku, "it");
                // Stats
                LandingStepsKt.logPurchase(eventDispatcher, new PurchaseSuccessEvent(model.getHeadwayContext(), sku, 1));
                return Unit.INSTANCE;
            }
        }
        ShownSkuTracker shownSkuTracker = new ShownSkuTracker();
        Maybe<Object> trackedSku = purchasedSku.doOnSuccess(shownSkuTracker::invoke);

        // Logs a second PurchaseSuccessEvent for the same sku, without the extra argument,
        // directly through dispatcher.log.
        final class PaidSkuTracker extends Lambda implements Function1 {
            public PaidSkuTracker() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                Analytics eventDispatcher = model.dispatcher;
                Intrinsics.checkNotNullExpressionValue(sku, "it");
                // Trigger open event
                eventDispatcher.log(new PurchaseSuccessEvent(model.getHeadwayContext(), sku));
                return Unit.INSTANCE;
            }
        }
        PaidSkuTracker paidSkuTracker = new PaidSkuTracker();

        // Runs once, after both trackers, and ignores the sku it receives. The greetings flag is
        // read from config when the purchase arrives, not at construction.
        final class PurchaseHandler extends Lambda implements Function1 {
            public PurchaseHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                // Check greetings status
                if (model.config.greetingsConfig().getShowGreetings()) {
                    // Show greetings
                    LandingPaywallsKt.navigate(model, GreetingsNavigation.toGreetings(model));
                } else {
                    // Show home screen
                    LandingPaywallsKt.navigate(model, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
                }

                Disposable handle = model.greetingsSubscription;
                if (handle != null)
                    handle.dispose();

                return Unit.INSTANCE;
            }
        }
        PurchaseHandler purchaseHandler = new PurchaseHandler();
        // Order per purchase: log through logPurchase, log through the dispatcher, then navigate.
        // The resulting handle is stored in greetingsSubscription and also registered with
        // addDisposable.
        addDisposable(greetingsSubscription = trackedSku.doOnSuccess(paidSkuTracker::invoke).subscribe(purchaseHandler::invoke));

        // Update content
        Single<List<Subscription>> pairSource = billing.getSubscriptions(skuBest, skuPopular).observeOn(scheduler);
        SkuPairSelector pairSelector = new SkuPairSelector(skuBest, skuPopular);

        final class SkuPairHandler extends Lambda implements Function1 {
            public SkuPairHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Pair<Subscription, Subscription> pair = (Pair<Subscription, Subscription>) o;
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                LandingPaywallsKt.update(model, model.skuPair, pair);
                return Unit.INSTANCE;
            }
        }
        SkuPairHandler pairHandler = new SkuPairHandler();
        // The empty error consumer drops every failure. That includes the NoSuchElementException
        // SkuPairSelector throws when either sku is missing from the result, in which case skuPair
        // keeps its previous value.
        addDisposable(pairSource.map(pairSelector::invoke).subscribe(pairHandler::invoke, error -> { }));

        // Update current subscription
        Single<List<Subscription>> mainSource = billing.getSubscriptions(config.getSkus().getMainSingle()).observeOn(scheduler);

        final class ConfigSkuCheck extends Lambda implements Function1 {
            public ConfigSkuCheck() {
                super(1);
            }

            // True when any subscription's sku is in config
            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                Intrinsics.checkNotNullParameter(list, "it");
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                // Example: subscriptions with skus "a" and "m" and a main sku of "m" give true at
                // the second item. An empty list skips the loop and gives false.
                boolean found = false;
                if (!list.isEmpty()) {
                    for (Object item : list) {
                        String sku = ((Subscription) item).getSku();
                        if (sku.equals(model.config.getSkus().getMainSingle())) {
                            found = true;
                            break;
                        }
                    }
                }
                return found;
            }
        }
        ConfigSkuCheck configSkuCheck = new ConfigSkuCheck();
        // Single.filter returns a Maybe that completes with no value when the check is false, so
        // the subscription state is left as it was if the main sku is not in the result.
        Maybe<List<Subscription>> filtered = mainSource.filter(list -> (Boolean) configSkuCheck.invoke(list));

        final class ConfigSubscriptionSelector extends Lambda implements Function1 {
            public ConfigSubscriptionSelector() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Iterable iterable = (List) o;
                Intrinsics.checkNotNullParameter(iterable, "it");
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                // Returns the first subscription whose sku equals the main sku. The filter has
                // already confirmed a match exists, so the throw below is reached only if
                // getMainSingle gives a different value between the check and this search.
                for (Subscription subscription : (Iterable<Subscription>) iterable) {
                    String sku = subscription.getSku();
                    if (sku.equals(model.config.getSkus().getMainSingle())) {
                        return subscription;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        ConfigSubscriptionSelector subscriptionSelector = new ConfigSubscriptionSelector();

        final class SubscriptionHandler extends Lambda implements Function1 {
            public SubscriptionHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Subscription subscription = (Subscription) o;
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                LandingPaywallsKt.update(model, model.subscription, subscription);
                return Unit.INSTANCE;
            }
        }
        SubscriptionHandler subscriptionHandler = new SubscriptionHandler();
        // Failures from the request or the selector go to the empty error consumer and change no
        // state.
        addDisposable(filtered.map(subscriptionSelector::invoke).subscribe(subscriptionHandler::invoke, error -> { }));

        // Update purchase status
        Observable<SubscriptionStatus> statusSource = session.getSubscriptionStatus();
        // Each session status passes through this function before isCancelled tests it.
        SubscriptionStatusIdentity statusCheck = SubscriptionStatusIdentity.INSTANCE;

        final class StatusHandler extends Lambda implements Function1 {
            public StatusHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                // The emitted status itself is not used. Every cancelled status sets CANCELED,
                // including repeats.
                LandingPaywallsKt.update(model, model.purchaseStatus, SubscriptionState.CANCELED);
                return Unit.INSTANCE;
            }
        }
        StatusHandler statusHandler = new StatusHandler();
        // The filter runs on whatever thread the status stream emits on; observeOn moves only
        // StatusHandler to the scheduler.
        addDisposable(statusSource.filter(status -> LandingStepsKt.isCancelled((SubscriptionStatus) statusCheck.invoke(status)))
                .observeOn(scheduler).subscribe(statusHandler::invoke));

        // Report subscription count
        final class CountHandler extends Lambda implements Function1 {
            public CountHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Integer total = (Integer) o;
                Analytics eventDispatcher = PaymentBeforeAfterViewModel.this.dispatcher;
                Intrinsics.checkNotNullExpressionValue(total, "it");
                // The Integer is unboxed before the event is built. Each value from
                // billing.responseCodes produces exactly one BillingCodeEvent.
                int count = total;
                eventDispatcher.log(new BillingCodeEvent(count));
                return Unit.INSTANCE;
            }
        }
        CountHandler countHandler = new CountHandler();
        addDisposable(billing.responseCodes().observeOn(scheduler).subscribe(countHandler::invoke));

        // Refresh purchases
        final class RefreshHandler extends Lambda implements Function1 {
            public RefreshHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                // A new Object for each restore request makes every emission differ from the
                // previous one, even though the value carries no data.
                LandingPaywallsKt.update(model, model.refreshState, new Object());
                return Unit.INSTANCE;
            }
        }
        RefreshHandler refreshHandler = new RefreshHandler();
        addDisposable(billing.restoreRequests().observeOn(scheduler).subscribe(refreshHandler::invoke));
    }

    @Override
    public void onCleared() {
        // These two events with the fixed arguments false, null, 0 and 2 are logged on every
        // clear, whether or not a purchase happened. The landing is then marked shown in the same
        // way.
        dispatcher.log(new PaywallViewEvent(getHeadwayContext(), false, null, 0));
        dispatcher.log(new ScreenActionEvent(getHeadwayContext(), 2));
        // Preference changed
        settings.setLandingShown(true);
    }

}
