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

import unnamed.ActionWithSku;
import unnamed.AnalyticsContext;
import unnamed.ClosePaymentEvent;
import unnamed.CloseScreenEvent;
import unnamed.ConsumerFunction;
import unnamed.EventDispatcher;
import unnamed.Events;
import unnamed.FilterTransformer;
import unnamed.GreetingNavigation;
import unnamed.MapTransformer;
import unnamed.ObservableMapper;
import unnamed.ObservableZip;
import unnamed.PaymentState;
import unnamed.ProductMapper;
import unnamed.ProductRepository;
import unnamed.ProgressNavigator;
import unnamed.RxUtils;
import unnamed.ScoreEvent;
import unnamed.ScreenNavigation;
import unnamed.SingleFilter;
import unnamed.SingleMapper;
import unnamed.SkuMatcher;
import unnamed.StatusMapper;
import unnamed.SubscriptionFilter;
import unnamed.SubscriptionManager;
import unnamed.SubscriptionPair;
import unnamed.SwitchMapper;
import kotlin.Unit;
import unnamed.UserProfileManager;
import unnamed.ViewedBookEvent;
import unnamed.au5;
import unnamed.eg1;
import unnamed.ek5;
import unnamed.em1;
import unnamed.ey0;
import unnamed.nr4;
import unnamed.pm2;
import unnamed.qf4;
import unnamed.r33;

/**
 * Payment landing screen that shows the user's life goals. Every stream started in the constructor
 * is registered with addDisposable, so each one shares the view model's lifetime.
 */
public final class PaymentInitialProgressWithListOfGoalsViewModel extends BaseViewModel {
    public final ProgressNavigator navigator;
    public final ProductRepository productRepository;
    public final UserProfileManager userProfileManager;
    public final JourneyData journeyData;
    public final EventDispatcher eventDispatcher;
    public final ek5<Subscription> subscriptionLiveData = new ek5<>();
    public final ek5<PaymentLanding> paymentLandingLiveData = new ek5<>();
    public final ek5<Object> updateLiveData = new ek5<>();
    public final ek5<PaymentState> stateLiveData = new ek5<>();
    public final ek5<List<JourneyData.LifeGoal>> lifeGoalLiveData;
    public final ek5<SubscriptionPair> pairLiveData = new ek5<>();

    // subscription to completed purchases, disposed once the user is sent on
    public ey0 disposable;

