/*
 * Drives the payment landing screen that waits for a purchase. The constructor publishes the
 * remote-config landing and an AVAILABLE state, then subscribes to billing and account streams
 * that fill the LiveState fields the screen reads. The first non-empty purchase list is turned
 * into a SKU, logged, tracked and followed by navigation to greetings or home. Separate streams
 * publish the best and popular product pair, the main single subscription, a CANCELED state when
 * the user's status is cancelled, billing response codes as analytics and restore requests as
 * pings. Every subscription is registered with addDisposable, and onStart sends the view analytics
 * and applies user properties.
 */
package com.miretra.books.presentation.screens.landing.payment_progress;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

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


public final class PaymentInitialProgressViewModel extends BaseViewModel {

    /**
     * Used only in onStart, where applyProperties(true) runs each time the screen starts.
     */
    public final UserPropertiesApplier flow;
    public final BillingManager billing;
    public final RemoteConfig settings;
    public final JourneyData journey;
    public final Analytics commands;
    /**
     * Receives a fresh Object per restore request, so each ping is a distinct value even though it
     * carries no payload.
     */
    public final LiveState<Object> pingEvent;
    public final LiveState<PaymentLanding> landing;
    /**
     * Holds the subscription whose SKU equals the main single SKU from remote config; it is filled
     * from the loaded subscription list, not from a completed purchase.
     */
    public final LiveState<Subscription> purchased;
    /**
     * Starts as AVAILABLE and is changed in this class only to CANCELED, by the status stream.
     */
    public final LiveState<SubscriptionState> availability;
    /**
     * Best and popular subscriptions, in that order, as paired by ProductPairFinder.
     */
    public final LiveState<Pair<Subscription, Subscription>> products;
    /**
     * Handle of the purchase-to-navigation chain, kept so OpenNextScreen can dispose it after
     * navigating; it stays null until that chain is subscribed further down the constructor.
     */
    public Disposable disposable;

    /**
     * subscriptionState is used only inside the constructor and is not stored. The io scheduler is
     * where the product, main subscription, status, code and restore streams deliver; the purchase
     * chain does not switch schedulers.
     */
    public PaymentInitialProgressViewModel(
            UserPropertiesApplier flow,
            BillingManager billing,
            RemoteConfig settings,
            JourneyData journey,
            Analytics commands,
            AccessManager subscriptionState,
            Scheduler io) {
        super(HeadwayContext.PAYMENT_LANDING);

        this.flow = flow;
        this.billing = billing;
        this.settings = settings;
        this.journey = journey;
        this.commands = commands;

        pingEvent = new LiveState<>();
        landing = new LiveState<>();
        purchased = new LiveState<>();
        availability = new LiveState<>();
        products = new LiveState<>();

        // Set landing page value
        LandingPaywallsKt.update(this, landing, settings.paymentLanding());
        // Payments are available until the subscription status reports otherwise
        LandingPaywallsKt.update(this, availability, SubscriptionState.AVAILABLE);
        // SKUs of the offered subscriptions
        final var bestPeriod = settings.subscriptionsConfig().getOtherBest();
        // Both values are used as SKU strings: they choose what billing loads and, in the same
        // order, which elements ProductPairFinder pairs as best and popular.
        final var popularPeriod = settings.subscriptionsConfig().getOtherPopular();

        // Skip current screen
        final var hadAccess = subscriptionState.hasAccess();
        // A user who already has access is sent to the home discover tab at once. hadAccess is
        // also captured by the purchase filter below, so for such a user that chain never emits.
        if (hadAccess) {
            LandingPaywallsKt.navigate(this, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
            final var disposable = this.disposable;
            if (disposable != null)
                disposable.dispose();
        }

        // Receives the SKU from FirstSkuMapper and logs a PurchaseSuccessEvent, built with the
        // extra argument 1, through LandingStepsKt.logPurchase, apart from the analytics track
        // done by TrackPurchase.
        final class LogPurchase extends Lambda implements Function1 {
            public LogPurchase() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                final var sku = (String) o;
                final var model = PaymentInitialProgressViewModel.this;
                LandingStepsKt.logPurchase(model.commands, new PurchaseSuccessEvent(model.getHeadwayContext(), sku, 1));
                return Unit.INSTANCE;
            }
        }

        // Sends the same purchase, built without the extra argument, through commands.track. It
        // runs after LogPurchase because it hangs on the Maybe that LogPurchase's doOnSuccess
        // returns.
        final class TrackPurchase extends Lambda implements Function1 {
            public TrackPurchase() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                final var sku = (String) o;
                final var model = PaymentInitialProgressViewModel.this;
                model.commands.track(new PurchaseSuccessEvent(model.getHeadwayContext(), sku));
                return Unit.INSTANCE;
            }
        }

        // Last step of the purchase chain. The greetings flag is read from remote config at the
        // moment of the purchase, not at construction, and the stored chain handle is disposed
        // after navigating.
        final class OpenNextScreen extends Lambda implements Function1 {
            public OpenNextScreen() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                final var model = PaymentInitialProgressViewModel.this;
                if (model.settings.greetingsConfig().getShowGreetings()) {
                    LandingPaywallsKt.navigate(model, GreetingsNavigation.toGreetings(model));
                } else {
                    LandingPaywallsKt.navigate(model, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
                }
                final var disposable = model.disposable;
                if (disposable != null)
                    disposable.dispose();
                return Unit.INSTANCE;
            }
        }

        // Leave the screen once the first purchase arrives
        final Maybe<Object> mini = billing.purchases().filter(list -> !hadAccess && (Boolean) NonEmptyFilter.INSTANCE.invoke(list)).firstElement()
                .map(FirstSkuMapper.INSTANCE::invoke);

