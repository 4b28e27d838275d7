package com.miretra.books.presentation.screens.landing.payment_before_after;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.List;
import java.util.NoSuchElementException;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.PaymentLanding;
import project.presentation.BaseViewModel;

import kotlin.jvm.internal.Lambda;
import unnamed.BillingRepository;
import unnamed.CloseCommand;
import unnamed.ConfigSkus;
import unnamed.ConsumerAction;
import unnamed.DataStream;
import unnamed.Dispatcher;
import unnamed.ElementSelector;
import unnamed.EventAction;
import unnamed.EventUtils;
import unnamed.FilterPredicate;
import unnamed.GreetingsNavigator;
import unnamed.KotlinChecks;
import unnamed.LiveState;
import unnamed.MapSelector;
import unnamed.MaybeMapping;
import unnamed.MaybeStream;
import unnamed.NavigateCommand;
import unnamed.Navigator;
import unnamed.PairMapper;
import unnamed.PurchaseStatus;
import unnamed.RemoteConfig;
import io.reactivex.rxjava3.core.Scheduler;
import unnamed.ScreenContext;
import unnamed.ScreenEvent;
import unnamed.SessionManager;
import unnamed.SettingsStore;
import kotlin.jvm.functions.Function1;
import unnamed.SingleFiltering;
import unnamed.SingleMapping;
import unnamed.SingleStream;
import unnamed.SkuPair;
import unnamed.SkuPredicate;
import unnamed.SkuSelectedEvent;
import unnamed.StatusCountEvent;
import unnamed.StatusFilter;
import unnamed.StreamFilter;
import unnamed.StreamHandle;
import unnamed.Subscriptions;
import kotlin.Unit;

public final class PaymentBeforeAfterViewModel extends BaseViewModel {

    public final BillingRepository billing;
    public final RemoteConfig config;
    public final Dispatcher dispatcher;
    public final SettingsStore settings;

    public final LiveState<Object> refreshState = new LiveState<>();
    public final LiveState<PaymentLanding> landing = new LiveState<>();
    public final LiveState<Subscription> subscription = new LiveState<>();
    public final LiveState<PurchaseStatus> purchaseStatus = new LiveState<>();
    public final LiveState<SkuPair> skuPair = new LiveState<>();
    public StreamHandle greetingsSubscription;

    public PaymentBeforeAfterViewModel(BillingRepository billing, RemoteConfig config,
                                       Dispatcher dispatcher, SettingsStore settings,
                                       SessionManager session, Scheduler scheduler) {
        super(HeadwayContext.PAYMENT_LANDING);

        this.billing = billing;
        this.config = config;

        this.dispatcher = dispatcher;
        this.settings = settings;

        emit(landing, config.getPaymentLanding());
        emit(purchaseStatus, PurchaseStatus.AVAILABLE);

        // Config skus
        String skuBest = config.getSkus().getOtherBest();
        String skuPopular = config.getSkus().getOtherPopular();

        // If it's first launch, go straight to the home screen
        if (session.isFirstLaunch()) {
            // Reuses the route the purchase handler takes when greetings are off, so first launch
            // lands on the same discover screen.
            navigate(Navigator.toScreen(this, HomeScreen.DISCOVER, false, 2));

            if (greetingsSubscription != null) greetingsSubscription.cancel();
        }

        // First non-empty purchase list, reduced to the sku of its first purchase
        DataStream purchases = billing.observePurchases();
        NonEmptyListFilter nonEmptyFilter = NonEmptyListFilter.INSTANCE;
        // Only the first non-empty purchase list is taken. Later lists, and the empty lists before
        // it, never reach the trackers.
        FilterPredicate nonEmptyPredicate = new FilterPredicate(nonEmptyFilter, 13);
        MaybeStream firstPurchase = new StreamFilter<>(purchases, nonEmptyPredicate).firstOrError();
        FirstSkuSelector firstSkuSelector = FirstSkuSelector.INSTANCE;
        MapSelector skuMapper = new MapSelector(firstSkuSelector, 17);
        // The list is non-empty by now, so taking its first purchase has an element to read.
        MaybeStream purchasedSku = new MaybeMapping<>(firstPurchase, skuMapper);

        final class ShownSkuTracker extends Lambda implements Function1 {
            public ShownSkuTracker() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                Dispatcher eventDispatcher = model.dispatcher;
                ScreenContext screenContext = model.context;
                KotlinChecks.checkNotNullValue(sku, "it");
                // Stats
                EventUtils.send(eventDispatcher, new ScreenEvent(screenContext, sku));
                return Unit.INSTANCE;
            }
        }
        ShownSkuTracker shownSkuTracker = new ShownSkuTracker();
        // Chained before the paid tracker at subscribe time, so the screen event for a sku is sent
        // before the selected event.
        MaybeStream trackedSku = purchasedSku.doOnSuccess(new ConsumerAction(shownSkuTracker, 10));

