package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.PaymentInApp;
import project.entity.system.PaywallLandingEs;
import project.presentation.BaseViewModel;

import unnamed.Analytics;
import unnamed.AnalyticsUtils;
import unnamed.BillingRepository;
import unnamed.GreetingsNavigation;
import unnamed.HomeNavigation;
import unnamed.PaymentScreenOpenEvent;
import unnamed.PaymentScreenViewEvent;
import unnamed.PaymentStatus;
import unnamed.PurchaseErrorEvent;
import unnamed.PurchaseInitEvent;
import unnamed.PurchaseSuccessEvent;
import unnamed.RemoteConfig;
import unnamed.ScreenContext;
import unnamed.UserManager;
import unnamed.au1;
import unnamed.au5;
import unnamed.bu1;
import unnamed.c20;
import unnamed.cn3;
import unnamed.cu1;
import unnamed.ds4;
import unnamed.du1;
import unnamed.eg1;
import unnamed.ek5;
import unnamed.em1;
import unnamed.eu1;
import unnamed.g43;
import unnamed.hq;
import unnamed.iu1;
import unnamed.ju;
import unnamed.lu1;
import unnamed.nr4;
import unnamed.o34;
import unnamed.pm2;
import unnamed.qf4;
import unnamed.r33;
import unnamed.re5;
import unnamed.sg1;
import unnamed.x33;

/**
 * View model for the trial price-discrimination paywall. It loads the trial, discount and
 * best/popular subscriptions into observable fields, logs purchase events, and navigates away once
 * an active auto-renewing subscription appears.
 */
public final class PaymentProgressPriceDiscriminationViewModel extends BaseViewModel {

    public final BillingRepository billingRepository;

    public final Analytics eventBus;

    public final RemoteConfig screenData;

    /**
     * Immutable screen state. Both subscriptions are null until their products load, and status
     * starts as AVAILABLE.
     */
    public static final class PaymentState {

        public final Subscription trialSubscription;

        public final PaymentStatus status;

        public final Subscription discountSubscription;

        public final boolean showDiscount;

        /**
         * Mask 15 uses every default: no subscriptions, status AVAILABLE, showDiscount false.
         */
        public PaymentState() {
            this(null, null, null, false, 15);
        }

        public PaymentState(Subscription trialSubscription, PaymentStatus status, Subscription discountSubscription, boolean showDiscount) {
            this.trialSubscription = trialSubscription;
            this.status = status;
            this.discountSubscription = discountSubscription;
            this.showDiscount = showDiscount;
        }

        // Default-argument constructor: bits of mask select the default values
        public PaymentState(Subscription trialSubscription, PaymentStatus status, Subscription discountSubscription, boolean showDiscount, int mask) {
            // With bit 2 set, status is AVAILABLE; without it, status is null. Bit 8 forces
            // showDiscount to false. The trial and discount arguments are never read, so both
            // fields always start null.
            PaymentStatus defaultStatus = (mask & 2) != 0 ? PaymentStatus.AVAILABLE : null;
            au5.l(defaultStatus, "status");
            showDiscount = (mask & 8) != 0 ? false : showDiscount;
            this.trialSubscription = null;
            this.status = defaultStatus;
            this.discountSubscription = null;
            this.showDiscount = showDiscount;
        }

        /**
         * Returns a copy with chosen fields replaced. A set bit keeps the current value: 1 trial,
         * 2 status, 4 discount, 8 showDiscount. For example, mask 14 keeps status, discount and
         * showDiscount and replaces only the trial.
         */
        public static PaymentState copy$default(PaymentState paymentState, Subscription trial, PaymentStatus status, Subscription discount, boolean showDiscount, int mask) {
            if ((mask & 1) != 0) {
                trial = paymentState.trialSubscription;
            }
            if ((mask & 2) != 0) {
                status = paymentState.status;
            }
            if ((mask & 4) != 0) {
                discount = paymentState.discountSubscription;
            }
            if ((mask & 8) != 0) {
                showDiscount = paymentState.showDiscount;
            }
            au5.l(status, "status");
            return new PaymentState(trial, status, discount, showDiscount);
        }