    public PaymentInitialProgressWithListOfGoalsViewModel(
            ProgressNavigator navigator,
            ProductRepository productRepository,
            UserProfileManager userProfileManager,
            JourneyData journeyData,
            EventDispatcher dispatcher,
            SubscriptionManager subscriptionManager,
            qf4 worker
    ) {
        super(HeadwayContext.PAYMENT_LANDING);
        this.navigator = navigator;
        this.productRepository = productRepository;
        this.userProfileManager = userProfileManager;
        this.journeyData = journeyData;
        eventDispatcher = dispatcher;
        // Seeded from the journey at construction, so life goals have a value before any stream
        // emits.
        lifeGoalLiveData = new ek5<>(this.journeyData.getLifeGoal());

        // set values
        setLiveValue(paymentLandingLiveData, userProfileManager.paymentLanding());
        // The screen starts as AVAILABLE. Only the status stream moves it to CANCELED, and nothing
        // in this class sets it back.
        setLiveValue(stateLiveData, PaymentState.AVAILABLE);

        // Both skus are read once here. Config changes made after construction do not affect the
        // pair lookup.
        String otherBestSku = userProfileManager.paymentConfig().getOtherBest();
        String otherPopularSku = userProfileManager.paymentConfig().getOtherPopular();

        // Users who already hold a subscription go straight to the discover tab. All of the
        // streams below are still set up for them.
        if (subscriptionManager.hasSubscription()) {
            navigate(ScreenNavigation.navigate(this, HomeScreen.DISCOVER, false, 2));
            ey0 current = disposable;
            if (current != null) {
                current.h();
            }
        }

        // reacts to the first non-empty list of purchases
        eg1 purchases = productRepository.purchases();
        // Empty purchase lists are dropped, so FirstSkuMapper only ever sees a list with at least
        // one purchase.
        IsNotEmptyPredicate notEmpty = IsNotEmptyPredicate.INSTANCE;
        SubscriptionFilter notEmptyFilter = new SubscriptionFilter(notEmpty, 19);
        r33 firstPurchases = new ObservableMapper<>(purchases, notEmptyFilter).j();
        FirstSkuMapper firstSku = FirstSkuMapper.INSTANCE;
        ProductMapper skuMapper = new ProductMapper(firstSku, 16);
        r33 purchasedSku = new SingleMapper<>(firstPurchases, skuMapper);
        final class BookOpener extends pm2 implements em1 {
            public BookOpener() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                String s = (String) o;
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                EventDispatcher tracker = model.eventDispatcher;
                AnalyticsContext analytics = model.analyticsContext;
                au5.k(s, "it");
                Events.dispatch(tracker, new ViewedBookEvent(analytics, s));
                return Unit.INSTANCE;
            }
        }
        BookOpener bookOpener = new BookOpener();
        // For each purchased sku, a ViewedBookEvent is sent first, then an ActionWithSku, and only
        // after both does the router navigate.
        r33 trackedSku = purchasedSku.d(new ConsumerFunction(bookOpener, 13));
        // logs the purchased sku
        final class PlanTracker extends pm2 implements em1 {
            public PlanTracker() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                String s = (String) o;
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                EventDispatcher tracker = model.eventDispatcher;
                AnalyticsContext analytics = model.analyticsContext;
                au5.k(s, "it");
                tracker.track(new ActionWithSku(analytics, s));
                return Unit.INSTANCE;
            }
        }
        PlanTracker planTracker = new PlanTracker();
        final class GreetingsRouter extends pm2 implements em1 {
            public GreetingsRouter() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                String s = (String) o;
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                // The greetings screen is shown only when the feature config enables it. Otherwise
                // the user gets the same discover route as an already subscribed user.
                if (model.userProfileManager.featureConfig().getShowGreetings()) {
                    model.navigate(GreetingNavigation.toGreetings(model));
                } else {
                    model.navigate(ScreenNavigation.navigate(model, HomeScreen.DISCOVER, false, 2));
                }
                // Reads the field at call time, so it sees the value assigned at construction.
                // This stops further purchase lists from routing a second time.
                ey0 current = model.disposable;
                if (current != null) {
                    current.h();
                }
                return Unit.INSTANCE;
            }
        }
        SwitchMapper planMapper = new SwitchMapper(planTracker, 15);
        r33 nextStep = trackedSku.d(planMapper);
        // Must be assigned here because GreetingsRouter reads this field when it runs.
        disposable = RxUtils.subscribeMaybe(nextStep, new GreetingsRouter());
        addDisposable(disposable);

        // Both skus are fetched in one request and paired afterwards. If either sku is absent, the
        // mapper throws and pairLiveData gets no value.
        nr4 pairSource = productRepository.subscriptionsBySkus(otherBestSku, otherPopularSku).j(worker);
        SwitchMapper pairMapper = new SwitchMapper(new FindSubscriptionPairMapper(otherBestSku, otherPopularSku), 20);
        ObservableZip observableZip = new ObservableZip<>(pairSource, pairMapper);
        final class ConfigUpdater extends pm2 implements em1 {
            public ConfigUpdater() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                SubscriptionPair pair = (SubscriptionPair) o;
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                model.setLiveValue(model.pairLiveData, pair);
                return Unit.INSTANCE;
            }
        }
        ey0 pairDisposable = RxUtils.subscribeSingle(observableZip, new ConfigUpdater());
        addDisposable(pairDisposable);

        nr4 mainSource = productRepository.subscriptionsBySku(userProfileManager.paymentConfig().getMainSingle()).j(worker);
        // Returns true only if some subscription's sku passes SkuMatcher. An empty list gives
        // false.
        final class ContainsSkuChecker extends pm2 implements em1 {
            public ContainsSkuChecker() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                List list = (List) o;
                au5.l(list, "it");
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
                    } while (!SkuMatcher.matches(model.userProfileManager, sku));
                    found = true;
                }
                return found;
            }
        }
        ContainsSkuChecker containsChecker = new ContainsSkuChecker();
        FilterTransformer containsFilter = new FilterTransformer(containsChecker, 20);
        // Only lists containing a matching subscription get past this filter. That is why
        // FirstMatchingSubscription's throw is not reached from this chain.
        SingleFilter mainFiltered = new SingleFilter<>(mainSource, containsFilter);
        final class FirstMatchingSubscription extends pm2 implements em1 {
            public FirstMatchingSubscription() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                Iterable iterable = (List) o;
                au5.l(iterable, "it");
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                for (Subscription subscription : (Iterable<Subscription>) iterable) {
                    String sku = subscription.getSku();
                    if (SkuMatcher.matches(model.userProfileManager, sku)) {
                        return subscription;
                    }
                }
                // Reachable only if called with a list that has no match, which mainFiltered never
                // passes on.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        FirstMatchingSubscription firstMatching = new FirstMatchingSubscription();
        SingleMapper mainSubscription = new SingleMapper<>(mainFiltered, new MapTransformer(firstMatching, 18));
        final class SubscriptionUpdater extends pm2 implements em1 {
            public SubscriptionUpdater() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                Subscription subscription = (Subscription) o;
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                model.setLiveValue(model.subscriptionLiveData, subscription);
                return Unit.INSTANCE;
            }
        }
        // If the filter rejects the list, nothing is emitted and subscriptionLiveData keeps no
        // value.
        ey0 subscriptionDisposable = RxUtils.subscribeMaybe(mainSubscription, new SubscriptionUpdater());
        addDisposable(subscriptionDisposable);

        eg1 statusUpdates = subscriptionManager.statusUpdates();
        // Statuses pass through unchanged. Any emitted status, whatever its value, sets the state
        // to CANCELED.
        IdentityStatusMapper statusIdentity = IdentityStatusMapper.INSTANCE;
        StatusMapper statusMapper = new StatusMapper(statusIdentity, 22);
        ObservableMapper statusSource = new ObservableMapper<>(statusUpdates, statusMapper);
        final class StatusCanceler extends pm2 implements em1 {
            public StatusCanceler() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                SubscriptionStatus status = (SubscriptionStatus) o;
                PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
                model.setLiveValue(model.stateLiveData, PaymentState.CANCELED);
                return Unit.INSTANCE;
            }
        }
        ey0 statusDisposable = RxUtils.subscribeFlowable(statusSource.q(worker), new StatusCanceler());
        addDisposable(statusDisposable);

        ey0 scoreDisposable = RxUtils.subscribeObservable(productRepository.scoreUpdates().n(worker), new ScoreEmitter());
        addDisposable(scoreDisposable);

        ey0 refreshDisposable = RxUtils.subscribeObservable(productRepository.refreshEvents().n(worker), new UpdateTrigger());
        addDisposable(refreshDisposable);
    }
    final class ScoreEmitter extends pm2 implements em1 {
        public ScoreEmitter() {
            super(1);
        }

        @Override
        public Object c(Object o) {
            Integer integer = (Integer) o;
            EventDispatcher tracker = PaymentInitialProgressWithListOfGoalsViewModel.this.eventDispatcher;
            au5.k(integer, "it");
            int intValue = integer;
            tracker.track(new ScoreEvent(intValue));
            return Unit.INSTANCE;
        }
    }
    /**
     * Publishes a new Object on every refresh, so each value differs from the previous one and
     * every refresh counts as a change.
     */
    final class UpdateTrigger extends pm2 implements em1 {
        public UpdateTrigger() {
            super(1);
        }

        @Override
        public Object c(Object o) {
            Unit unit = (Unit) o;
            PaymentInitialProgressWithListOfGoalsViewModel model = PaymentInitialProgressWithListOfGoalsViewModel.this;
            model.setLiveValue(model.updateLiveData, new Object());
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onContinue() {
        // Both close events are tracked before navigator.complete(true). The close event carries
        // the journey's life goals at the moment of closing.
        eventDispatcher.track(new ClosePaymentEvent(context, false, false, journeyData.getLifeGoal(), 4));
        eventDispatcher.track(new CloseScreenEvent(context));
        navigator.complete(true);
    }
}
