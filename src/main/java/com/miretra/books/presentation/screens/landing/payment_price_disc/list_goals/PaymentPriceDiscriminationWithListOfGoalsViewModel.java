package com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.JourneyData;
import project.entity.system.PaymentLanding;
import project.entity.user.SubscriptionStatus;
import project.presentation.BaseViewModel;

import unnamed.Analytics;
import unnamed.AnalyticsExtensions;
import unnamed.BillingResponseEvent;
import unnamed.BillingService;
import unnamed.EventContext;
import unnamed.GreetingsNavigation;
import unnamed.HomeNavigation;
import unnamed.OfferStatus;
import unnamed.PaymentViewEvent;
import unnamed.PurchaseEvent;
import unnamed.PurchaseSkuEvent;
import unnamed.RemoteConfig;
import unnamed.ScreenController;
import unnamed.ScreenViewEvent;
import unnamed.SessionManager;
import unnamed.au1;
import unnamed.au5;
import unnamed.c20;
import unnamed.cn3;
import unnamed.cu1;
import unnamed.ds4;
import unnamed.ek5;
import unnamed.em1;
import unnamed.eu1;
import unnamed.fu1;
import unnamed.g43;
import unnamed.hq;
import unnamed.ju1;
import unnamed.lu1;
import unnamed.o34;
import unnamed.pm2;
import unnamed.qf4;
import unnamed.re5;
import unnamed.sg1;
import unnamed.x33;
import unnamed.yr;

/**
 * Landing-screen view model for the price-discrimination offer. Every stream below is registered
 * through addDisposable, and all observable values change through update().
 */
public final class PaymentPriceDiscriminationWithListOfGoalsViewModel extends BaseViewModel {
    public final Analytics dispatcher;
    public final BillingService billingService;
    public final RemoteConfig config;
    public final ScreenController screenController;
    public final JourneyData journeyData;

    /**
     * Gets a value once per billing payment request. The value carries no data; only its arrival
     * matters.
     */
    public final ek5<Object> paymentTrigger = new ek5<>();
    public final ek5<PaymentLanding> paymentLanding = new ek5<>();
    public final ek5<State> state = new ek5<>();
    public final ek5<Boolean> showFixedContent = new ek5<>();
    public final ek5<List<JourneyData.LifeGoal>> lifeGoals;
    public final ek5<cn3> subscriptionPair = new ek5<>();

    public PaymentPriceDiscriminationWithListOfGoalsViewModel(ScreenController screenController,
                                                              BillingService billingService,
                                                              Analytics dispatcher,
                                                              JourneyData journeyData,
                                                              RemoteConfig config,
                                                              SessionManager session,
                                                              qf4 scheduler) {
        super(HeadwayContext.PAYMENT_LANDING);

        // Captures
        this.screenController = screenController;
        this.billingService = billingService;
        this.dispatcher = dispatcher;
        this.journeyData = journeyData;
        this.config = config;

        // Configure state
        update(paymentLanding, config.getPaymentLanding());
        // State must be seeded before the handlers below run. They copy the current value and
        // publish null when there is none.
        update(state, new State());
        update(showFixedContent, config.getLandingContent().getShowFixedContent());

        // Populate life goals
        this.lifeGoals = new ek5<>(journeyData.getLifeGoal());

        // Collect offers
        final var otherBest = config.getOtherOffers().getOtherBest();
        final var otherPopular = config.getOtherOffers().getOtherPopular();

        // Open home directly when the session is already active
        if (session.isActive()) {
            // This navigation happens inside the constructor, but the billing and status streams
            // below are still registered after it.
            navigate(HomeNavigation.openHome(this, HomeScreen.DISCOVER, false, 2));
        }

        // Watch purchase events
        addDisposable(o34.e(new g43<>(new sg1<>(billingService.getPurchases(), new ju1(NonEmptyListPredicate.INSTANCE, 16)).j(),
                        new yr(FirstSkuMapper.INSTANCE, 13))
                .d(new cu1(new ExecuteSkuCommand(), 10))
                .d(new eu1(new DispatchSkuAction(), 12)), new NavigateAfterPurchase()));

        // Collect subscriptions
        addDisposable(o34.i(new ds4<>(billingService.getSubscriptions(otherBest, otherPopular)
                .j(scheduler), new c20(new SubscriptionPairMapper(otherBest, otherPopular), 12)), new UpdateSubscriptionPair()));

        // Collect trial sku data
        final var trialSku = config.getPriceDiscrimination().getProductId();
        // The contains check comes before FindProductSubscription because that lookup throws
        // NoSuchElementException when no subscription carries the trial sku.
        addDisposable(o34.e(new g43<>(new x33<>(billingService.getSubscriptions(trialSku)
                .j(scheduler), new eu1(new ContainsProductSkuPredicate(trialSku), 11)),
                new au1(new FindProductSubscription(trialSku), 17)), new UpdateTrialSubscription()));

        // Collect discount sku data
        final var discountSku = config.getPriceDiscrimination().getDiscountedProductId();
        // The same guard applies to the discounted sku, because FindDiscountSubscription also
        // throws when no entry matches.
        addDisposable(o34.e(new g43<>(new x33<>(billingService.getSubscriptions(discountSku)
                .j(scheduler), new lu1(new ContainsDiscountSkuPredicate(discountSku), 17)),
                new hq(new FindDiscountSubscription(discountSku), 15)), new UpdateDiscountSubscription()));

        // Collect statuses
        addDisposable(o34.d(new sg1<>(session.getSubscriptionStatus(), new fu1(IdentityStatusMapper.INSTANCE, 19))
                .q(scheduler), new MarkCanceledStatus()));
        // Every billing response code is logged as it arrives.
        addDisposable(o34.g(billingService.getResponseCodes()
                .n(scheduler), new ForwardIntegerEvent()));
        // Each payment request republishes paymentTrigger.
        addDisposable(o34.g(billingService.getPaymentRequests()
                .n(scheduler), new ResetPaymentTrigger()));
    }