        final LogPurchase logPurchase = new LogPurchase();
        // doOnSuccess returns a new Maybe, so each step wraps the one before it and the side
        // effects run in the order LogPurchase, TrackPurchase, then the subscriber.
        final Maybe<Object> save = mini.doOnSuccess(logPurchase::invoke);

        final TrackPurchase trackPurchase = new TrackPurchase();
        final Maybe<Object> log = save.doOnSuccess(trackPurchase::invoke);

        final OpenNextScreen openNextScreen = new OpenNextScreen();
        // Assigning the field here is what lets OpenNextScreen dispose this chain; addDisposable
        // also registers it with the base class.
        disposable = log.subscribe(openNextScreen::invoke);
        addDisposable(disposable);

        // Publishes the pair into products and runs only when ProductPairFinder found both SKUs.
        // If either SKU is missing, the finder throws inside map, the empty error handler swallows
        // the error, the stream ends and products is not updated again.
        final class ShowProducts extends Lambda implements Function1 {
            public ShowProducts() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                final var pair = (Pair<Subscription, Subscription>) o;
                final var model = PaymentInitialProgressViewModel.this;
                LandingPaywallsKt.update(model, model.products, pair);
                return Unit.INSTANCE;
            }
        }

        // Observe products
        addDisposable(
                billing.subscriptions(bestPeriod, popularPeriod)
                        .observeOn(io)
                        .map(new ProductPairFinder(bestPeriod, popularPeriod)::invoke).subscribe(new ShowProducts()::invoke, error -> { })
        );

        // Filter for the main subscription stream: it passes a list only if some element's SKU
        // equals the main single SKU, which is read from remote config again for each element.
        final class HasMainSku extends Lambda implements Function1 {
            public HasMainSku() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                final var list = (List<Subscription>) o;
                final var model = PaymentInitialProgressViewModel.this;
                for (var subscription : list) {
                    if (subscription.getSku().equals(model.settings.subscriptionsConfig().getMainSingle())) {
                        return true;
                    }
                }
                return false;
            }
        }

        // Returns the first subscription whose SKU matches. HasMainSku already checked the same
        // list, so the throw is reached only if the configured SKU differs between the two reads.
        final class FindMainSubscription extends Lambda implements Function1 {
            public FindMainSubscription() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                final var list = (List<Subscription>) o;
                final var model = PaymentInitialProgressViewModel.this;
                for (var subscription : list) {
                    if (subscription.getSku().equals(model.settings.subscriptionsConfig().getMainSingle())) {
                        return subscription;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }

        // Stores the found main subscription in purchased for the screen.
        final class ShowMainSubscription extends Lambda implements Function1 {
            public ShowMainSubscription() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                final var subscription = (Subscription) o;
                final var model = PaymentInitialProgressViewModel.this;
                LandingPaywallsKt.update(model, model.purchased, subscription);
                return Unit.INSTANCE;
            }
        }

        // Observe subscriptions
        addDisposable(
                billing.subscriptions(settings.subscriptionsConfig().getMainSingle())
                        .observeOn(io)
                        .filter(list -> (Boolean) new HasMainSku().invoke(list))
                        .map(new FindMainSubscription()::invoke)
                        .subscribe(new ShowMainSubscription()::invoke, error -> { })
        );

        // Ignores the status value and switches availability to CANCELED. The filter before it
        // runs before observeOn and passes only statuses that LandingStepsKt.isCancelled accepts
        // after StatusPassthrough returns them.
        final class ShowCanceled extends Lambda implements Function1 {
            public ShowCanceled() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                final var model = PaymentInitialProgressViewModel.this;
                LandingPaywallsKt.update(model, model.availability, SubscriptionState.CANCELED);
                return Unit.INSTANCE;
            }
        }

        // Observe user status
        addDisposable(
                subscriptionState.subscriptionStatus()
                        .filter(status -> LandingStepsKt.isCancelled((SubscriptionStatus) StatusPassthrough.INSTANCE.invoke(status)))
                        .observeOn(io).subscribe(new ShowCanceled()::invoke)
        );

        // Unboxes each billing response code and sends it as a BillingCodeEvent. Every code from
        // billing.responseCodes() is tracked, with no filtering.
        final class TrackCode extends Lambda implements Function1 {
            public TrackCode() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                final var code = (Integer) o;
                final var analytics = PaymentInitialProgressViewModel.this.commands;
                final int value = code;
                analytics.track(new BillingCodeEvent(value));
                return Unit.INSTANCE;
            }
        }

        // Track billing codes
        addDisposable(
                billing.responseCodes()
                        .observeOn(io).subscribe(new TrackCode()::invoke)
        );

        // Each restore request from billing publishes a new Object into pingEvent, so the screen
        // sees one change per request.
        final class SendPing extends Lambda implements Function1 {
            public SendPing() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                final var model = PaymentInitialProgressViewModel.this;
                LandingPaywallsKt.update(model, model.pingEvent, new Object());
                return Unit.INSTANCE;
            }
        }

        // Forward billing pings to the screen
        addDisposable(
                billing.restoreRequests()
                        .observeOn(io).subscribe(new SendPing()::invoke)
        );
    }

    /**
     * Runs on each start rather than once in the constructor. It tracks a paywall view and a
     * screen action under the landing context, then asks flow to apply user properties with true.
     */
    @Override
    public void onStart() {
        commands.track(new PaywallViewEvent(getHeadwayContext(), false, null, 0));
        commands.track(new ScreenActionEvent(getHeadwayContext(), 2));

        flow.applyProperties(true);
    }

}
