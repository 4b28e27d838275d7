/*
 * Backs an in-app payment screen that offers a trial and a discounted subscription. The
 * constructor fills live holders from remote config. It then wires several billing and user
 * streams, each passed to manage, whose callbacks write into those holders or send analytics and
 * navigation. The trial lookup, the discount lookup and the cancel signal each rewrite one part of
 * the shared State through State.copy and keep the other parts from the current value. Purchases
 * and billing errors are reported as events, and an active auto-renewing subscription navigates
 * away from the screen.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.PaymentInApp;
import project.presentation.BaseViewModel;

import unnamed.BillingManager;
import unnamed.EventContext;
import unnamed.EventRouter;
import unnamed.EventRouterExtensions;
import unnamed.GreetingsNavigation;
import unnamed.HomeNavigation;
import unnamed.PaymentViewEvent;
import unnamed.PremiumFeature;
import unnamed.PurchaseCompletedEvent;
import unnamed.PurchaseErrorEvent;
import unnamed.PurchaseEvent;
import unnamed.PurchaseStatus;
import unnamed.RemoteConfig;
import unnamed.RxExtensions;
import unnamed.ScreenViewEvent;
import unnamed.UserManager;
import unnamed.au5;
import unnamed.c20;
import unnamed.cn3;
import unnamed.cu1;
import unnamed.da5;
import unnamed.ds4;
import unnamed.du1;
import unnamed.ek5;
import unnamed.em1;
import unnamed.eu1;
import unnamed.g43;
import unnamed.ju;
import unnamed.pq3;
import unnamed.qf4;
import unnamed.re5;
import unnamed.sg1;
import unnamed.uf;
import unnamed.x33;
import unnamed.xb3;
import unnamed.yr;

public final class PaymentInAppPriceDiscriminationViewModel extends BaseViewModel {

    public final BillingManager billing;
    public final RemoteConfig settings;
    public final EventRouter router;
    /**
     * Premium benefits to show, set once in the constructor and not changed afterwards.
     */
    public final ek5<List<PremiumFeature>> features;
    public final ek5<PaymentInApp> paymentInApp;
    public final ek5<Boolean> showFixedContent;
    /**
     * Holds whatever the best/popular lookup emits; only that stream's callback writes it.
     */
    public final ek5<cn3> subscriptionPair;
    /**
     * Shared by three callbacks, each of which reads state.d() and writes back a modified copy.
     */
    public final ek5<State> state;

    public PaymentInAppPriceDiscriminationViewModel(BillingManager billing, RemoteConfig settings, EventRouter router, UserManager hwUser, qf4 rxScheduler) {
        super(HeadwayContext.PAYMENT_IN_APP);
        this.billing = billing;
        this.settings = settings;
        this.router = router;

        subscriptionPair = new ek5<>();
        features = new ek5<>();
        paymentInApp = new ek5<>();
        state = new ek5<>();
        showFixedContent = new ek5<>();

        update(paymentInApp, settings.paymentInApp());
        // Mask 7 sets bit 4, so the screen starts with status AVAILABLE and no subscriptions.
        update(state, new State(null, null, null, 7));
        update(showFixedContent, settings.fixedContentConfig().getShowFixedContent());

        // Starts from every PremiumFeature value and removes REPETITION. OFFLINE is also removed
        // unless offline is locked, so with lockedOffline false neither REPETITION nor OFFLINE is
        // listed.
        List<PremiumFeature> benefits = uf.L(PremiumFeature.values());
        benefits.remove(PremiumFeature.REPETITION);
        if (!settings.offlineConfig().getLockedOffline()) benefits.remove(PremiumFeature.OFFLINE);
        update(features, benefits);

        // Both SKUs are requested in one billing call and resolved together by
        // FindSubscriptionPair, which throws if either SKU is absent.
        String bestSku = settings.otherSubscriptionsConfig().getOtherBest();
        String popularSku = settings.otherSubscriptionsConfig().getOtherPopular();
        manage(RxExtensions.subscribeSingle(new ds4<>(billing.subscriptions(bestSku, popularSku)
                .j(rxScheduler), new xb3(new FindSubscriptionPair(bestSku, popularSku), 8)), new em1() {
            @Override
            public Object c(Object o) {
                cn3 it = (cn3) o;
                update(subscriptionPair, it);
                return re5.a;
            }
        }));

        // The trial stream combines ContainsTrialSku and FindTrialSubscription, both built for the
        // same configured product ID.
        String trialSku = settings.discountConfig().getProductId();
        manage(RxExtensions.subscribeMaybe(new g43<>(new x33<>(billing.subscriptions(trialSku)
                .j(rxScheduler), new da5(new ContainsTrialSku(trialSku), 6)), new du1(new FindTrialSubscription(trialSku), 29)), new em1() {
            @Override
            public Object c(Object o) {
                Subscription it = (Subscription) o;
                State current = (State) state.d();
                // Mask 6 takes discount and status from the current state and sets trial to it, so
                // (null, D, AVAILABLE) becomes (it, D, AVAILABLE). When there is no current state,
                // null is written.
                update(state, current != null ? State.copy(current, it, null, null, 6) : null);
                return re5.a;
            }
        }));

        String discountSku = settings.discountConfig().getDiscountedProductId();
        manage(RxExtensions.subscribeMaybe(new g43<>(new x33<>(billing.subscriptions(discountSku)
                .j(rxScheduler), new ju(new ContainsDiscountSku(discountSku), 24)), new pq3(new FindDiscountSubscription(discountSku), 0)), new em1() {
            @Override
            public Object c(Object o) {
                Subscription it = (Subscription) o;
                State current = (State) state.d();
                // Mask 5 keeps trial and status and sets discountSubscription, so the trial and
                // discount lookups can finish in either order without erasing each other's result.
                update(state, current != null ? State.copy(current, null, it, null, 5) : null);
                return re5.a;
            }
        }));

        // Purchases go through NonEmptyListCheck, and FirstSkuMapper maps them to the first SKU.
        // The callback given to d calls trackPurchase, and the outer callback sends
        // PurchaseCompletedEvent for the same SKU.
        manage(RxExtensions.subscribeMaybe(new g43<>(new sg1<>(billing.purchases()
                .q(rxScheduler), new yr(NonEmptyListCheck.INSTANCE, 24))
                .j(), new cu1(FirstSkuMapper.INSTANCE, 29))
                .d(new eu1(new em1() {
                    @Override
                    public Object c(Object o) {
                        String sku = (String) o;
                        EventRouter eventRouter = router;
                        EventContext context = eventContext;
                        au5.k(sku, "it");
                        EventRouterExtensions.trackPurchase(eventRouter, new PurchaseEvent(context, sku));
                        return re5.a;
                    }
                }, 24)), new em1() {
            @Override
            public Object c(Object o) {
                String sku = (String) o;
                EventRouter eventRouter = router;
                EventContext context = eventContext;
                au5.k(sku, "it");
                eventRouter.send(new PurchaseCompletedEvent(context, sku));
                return re5.a;
            }
        }));
        // Billing error codes arrive as Integer and are forwarded unchanged inside
        // PurchaseErrorEvent.
        manage(RxExtensions.subscribeObservable(billing.billingErrors()
                .n(rxScheduler), new em1() {
            @Override
            public Object c(Object o) {
                Integer it = (Integer) o;
                EventRouter eventRouter = router;
                au5.k(it, "it");
                eventRouter.send(new PurchaseErrorEvent(it));
                return re5.a;
            }
        }));
        // Built from the subscription status with IsActiveAutoRenewing; the callback ignores the
        // value it receives and only navigates.
        manage(RxExtensions.subscribeMaybe(new sg1<>(hwUser.subscriptionStatus()
                .q(rxScheduler), new c20(IsActiveAutoRenewing.INSTANCE, 22)).j(), new em1() {
            @Override
            public Object c(Object o) {
                // The greetings flag from config chooses greetings navigation; otherwise home
                // opens on the DISCOVER tab.
                if (settings.greetingsConfig().getShowGreetings()) navigate(GreetingsNavigation.greetings(PaymentInAppPriceDiscriminationViewModel.this));
                else navigate(HomeNavigation.home(PaymentInAppPriceDiscriminationViewModel.this, HomeScreen.DISCOVER, false, 2));
                return re5.a;
            }
        }));

        // Each status emission that reaches this callback sets status to CANCELED. Mask 3 keeps
        // both subscriptions, so (T, D, AVAILABLE) becomes (T, D, CANCELED).
        manage(RxExtensions.subscribeFlowable(new sg1<>(hwUser.subscriptionStatus(),
                new eu1(StatusIdentity.INSTANCE, 21)).q(rxScheduler), new em1() {
            @Override
            public Object c(Object o) {
                State current = (State) state.d();
                State update = current != null ? State.copy(current, null, null, PurchaseStatus.CANCELED, 3) : null;
                update(state, update);
                return re5.a;
            }
        }));
    }

    @Override
    public void onResume() {
        // Both events are sent on every resume, not only the first, and use screenContext rather
        // than eventContext.
        router.send(new ScreenViewEvent(screenContext, false, true, null, 10));
        router.send(new PaymentViewEvent(screenContext));
    }

    /**
     * An immutable snapshot of the trial offer, the discount offer and the purchase status; the
     * view model changes it only by making new instances through copy.
     */
    public static final class State {
        public final Subscription trialSubscription;
        public final Subscription discountSubscription;
        public final PurchaseStatus status;

        public State() {
            this(null, null, null, 7);
        }

        public State(Subscription trialSubscription, Subscription discountSubscription, PurchaseStatus status) {
            this.trialSubscription = trialSubscription;
            this.discountSubscription = discountSubscription;
            this.status = status;
        }

        // Bit 4 of mask selects the default status; both subscriptions start empty.
        public State(Subscription trialSubscription, Subscription discountSubscription, PurchaseStatus status, int mask) {
            PurchaseStatus defaultStatus;
            if ((mask & 4) != 0) {
                defaultStatus = PurchaseStatus.AVAILABLE;
            } else {
                defaultStatus = null;
            }
            au5.l(defaultStatus, "status");
            this.trialSubscription = null;
            this.discountSubscription = null;
            this.status = defaultStatus;
        }

        // Bits of mask mark the fields taken over from the given state.
        public static State copy(State state, Subscription trialSubscription, Subscription discountSubscription, PurchaseStatus status, int mask) {
            // A set bit replaces the argument with the old value, and a clear bit keeps the
            // argument. For example, mask 3 keeps both subscriptions and uses the passed status.
            if ((mask & 1) != 0) {
                trialSubscription = state.trialSubscription;
            }
            if ((mask & 2) != 0) {
                discountSubscription = state.discountSubscription;
            }
            if ((mask & 4) != 0) {
                status = state.status;
            }
            au5.l(status, "status");
            return new State(trialSubscription, discountSubscription, status);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof State)) {
                return false;
            }
            State that = (State) other;
            // The subscriptions are compared through au5.e; status is compared by reference.
            if (!au5.e(trialSubscription, that.trialSubscription)) {
                return false;
            }
            if (!au5.e(discountSubscription, that.discountSubscription)) {
                return false;
            }
            return status == that.status;
        }

        @Override
        public int hashCode() {
            Subscription trial = trialSubscription;
            // Combines the fields with a multiplier of 31, and a null subscription counts as 0, so
            // (null, null, s) hashes to s.hashCode().
            int result = (trial == null ? 0 : trial.hashCode()) * 31;
            Subscription discount = discountSubscription;
            result = (result + (discount != null ? discount.hashCode() : 0)) * 31;
            return status.hashCode() + result;
        }

        @Override
        public String toString() {
            Subscription trial = trialSubscription;
            Subscription discount = discountSubscription;
            PurchaseStatus currentStatus = status;
            return "State(trialSubscription=" + trial + ", discountSubscription=" + discount + ", status=" + currentStatus + ")";
        }
    }
}