    @Override
    public void onStart() {
        Analytics analytics = this.dispatcher;
        // Both view events are logged before the screen is marked as shown.
        analytics.log(new PaymentViewEvent(this.screenContext, false, true, this.journeyData.getLifeGoal(), 2));
        Analytics analytics2 = this.dispatcher;
        analytics2.log(new ScreenViewEvent(this.screenContext));

        this.screenController.setShown(true);
    }

    /**
     * The trial and discount subscriptions may be null, but status must not be, because hashCode
     * dereferences it.
     */
    public static final class State {

        public final Subscription trialSubscription;
        public final Subscription discountSubscription;
        public final OfferStatus status;

        public State() {
            this(null, null, null, 7);
        }

        // Defaults-mask constructor: only the status default is applied, the subscriptions stay empty
        public State(Subscription subscription, Subscription subscription2, OfferStatus status, int i) {
            // Only bit 4 of the mask is read. State() passes 7 (1|2|4), so status becomes
            // AVAILABLE; without bit 4 it would be null.
            OfferStatus defaultStatus = (i & 4) != 0 ? OfferStatus.AVAILABLE : null;
            au5.l(defaultStatus, "status");
            this.trialSubscription = null;
            this.discountSubscription = null;
            this.status = defaultStatus;
        }

        public State(Subscription subscription,
                     Subscription subscription2,
                     OfferStatus status) {
            this.trialSubscription = subscription;
            this.discountSubscription = subscription2;
            this.status = status;
        }