        /**
         * Compares the same four fields that hashCode combines. Keep the two in step when adding a
         * field.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof PaymentState)) {
                    return false;
                }
                PaymentState paymentState = (PaymentState) obj;
                if (!au5.e(this.trialSubscription, paymentState.trialSubscription)) {
                    return false;
                }
                if (this.status != paymentState.status) {
                    return false;
                }
                if (!au5.e(this.discountSubscription, paymentState.discountSubscription)) {
                    return false;
                }
                if (this.showDiscount != paymentState.showDiscount) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            Subscription subscription = this.trialSubscription;
            // Folds the fields with multiplier 31 in the order trial, status, discount,
            // showDiscount. Status must be non-null because its hashCode is called directly.
            int statusHash = (this.status.hashCode() + (subscription == null ? 0 : subscription.hashCode()) * 31) * 31;
            Subscription discount = this.discountSubscription;
            int hashCode = (statusHash + (discount != null ? discount.hashCode() : 0)) * 31;
            boolean show = this.showDiscount;
            return hashCode + (show ? 1 : show ? 1 : 0);
        }

        @Override
        public String toString() {
            Subscription subscription = this.trialSubscription;
            PaymentStatus paymentStatus = this.status;
            Subscription discount = this.discountSubscription;
            boolean show = this.showDiscount;
            StringBuilder sb = new StringBuilder();
            sb.append("State(trialSubscription=");
            sb.append(subscription);
            sb.append(", status=");
            sb.append(paymentStatus);
            sb.append(", discountSubscription=");
            sb.append(discount);
            sb.append(", showDiscount=");
            sb.append(show);
            sb.append(")");
            return sb.toString();
        }
    }

    public final ek5<Object> refreshTrigger;

    public final ek5<cn3> priceDiscount;

    public final ek5<PaymentInApp> paymentInfo;

    public final ek5<PaymentState> state;

    public final ek5<Boolean> showFixedContent;

    public PaymentProgressPriceDiscriminationViewModel(BillingRepository billingRepository, Analytics eventBus, RemoteConfig screenData, UserManager userManager, qf4 scheduler) {
        super(HeadwayContext.PAYMENT_ESP_TRIAL_GUIDE);
        this.billingRepository = billingRepository;
        this.eventBus = eventBus;
        this.screenData = screenData;
        this.refreshTrigger = new ek5<>();
        this.priceDiscount = new ek5<>();
        this.paymentInfo = new ek5<>();
        this.state = new ek5<>();
        this.showFixedContent = new ek5<>();
        postValue(this.paymentInfo, screenData.paymentInApp());
        ek5<PaymentState> stateData = this.state;
        // Only landing group A shows the discount. Every other group starts with it hidden.
        boolean showDiscount = screenData.paywallLanding().getGroup() == PaywallLandingEs.Group.A;
        // Mask 7 defaults trial, status and discount, so status becomes AVAILABLE. It keeps
        // showDiscount from the landing group.
        postValue(stateData, new PaymentState(null, null, null, showDiscount, 7));
        postValue(this.showFixedContent, screenData.landingContent().getShowFixedContent());
        String otherBest = screenData.otherSubscriptions().getOtherBest();
        String otherPopular = screenData.otherSubscriptions().getOtherPopular();
        nr4 otherSubscriptions = billingRepository.subscriptions(otherBest, otherPopular).j(scheduler);
        // FindPriceDiscountPair throws when either SKU is missing from the loaded list, so no pair
        // reaches OnPriceDiscountLoaded in that case.
        cu1 findPair = new cu1(new FindPriceDiscountPair(otherBest, otherPopular), 20);
        nr4 priceDiscountSingle = new ds4<>(otherSubscriptions, findPair);
        class OnPriceDiscountLoaded extends pm2 implements em1 {
            public OnPriceDiscountLoaded() {
                super(1);
            }

            @Override
            public Object c(Object pair) {
                cn3 discountPair = (cn3) pair;
                postValue(priceDiscount, discountPair);
                return re5.a;
            }
        }
        addDisposable(o34.i(priceDiscountSingle, new OnPriceDiscountLoaded()));
        String productId = screenData.priceDiscrimination().getProductId();
        String discountedProductId = screenData.priceDiscrimination().getDiscountedProductId();
        nr4 trialSubscriptions = billingRepository.subscriptions(productId).j(scheduler);
        // ContainsTrialSku is checked before FindTrialSubscription, which throws when the product
        // is absent from the list.
        bu1 containsTrial = new bu1(new ContainsTrialSku(productId), 17);
        x33 trialFiltered = new x33<>(trialSubscriptions, containsTrial);
        c20 findTrial = new c20(new FindTrialSubscription(productId), 13);
        g43 trialMaybe = new g43<>(trialFiltered, findTrial);
        class OnTrialSubscriptionLoaded extends pm2 implements em1 {
            public OnTrialSubscriptionLoaded() {
                super(1);
            }

            @Override
            public Object c(Object subscription) {
                ek5 liveState = state;
                PaymentState paymentState = (PaymentState) liveState.d();
                // Mask 14 replaces only the trial subscription. If state holds no value, null is
                // posted instead of a new state.
                postValue(liveState, paymentState == null ? null : PaymentState.copy$default(paymentState, (Subscription) subscription, null, null, false, 14));
                return re5.a;
            }
        }
        addDisposable(o34.e(trialMaybe, new OnTrialSubscriptionLoaded()));
        nr4 discountSubscriptions = billingRepository.subscriptions(discountedProductId).j(scheduler);
        // Uses the same check-then-lookup order as the trial product, keyed on the discounted
        // product ID.
        eu1 containsDiscount = new eu1(new ContainsDiscountSku(discountedProductId), 12);
        x33 discountFiltered = new x33<>(discountSubscriptions, containsDiscount);
        au1 findDiscount = new au1(new FindDiscountSubscription(discountedProductId), 21);
        g43 discountMaybe = new g43<>(discountFiltered, findDiscount);
        class OnDiscountSubscriptionLoaded extends pm2 implements em1 {
            public OnDiscountSubscriptionLoaded() {
                super(1);
            }

            @Override
            public Object c(Object subscription) {
                ek5 liveState = state;
                PaymentState paymentState = (PaymentState) liveState.d();
                // Mask 11 replaces only the discount subscription and keeps status and
                // showDiscount.
                postValue(liveState, paymentState == null ? null : PaymentState.copy$default(paymentState, null, null, (Subscription) subscription, false, 11));
                return re5.a;
            }
        }
        addDisposable(o34.e(discountMaybe, new OnDiscountSubscriptionLoaded()));
        eg1 purchases = billingRepository.purchases().q(scheduler);
        // NotEmpty runs ahead of FirstPurchaseSku, so the SKU lookup receives a list with at least
        // one purchase.
        lu1 notEmpty = new lu1(NotEmpty.INSTANCE, 21);
        r33 firstPurchases = new sg1<>(purchases, notEmpty).j();
        hq firstSku = new hq(FirstPurchaseSku.INSTANCE, 19);
        r33 purchasedSku = new g43<>(firstPurchases, firstSku);
        class LogPurchaseInit extends pm2 implements em1 {
            public LogPurchaseInit() {
                super(1);
            }

            @Override
            public Object c(Object obj) {
                String sku = (String) obj;
                Analytics analytics = PaymentProgressPriceDiscriminationViewModel.this.eventBus;
                ScreenContext context = PaymentProgressPriceDiscriminationViewModel.this.screenContext;
                au5.k(sku, "it");
                AnalyticsUtils.logEvent(analytics, new PurchaseInitEvent(context, sku));
                return re5.a;
            }
        }
        class LogPurchaseSuccess extends pm2 implements em1 {
            public LogPurchaseSuccess() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                String sku = (String) o;
                Analytics analytics = PaymentProgressPriceDiscriminationViewModel.this.eventBus;
                ScreenContext context = PaymentProgressPriceDiscriminationViewModel.this.screenContext;
                au5.k(sku, "it");
                analytics.log(new PurchaseSuccessEvent(context, sku));
                return re5.a;
            }
        }
        // The init and success events carry the same SKU. Init goes through AnalyticsUtils, while
        // success goes straight to the event bus.
        addDisposable(o34.e(purchasedSku.d(new iu1(new LogPurchaseInit(), 11)), new LogPurchaseSuccess()));
        class LogPurchaseError extends pm2 implements em1 {
            public LogPurchaseError() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                Integer code = (Integer) o;
                Analytics analytics = PaymentProgressPriceDiscriminationViewModel.this.eventBus;
                au5.k(code, "it");
                int errorCode = code;
                analytics.log(new PurchaseErrorEvent(errorCode));
                return re5.a;
            }
        }
        // Each billing error code is logged as a PurchaseErrorEvent, which carries no screen
        // context.
        addDisposable(o34.g(billingRepository.errorCodes().n(scheduler), new LogPurchaseError()));
        eg1 activeStatus = userManager.subscriptionStatus().q(scheduler);
        // Only an active subscription that also auto-renews triggers navigation. An active
        // subscription with renewal off keeps the user on this screen.
        du1 isActive = new du1(IsActiveAutoRenewing.INSTANCE, 16);
        class OnSubscriptionActivated extends pm2 implements em1 {
            public OnSubscriptionActivated() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                PaymentProgressPriceDiscriminationViewModel model = PaymentProgressPriceDiscriminationViewModel.this;
                // Greetings take precedence over home when the greetings config enables them. Home
                // opens on the DISCOVER tab.
                if (model.screenData.greetings().getShowGreetings()) {
                    navigate(GreetingsNavigation.toGreetings(model));
                    return re5.a;
                }
                navigate(HomeNavigation.toHome(model, HomeScreen.DISCOVER, false, 2));
                return re5.a;
            }
        }
        addDisposable(o34.e(new sg1<>(activeStatus, isActive).j(), new OnSubscriptionActivated()));
        eg1 statusUpdates = userManager.subscriptionStatus();
        ju statusFilter = new ju(StatusIdentity.INSTANCE, 14);
        class OnSubscriptionCanceled extends pm2 implements em1 {
            public OnSubscriptionCanceled() {
                super(1);
            }

            @Override
            public Object c(Object subscriptionStatus) {
                ek5 liveState = state;
                PaymentState paymentState = (PaymentState) liveState.d();
                // Mask 13 keeps trial, discount and showDiscount and sets status to CANCELED.
                postValue(liveState, paymentState == null ? null : PaymentState.copy$default(paymentState, null, PaymentStatus.CANCELED, null, false, 13));
                return re5.a;
            }
        }
        addDisposable(o34.d(new sg1<>(statusUpdates, statusFilter).q(scheduler), new OnSubscriptionCanceled()));
        class OnRefresh extends pm2 implements em1 {
            public OnRefresh() {
                super(1);
            }

            @Override
            public Object c(Object r) {
                // A new Object never equals the previous one, so every billing update reaches
                // observers as a change.
                postValue(refreshTrigger, new Object());
                return re5.a;
            }
        }
        addDisposable(o34.g(billingRepository.updates().n(scheduler), new OnRefresh()));
    }

    @Override
    public void onResume() {
        Analytics analytics = this.eventBus;
        // Both screen events are logged on every resume, not only on the first open.
        analytics.log(new PaymentScreenViewEvent(context, false, true, null, 10));
        analytics.log(new PaymentScreenOpenEvent(context));
    }
}
