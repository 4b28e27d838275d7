package com.miretra.books.presentation.screens.landing.payment_progress;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.List;
import java.util.NoSuchElementException;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.JourneyData;
import project.entity.system.PaymentLanding;
import project.presentation.BaseViewModel;

import unnamed.AccessManager;
import unnamed.Analytics;
import unnamed.AnalyticsUtils;
import unnamed.BillingCodeEvent;
import unnamed.BillingManager;
import unnamed.CallbackAdapter;
import unnamed.ConsumerAdapter;
import unnamed.FilterAdapter;
import unnamed.GreetingNavigation;
import unnamed.HomeNavigation;
import unnamed.LandingFlow;
import unnamed.MapAdapter;
import unnamed.PurchaseSkuEvent;
import unnamed.PurchaseSuccessEvent;
import unnamed.RemoteConfig;
import unnamed.ScreenOpenEvent;
import unnamed.SkuUtils;
import unnamed.StatusFilterAdapter;
import unnamed.SubscriptionAvailability;
import unnamed.TestAdapter;
import unnamed.TransformAdapter;
import unnamed.ViewScreenEvent;
import unnamed.cn3;
import unnamed.ds4;
import unnamed.ek5;
import unnamed.em1;
import unnamed.ey0;
import unnamed.g43;
import unnamed.o34;
import unnamed.pm2;
import unnamed.qf4;
import unnamed.r33;
import unnamed.re5;
import unnamed.sg1;
import unnamed.x33;

/**
 * Backs the payment progress landing. It leaves for the next screen once the first purchase
 * arrives, and meanwhile publishes products, the main subscription, availability and billing
 * pings.
 */
public final class PaymentInitialProgressViewModel extends BaseViewModel {

    public final LandingFlow flow;
    public final BillingManager billing;
    public final RemoteConfig settings;
    public final JourneyData journey;
    public final Analytics commands;
    public final ek5<Object> pingEvent;
    public final ek5<PaymentLanding> landing;
    public final ek5<Subscription> purchased;
    public final ek5<SubscriptionAvailability> availability;
    public final ek5<cn3> products;
    /**
     * Assigned once, from the purchase chain below. OpenNextScreen reads it through this field.
     */
    public ey0 disposable;

    public PaymentInitialProgressViewModel(
            LandingFlow flow,
            BillingManager billing,
            RemoteConfig settings,
            JourneyData journey,
            Analytics commands,
            AccessManager subscriptionState,
            qf4 io) {
        super(HeadwayContext.PAYMENT_LANDING);

        this.flow = flow;
        this.billing = billing;
        this.settings = settings;
        this.journey = journey;
        this.commands = commands;

        pingEvent = new ek5<>();
        landing = new ek5<>();
        purchased = new ek5<>();
        availability = new ek5<>();
        products = new ek5<>();

        // Set landing page value
        update(landing, settings.paymentLanding());
        // Payments are available until the subscription status reports otherwise
        update(availability, SubscriptionAvailability.AVAILABLE);
        // SKUs of the offered subscriptions
        final var bestPeriod = settings.subscriptionsConfig().getOtherBest();
        // These two SKUs are both the ones requested below and the keys ProductPairFinder matches,
        // so the pair lookup uses the requested values.
        final var popularPeriod = settings.subscriptionsConfig().getOtherPopular();

        // Skip current screen
        if (subscriptionState.hasAccess()) {
            // Construction continues after this navigation, so every stream below is still set up.
            navigate(HomeNavigation.homeScreen(this, HomeScreen.DISCOVER, false, 2));
            // The field is assigned only further down, so at this point it still holds its default
            // null and the null check covers that.
            final var disposable = this.disposable;
            if (disposable != null)
                disposable.h();
        }

        // Takes the SKU from FirstSkuMapper and reports it through AnalyticsUtils rather than
        // calling track directly.
        final class LogPurchase extends pm2 implements em1 {
            public LogPurchase() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                final var sku = (String) o;
                final var model = PaymentInitialProgressViewModel.this;
                AnalyticsUtils.trackEvent(model.commands, new PurchaseSkuEvent(model.eventContext, sku));
                return re5.a;
            }
        }