        /**
         * A set mask bit keeps the current field instead of the argument: 1 keeps
         * trialSubscription, 2 keeps discountSubscription and 4 keeps status. For example, 6 (2|4)
         * replaces only the trial subscription.
         */
        public static State copy$default(State state,
                                         Subscription subscription,
                                         Subscription subscription2,
                                         OfferStatus status,
                                         int i) {
            if ((i & 1) != 0) {
                subscription = state.trialSubscription;
            }
            if ((i & 2) != 0) {
                subscription2 = state.discountSubscription;
            }
            if ((i & 4) != 0) {
                status = state.status;
            }
            au5.l(status, "status");
            return new State(subscription, subscription2, status);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof State)) {
                return false;
            }
            State state = (State) obj;
            if (!au5.e(this.trialSubscription, state.trialSubscription)) {
                return false;
            }
            if (!au5.e(this.discountSubscription, state.discountSubscription)) {
                return false;
            }
            return this.status == state.status;
        }

        @Override
        public int hashCode() {
            Subscription subscription = this.trialSubscription;
            int i = 0;
            int hashCode = (subscription == null ? 0 : subscription.hashCode()) * 31;
            Subscription subscription2 = this.discountSubscription;
            if (subscription2 != null) {
                i = subscription2.hashCode();
            }
            // The hash is ((trialHash * 31) + discountHash) * 31 + statusHash. A null subscription
            // counts as 0, while a null status throws NullPointerException.
            return this.status.hashCode() + ((hashCode + i) * 31);
        }

        @Override
        public String toString() {
            Subscription subscription = this.trialSubscription;
            Subscription subscription2 = this.discountSubscription;
            OfferStatus status = this.status;
            return "State(trialSubscription=" + subscription + ", discountSubscription=" + subscription2 + ", status=" + status + ")";
        }
    }

    final class DispatchSkuAction extends pm2 implements em1 {
        public DispatchSkuAction() {
            super(1);
        }

        @Override
        public Object c(Object obj) {
            String str = (String) obj;
            Analytics analytics = PaymentPriceDiscriminationWithListOfGoalsViewModel.this.dispatcher;
            EventContext eventContext = PaymentPriceDiscriminationWithListOfGoalsViewModel.this.eventContext;
            au5.k(str, "it");
            analytics.log(new PurchaseSkuEvent(eventContext, str));
            return re5.a;
        }
    }

    final class ExecuteSkuCommand extends pm2 implements em1 {
        public ExecuteSkuCommand() {
            super(1);
        }

        @Override
        public Object c(Object obj) {
            String str = (String) obj;
            Analytics analytics = PaymentPriceDiscriminationWithListOfGoalsViewModel.this.dispatcher;
            EventContext eventContext = PaymentPriceDiscriminationWithListOfGoalsViewModel.this.eventContext;
            au5.k(str, "it");
            AnalyticsExtensions.logEvent(analytics, new PurchaseEvent(eventContext, str));
            return re5.a;
        }
    }

    final class NavigateAfterPurchase extends pm2 implements em1 {
        public NavigateAfterPurchase() {
            super(1);
        }

        @Override
        public Object c(Object obj) {
            String str = (String) obj;
            PaymentPriceDiscriminationWithListOfGoalsViewModel model = PaymentPriceDiscriminationWithListOfGoalsViewModel.this;
            if (model.config.getGreetings().getShowGreetings()) {
                model.navigate(GreetingsNavigation.openGreetings(model));
            } else {
                model.navigate(HomeNavigation.openHome(model, HomeScreen.DISCOVER, false, 2));
            }
            return re5.a;
        }
    }

    final class UpdateSubscriptionPair extends pm2 implements em1 {
        public UpdateSubscriptionPair() {
            super(1);
        }

        @Override
        public Object c(Object obj) {
            cn3 pair = (cn3) obj;
            PaymentPriceDiscriminationWithListOfGoalsViewModel paymentPriceDiscriminationWithListOfGoalsViewModel = PaymentPriceDiscriminationWithListOfGoalsViewModel.this;
            paymentPriceDiscriminationWithListOfGoalsViewModel.update(paymentPriceDiscriminationWithListOfGoalsViewModel.subscriptionPair, pair);
            return re5.a;
        }
    }

    final class UpdateTrialSubscription extends pm2 implements em1 {
        public UpdateTrialSubscription() {
            super(1);
        }

        @Override
        public Object c(Object obj) {
            Subscription subscription = (Subscription) obj;
            ek5<State> liveState = PaymentPriceDiscriminationWithListOfGoalsViewModel.this.state;
            State state = (State) liveState.d();
            // Mask 6 (2|4) keeps the current discount subscription and status and replaces only
            // the trial subscription. If state holds no value, null is published.
            PaymentPriceDiscriminationWithListOfGoalsViewModel.this.update(liveState, state != null ? State.copy$default(state, subscription, null, null, 6) : null);
            return re5.a;
        }
    }

    final class UpdateDiscountSubscription extends pm2 implements em1 {
        public UpdateDiscountSubscription() {
            super(1);
        }

        @Override
        public Object c(Object obj) {
            Subscription subscription = (Subscription) obj;
            ek5<State> liveState = PaymentPriceDiscriminationWithListOfGoalsViewModel.this.state;
            State state = (State) liveState.d();
            // Mask 5 (1|4) keeps the trial subscription and status and replaces only the discount
            // subscription.
            PaymentPriceDiscriminationWithListOfGoalsViewModel.this.update(liveState, state != null ? State.copy$default(state, null, subscription, null, 5) : null);
            return re5.a;
        }
    }

    final class MarkCanceledStatus extends pm2 implements em1 {
        public MarkCanceledStatus() {
            super(1);
        }

        @Override
        public Object c(Object obj) {
            SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
            ek5<State> liveState = PaymentPriceDiscriminationWithListOfGoalsViewModel.this.state;
            State state = (State) liveState.d();
            // Mask 3 (1|2) keeps both subscriptions. Any emitted status, whatever its value, sets
            // the offer to CANCELED.
            PaymentPriceDiscriminationWithListOfGoalsViewModel.this.update(liveState, state != null ? State.copy$default(state, null, null, OfferStatus.CANCELED, 3) : null);
            return re5.a;
        }
    }

    final class ForwardIntegerEvent extends pm2 implements em1 {
        public ForwardIntegerEvent() {
            super(1);
        }

        @Override
        public Object c(Object obj) {
            Integer num = (Integer) obj;
            Analytics analytics = PaymentPriceDiscriminationWithListOfGoalsViewModel.this.dispatcher;
            au5.k(num, "it");
            // The raw response code is logged unchanged.
            analytics.log(new BillingResponseEvent(num.intValue()));
            return re5.a;
        }
    }

    final class ResetPaymentTrigger extends pm2 implements em1 {
        public ResetPaymentTrigger() {
            super(1);
        }

        @Override
        public Object c(Object obj) {
            re5 unit = (re5) obj;
            PaymentPriceDiscriminationWithListOfGoalsViewModel paymentPriceDiscriminationWithListOfGoalsViewModel = PaymentPriceDiscriminationWithListOfGoalsViewModel.this;
            // A new Object never equals the previous value, so observers see every request as a
            // fresh trigger.
            paymentPriceDiscriminationWithListOfGoalsViewModel.update(paymentPriceDiscriminationWithListOfGoalsViewModel.paymentTrigger, new Object());
            return re5.a;
        }
    }

}