        final class PaidSkuTracker extends Lambda implements Function1 {
            public PaidSkuTracker() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                Dispatcher eventDispatcher = model.dispatcher;
                ScreenContext screenContext = model.context;
                KotlinChecks.checkNotNullValue(sku, "it");
                // Trigger open event
                eventDispatcher.dispatch(new SkuSelectedEvent(screenContext, sku));
                return Unit.INSTANCE;
            }
        }
        PaidSkuTracker paidSkuTracker = new PaidSkuTracker();

        final class PurchaseHandler extends Lambda implements Function1 {
            public PurchaseHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                // Check greetings status
                if (model.config.getGreetings().getShowGreetings()) {
                    // Show greetings
                    model.navigate(GreetingsNavigator.toGreetings(model));
                } else {
                    // Show home screen
                    model.navigate(Navigator.toScreen(model, HomeScreen.DISCOVER, false, 2));
                }

                // This is the subscription this handler runs in. Cancelling it stops further work
                // once the first purchase has been routed. The field is set only after subscribe
                // returns, so it can still be null here.
                StreamHandle handle = model.greetingsSubscription;
                if (handle != null)
                    handle.cancel();

                return Unit.INSTANCE;
            }
        }
        // The purchase stream is subscribed only after the first-launch branch, so a first launch
        // can navigate twice if a purchase also arrives.
        addDisposable(greetingsSubscription = Subscriptions.subscribe(
                trackedSku.doOnSuccess(new EventAction(paidSkuTracker, 15)),
                new PurchaseHandler()
        ));

        // Update content
        SingleStream pairSource = billing.getSubscriptions(skuBest, skuPopular).subscribeOn(scheduler);
        // Fails the single with NoSuchElementException when either configured sku is missing from
        // the result, and skuPair then keeps its previous value.
        SkuPairSelector pairSelector = new SkuPairSelector(skuBest, skuPopular);
        PairMapper pairMapper = new PairMapper(pairSelector, 14);

        final class SkuPairHandler extends Lambda implements Function1 {
            public SkuPairHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                SkuPair pair = (SkuPair) o;
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                model.emit(model.skuPair, pair);
                return Unit.INSTANCE;
            }
        }
        addDisposable(Subscriptions.subscribeWith(new SingleMapping<>(pairSource, pairMapper), new SkuPairHandler()));

        // Update current subscription
        SingleStream mainSource = billing.getSubscriptions(config.getSkus().getMainSingle()).subscribeOn(scheduler);

        final class ConfigSkuCheck extends Lambda implements Function1 {
            public ConfigSkuCheck() {
                super(1);
            }

            // True when any subscription's sku is in config
            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                KotlinChecks.checkNotNullParameter(list, "it");
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                boolean found = false;
                // An empty list gives false, so the filter drops it and no subscription is
                // emitted.
                if (!list.isEmpty()) {
                    for (Object item : list) {
                        String sku = ((Subscription) item).getSku();
                        if (ConfigSkus.isSkuInConfig(model.config, sku)) {
                            found = true;
                            break;
                        }
                    }
                }
                // Stops at the first match. One config sku anywhere in the list is enough to pass.
                return found;
            }
        }
        ConfigSkuCheck configSkuCheck = new ConfigSkuCheck();
        SkuPredicate skuPredicate = new SkuPredicate(configSkuCheck, 11);
        // Turns the single into a maybe. A list that fails the check completes without a value and
        // leaves subscription unchanged.
        SingleFiltering filtered = new SingleFiltering<>(mainSource, skuPredicate);

        final class ConfigSubscriptionSelector extends Lambda implements Function1 {
            public ConfigSubscriptionSelector() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Iterable iterable = (List) o;
                KotlinChecks.checkNotNullParameter(iterable, "it");
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                // Same test as the filter, so the first match found here is the one that let the
                // list through.
                for (Subscription subscription : (Iterable<Subscription>) iterable) {
                    String sku = subscription.getSku();
                    if (ConfigSkus.isSkuInConfig(model.config, sku)) {
                        return subscription;
                    }
                }
                // Reached only if the list held no config sku, which the filter above already
                // excludes.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        ConfigSubscriptionSelector subscriptionSelector = new ConfigSubscriptionSelector();
        ElementSelector elementSelector = new ElementSelector(subscriptionSelector, 14);

        final class SubscriptionHandler extends Lambda implements Function1 {
            public SubscriptionHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Subscription subscription = (Subscription) o;
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                model.emit(model.subscription, subscription);
                return Unit.INSTANCE;
            }
        }
        addDisposable(Subscriptions.subscribe(new MaybeMapping<>(filtered, elementSelector), new SubscriptionHandler()));

        // Update purchase status
        DataStream statusSource = session.getSubscriptionStatus();
        SubscriptionStatusIdentity statusCheck = SubscriptionStatusIdentity.INSTANCE;
        // Every status that passes this filter sets CANCELED. The handler ignores the status value
        // itself.
        StatusFilter statusFilter = new StatusFilter(statusCheck, 11);

        final class StatusHandler extends Lambda implements Function1 {
            public StatusHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                // Overrides the AVAILABLE set in the constructor. Nothing shown here sets it back.
                model.emit(model.purchaseStatus, PurchaseStatus.CANCELED);
                return Unit.INSTANCE;
            }
        }
        addDisposable(Subscriptions.subscribeDone(
                new StreamFilter<>(statusSource, statusFilter).observeOn(scheduler),
                new StatusHandler()
        ));

        // Report subscription count
        final class CountHandler extends Lambda implements Function1 {
            public CountHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Integer total = (Integer) o;
                Dispatcher eventDispatcher = PaymentBeforeAfterViewModel.this.dispatcher;
                // A null total fails here before the unboxing below.
                KotlinChecks.checkNotNullValue(total, "it");
                int count = total;
                eventDispatcher.dispatch(new StatusCountEvent(count));
                return Unit.INSTANCE;
            }
        }
        addDisposable(Subscriptions.subscribeNext(billing.countSubscriptions().observeOn(scheduler), new CountHandler()));

        // Refresh purchases
        final class RefreshHandler extends Lambda implements Function1 {
            public RefreshHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentBeforeAfterViewModel model = PaymentBeforeAfterViewModel.this;
                // A new object each time, so no two refresh values are equal and each refresh
                // registers as a change.
                model.emit(model.refreshState, new Object());
                return Unit.INSTANCE;
            }
        }
        addDisposable(Subscriptions.subscribeNext(billing.refresh().observeOn(scheduler), new RefreshHandler()));
    }

    @Override
    public void onCleared() {
        // Navigation is dispatched before the close command, and the landing-shown flag is written
        // only after both.
        dispatcher.dispatch(new NavigateCommand(screen, false, false, null, 12));
        dispatcher.dispatch(new CloseCommand(screen));
        // Preference changed
        settings.setLandingShown(true);
    }

}