        // Chained after LogPurchase, so each purchase reports the SKU event before the success
        // event.
        final class TrackPurchase extends pm2 implements em1 {
            public TrackPurchase() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                final var sku = (String) o;
                final var model = PaymentInitialProgressViewModel.this;
                model.commands.track(new PurchaseSuccessEvent(model.eventContext, sku));
                return re5.a;
            }
        }

        // Goes to the greeting screen when remote config enables greetings, otherwise to the
        // Discover tab of home.
        final class OpenNextScreen extends pm2 implements em1 {
            public OpenNextScreen() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                final var model = PaymentInitialProgressViewModel.this;
                if (model.settings.greetingConfig().getShowGreetings()) {
                    model.navigate(GreetingNavigation.greeting(model));
                } else {
                    model.navigate(HomeNavigation.homeScreen(model, HomeScreen.DISCOVER, false, 2));
                }
                // Read from the field when called, because the field is assigned only after this
                // chain is built.
                final var disposable = model.disposable;
                if (disposable != null)
                    disposable.h();
                return re5.a;
            }
        }

        // Leave the screen once the first purchase arrives
        final r33 mini = new g43<>(
                new sg1<>(billing.purchases(), new FilterAdapter(NonEmptyFilter.INSTANCE, 17)).j(),
                new MapAdapter(FirstSkuMapper.INSTANCE, 14));

        // Both analytics steps sit ahead of OpenNextScreen, so the events are tracked before
        // navigation.
        final r33 save = mini.d(
                new ConsumerAdapter(new LogPurchase(), 11));

        final r33 log = save.d(new CallbackAdapter(new TrackPurchase(), 13));

        // Kept in the field as well as registered, so OpenNextScreen can reach it.
        disposable = o34.e(log, new OpenNextScreen());
        addDisposable(disposable);

        // Publishes the pair in (best, popular) order, the same order given to ProductPairFinder.
        final class ShowProducts extends pm2 implements em1 {
            public ShowProducts() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                final var pair = (cn3) o;
                final var model = PaymentInitialProgressViewModel.this;
                model.update(model.products, pair);
                return re5.a;
            }
        }

        // Observe products
        addDisposable(
                o34.i(new ds4<>(billing.subscriptions(bestPeriod, popularPeriod)
                        .j(io),
                        new CallbackAdapter(
                                new ProductPairFinder(bestPeriod, popularPeriod),
                                18)), new ShowProducts())
        );

        // True when any subscription in the list has a main SKU. An empty list gives false.
        final class HasMainSku extends pm2 implements em1 {
            public HasMainSku() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                final var list = (List<Subscription>) o;
                final var model = PaymentInitialProgressViewModel.this;
                for (var subscription : list) {
                    if (SkuUtils.isMainSku(model.settings, subscription.getSku())) {
                        return true;
                    }
                }
                return false;
            }
        }

        // Uses the same condition as HasMainSku and returns the first match. For a list that
        // passed that check, the throw below is not reached.
        final class FindMainSubscription extends pm2 implements em1 {
            public FindMainSubscription() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                final var list = (List<Subscription>) o;
                final var model = PaymentInitialProgressViewModel.this;
                for (var subscription : list) {
                    if (SkuUtils.isMainSku(model.settings, subscription.getSku())) {
                        return subscription;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }

        final class ShowMainSubscription extends pm2 implements em1 {
            public ShowMainSubscription() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                final var subscription = (Subscription) o;
                final var model = PaymentInitialProgressViewModel.this;
                model.update(model.purchased, subscription);
                return re5.a;
            }
        }

        // Observe subscriptions
        addDisposable(
                o34.e(new g43<>(
                                new x33<>(billing.subscriptions(settings.subscriptionsConfig().getMainSingle())
                                        .j(io),
                                        new TestAdapter(new HasMainSku(), 18)),
                                new TransformAdapter(new FindMainSubscription(), 16)),
                        new ShowMainSubscription())
        );

        // Ignores the status value: any status that arrives here marks payments CANCELED. Nothing
        // in this class sets AVAILABLE again after the constructor.
        final class ShowCanceled extends pm2 implements em1 {
            public ShowCanceled() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                final var model = PaymentInitialProgressViewModel.this;
                model.update(model.availability, SubscriptionAvailability.CANCELED);
                return re5.a;
            }
        }

        // Observe user status
        addDisposable(
                o34.d(new sg1<>(subscriptionState.subscriptionStatus(),
                        new StatusFilterAdapter(StatusPassthrough.INSTANCE, 20))
                        .q(io), new ShowCanceled())
        );

        final class TrackCode extends pm2 implements em1 {
            public TrackCode() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                // Unboxing to int throws NullPointerException if a null code is emitted.
                final var code = (Integer) o;
                final var analytics = PaymentInitialProgressViewModel.this.commands;
                final int value = code;
                analytics.track(new BillingCodeEvent(value));
                return re5.a;
            }
        }

        // Track billing codes
        addDisposable(
                o34.g(billing.responseCodes()
                        .n(io), new TrackCode())
        );

        final class SendPing extends pm2 implements em1 {
            public SendPing() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                final var model = PaymentInitialProgressViewModel.this;
                // A new Object per ping keeps consecutive pings distinct from each other.
                model.update(model.pingEvent, new Object());
                return re5.a;
            }
        }

        // Forward billing pings to the screen
        addDisposable(
                o34.g(billing.pings()
                        .n(io), new SendPing())
        );
    }

    /**
     * Runs on every start, so both view events are sent each time. The flow is marked shown only
     * after they are tracked.
     */
    @Override
    public void onStart() {
        commands.track(new ViewScreenEvent(screenContext, false, false, journey.getLifeGoal(), 4));
        commands.track(new ScreenOpenEvent(screenContext));

        flow.setShown(true);
    }

}
