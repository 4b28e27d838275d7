/*
 * Drives a paywall landing screen that offers a trial subscription and a discounted one,
 * publishing everything the screen shows through LiveState holders. The constructor seeds those
 * holders from remote config, then starts Rx chains that do several jobs: load subscription prices
 * from the billing manager, log purchases and billing error codes, navigate away once the
 * subscription is active and auto-renewing, mark the state canceled, and bump a refresh trigger on
 * restore requests. Trial, discount and cancellation results each copy the current PaymentState
 * and replace one field, so they can arrive in any order. Every subscription is registered with
 * addDisposable, and onResume logs view analytics.
 */
package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.PaymentInApp;
import project.entity.system.PaywallLandingEs;
import project.presentation.BaseViewModel;
import java.util.List;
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
import unnamed.UserManager;


public final class PaymentProgressPriceDiscriminationViewModel extends BaseViewModel {

    public final BillingManager billingRepository;

    public final Analytics eventBus;

    /**
     * Remote config source. The constructor reads product ids and content flags from it, and each
     * activation reads it again to choose between the greetings and home destinations.
     */
    public final RemoteConfig screenData;

    /**
     * Immutable snapshot of the screen's purchase options. Change fields only through
     * copy$default, so the other values carry over.
     */
    public static final class PaymentState {

        public final Subscription trialSubscription;

        public final SubscriptionState status;

        public final Subscription discountSubscription;

        public final boolean showDiscount;

        /**
         * Mask 15 gives the all-default state: no subscriptions, status AVAILABLE and showDiscount
         * false.
         */
        public PaymentState() {
            this(null, null, null, false, 15);
        }

        public PaymentState(Subscription trialSubscription, SubscriptionState status, Subscription discountSubscription, boolean showDiscount) {
            this.trialSubscription = trialSubscription;
            this.status = status;
            this.discountSubscription = discountSubscription;
            this.showDiscount = showDiscount;
        }

        // Default-argument constructor: bits of mask select the default values
        public PaymentState(Subscription trialSubscription, SubscriptionState status, Subscription discountSubscription, boolean showDiscount, int mask) {
            // Bit 2 selects AVAILABLE as the status, and the trial and discount fields start as
            // null. Bit 8 forces showDiscount to false; otherwise the passed value is kept.
            SubscriptionState defaultStatus = (mask & 2) != 0 ? SubscriptionState.AVAILABLE : null;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultStatus, "status");
            showDiscount = (mask & 8) != 0 ? false : showDiscount;
            this.trialSubscription = null;
            this.status = defaultStatus;
            this.discountSubscription = null;
            this.showDiscount = showDiscount;
        }

        /**
         * Each set bit keeps the existing field, and each clear bit takes the passed value. For
         * example, mask 14 (2+4+8) keeps status, discount and showDiscount and replaces only the
         * trial subscription.
         */
        public static PaymentState copy$default(PaymentState paymentState, Subscription trial, SubscriptionState status, Subscription discount, boolean showDiscount, int mask) {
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
            // status must be non-null after merging. The callers here either keep the old status
            // or pass CANCELED.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
            return new PaymentState(trial, status, discount, showDiscount);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof PaymentState)) {
                    return false;
                }
                PaymentState paymentState = (PaymentState) obj;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.trialSubscription, paymentState.trialSubscription)) {
                    return false;
                }
                if (this.status != paymentState.status) {
                    return false;
                }
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.discountSubscription, paymentState.discountSubscription)) {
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
            // Mixes the fields with factors of 31, counting a null subscription as 0.
            int statusHash = (this.status.hashCode() + (subscription == null ? 0 : subscription.hashCode()) * 31) * 31;
            Subscription discount = this.discountSubscription;
            int hashCode = (statusHash + (discount != null ? discount.hashCode() : 0)) * 31;
            boolean show = this.showDiscount;
            return hashCode + (show ? 1 : show ? 1 : 0);
        }

        @Override
        public String toString() {
            Subscription subscription = this.trialSubscription;
            SubscriptionState paymentStatus = this.status;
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

    /**
     * Receives a fresh Object on each billing restore request. The value carries no data; only the
     * new instance marks that a request arrived.
     */
    public final LiveState<Object> refreshTrigger;

    /**
     * Pair of the other best and other popular subscriptions, published once both have loaded.
     */
    public final LiveState<Pair<Subscription, Subscription>> priceDiscount;

    public final LiveState<PaymentInApp> paymentInfo;

    public final LiveState<PaymentState> state;

    public final LiveState<Boolean> showFixedContent;

    public PaymentProgressPriceDiscriminationViewModel(BillingManager billingRepository, Analytics eventBus, RemoteConfig screenData, UserManager userManager, Scheduler scheduler) {
        super(HeadwayContext.PAYMENT_ESP_TRIAL_GUIDE);
        this.billingRepository = billingRepository;
        this.eventBus = eventBus;
        this.screenData = screenData;
        this.refreshTrigger = new LiveState<>();
        this.priceDiscount = new LiveState<>();
        this.paymentInfo = new LiveState<>();
        this.state = new LiveState<>();
        this.showFixedContent = new LiveState<>();
        // paymentInfo and showFixedContent come straight from remote config and are published
        // before any async work starts.
        LandingPaywallsKt.update(PaymentProgressPriceDiscriminationViewModel.this, this.paymentInfo, screenData.paymentInApp());
        LiveState<PaymentState> stateData = this.state;
        // showDiscount is true only when the PaywallLandingEs experiment group is A.
        boolean showDiscount = screenData.get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(PaywallLandingEs.class)).getGroup() == PaywallLandingEs.PaywallEsGroup.A;
        // Mask 7 sets status to AVAILABLE and keeps showDiscount, so state holds a value before
        // the callbacks below call copy$default on it. If state were ever empty, those callbacks
        // would publish null instead.
        LandingPaywallsKt.update(PaymentProgressPriceDiscriminationViewModel.this, stateData, new PaymentState(null, null, null, showDiscount, 7));
        LandingPaywallsKt.update(PaymentProgressPriceDiscriminationViewModel.this, this.showFixedContent, screenData.landingContent().getShowFixedContent());
        String otherBest = screenData.otherSubscriptions().getOtherBest();
        String otherPopular = screenData.otherSubscriptions().getOtherPopular();
        // One request fetches both SKUs. FindPriceDiscountPair turns a missing SKU into a
        // NoSuchElementException, so the pair is published only when both are present.
        io.reactivex.rxjava3.core.Single<List<Subscription>> otherSubscriptions = billingRepository.subscriptions(otherBest, otherPopular).observeOn(scheduler);
        FindPriceDiscountPair findPair = new FindPriceDiscountPair(otherBest, otherPopular);
        io.reactivex.rxjava3.core.Single<Object> priceDiscountSingle = otherSubscriptions.map(findPair::invoke);
        class OnPriceDiscountLoaded extends Lambda implements Function1 {
            public OnPriceDiscountLoaded() {
                super(1);
            }

            @Override
            public Object invoke(Object pair) {
                Pair<Subscription, Subscription> discountPair = (Pair<Subscription, Subscription>) pair;
                LandingPaywallsKt.update(PaymentProgressPriceDiscriminationViewModel.this, priceDiscount, discountPair);
                return Unit.INSTANCE;
            }
        }
        addDisposable(priceDiscountSingle.subscribe(new OnPriceDiscountLoaded()::invoke));
        String productId = screenData.priceDiscrimination().getProductId();
        String discountedProductId = screenData.priceDiscrimination().getDiscountedProductId();
        // Filtering with ContainsTrialSku before mapping turns the Single into a Maybe. That Maybe
        // completes empty when the SKU is absent, so FindTrialSubscription never reaches its throw
        // here.
        io.reactivex.rxjava3.core.Single<List<Subscription>> trialSubscriptions = billingRepository.subscriptions(productId).observeOn(scheduler);
        ContainsTrialSku containsTrial = new ContainsTrialSku(productId);
        Maybe<Object> trialMaybe = trialSubscriptions.filter(list -> (Boolean) containsTrial.invoke(list)).map(new FindTrialSubscription(productId)::invoke);
        class OnTrialSubscriptionLoaded extends Lambda implements Function1 {
            public OnTrialSubscriptionLoaded() {
                super(1);
            }

            @Override
            public Object invoke(Object subscription) {
                LiveState<PaymentState> liveState = state;
                PaymentState paymentState = liveState.getValue();
                // Mask 14 (2+4+8) keeps status, discount and showDiscount and sets only the trial
                // subscription.
                LandingPaywallsKt.update(PaymentProgressPriceDiscriminationViewModel.this, liveState, paymentState == null ? null : PaymentState.copy$default(paymentState, (Subscription) subscription, null, null, false, 14));
                return Unit.INSTANCE;
            }
        }
        addDisposable(trialMaybe.subscribe(new OnTrialSubscriptionLoaded()::invoke));
        // The discount chain mirrors the trial chain, using the discounted product id.
        io.reactivex.rxjava3.core.Single<List<Subscription>> discountSubscriptions = billingRepository.subscriptions(discountedProductId).observeOn(scheduler);
        ContainsDiscountSku containsDiscount = new ContainsDiscountSku(discountedProductId);
        Maybe<Object> discountMaybe = discountSubscriptions.filter(list -> (Boolean) containsDiscount.invoke(list)).map(new FindDiscountSubscription(discountedProductId)::invoke);
        class OnDiscountSubscriptionLoaded extends Lambda implements Function1 {
            public OnDiscountSubscriptionLoaded() {
                super(1);
            }

            @Override
            public Object invoke(Object subscription) {
                LiveState<PaymentState> liveState = state;
                PaymentState paymentState = liveState.getValue();
                // Mask 11 (1+2+8) keeps trial, status and showDiscount and replaces only the
                // discount subscription.
                LandingPaywallsKt.update(PaymentProgressPriceDiscriminationViewModel.this, liveState, paymentState == null ? null : PaymentState.copy$default(paymentState, null, null, (Subscription) subscription, false, 11));
                return Unit.INSTANCE;
            }
        }
        addDisposable(discountMaybe.subscribe(new OnDiscountSubscriptionLoaded()::invoke));
        io.reactivex.rxjava3.core.Observable<?> purchases = billingRepository.purchases().observeOn(scheduler);
        // NotEmpty skips empty purchase lists, so FirstPurchaseSku's first call cannot throw.
        // firstElement takes only the first non-empty list, so this chain logs at most one
        // purchase.
        Maybe<?> firstPurchases = purchases.filter(list -> (Boolean) NotEmpty.INSTANCE.invoke(list)).firstElement();
        Maybe<Object> purchasedSku = firstPurchases.map(FirstPurchaseSku.INSTANCE::invoke);
        class LogPurchaseInit extends Lambda implements Function1 {
            public LogPurchaseInit() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                String sku = (String) obj;
                Analytics analytics = PaymentProgressPriceDiscriminationViewModel.this.eventBus;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sku, "it");
                LandingStepsKt.logPurchase(analytics, new PurchaseSuccessEvent(getHeadwayContext(), sku, 1));
                return Unit.INSTANCE;
            }
        }
        class LogPurchaseSuccess extends Lambda implements Function1 {
            public LogPurchaseSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                Analytics analytics = PaymentProgressPriceDiscriminationViewModel.this.eventBus;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sku, "it");
                analytics.log(new PurchaseSuccessEvent(getHeadwayContext(), sku));
                return Unit.INSTANCE;
            }
        }
        // doOnSuccess runs before the subscriber, so the logPurchase event for a SKU is sent
        // before the plain PurchaseSuccessEvent for the same SKU.
        addDisposable(purchasedSku.doOnSuccess(new LogPurchaseInit()::invoke).subscribe(new LogPurchaseSuccess()::invoke));
        class LogPurchaseError extends Lambda implements Function1 {
            public LogPurchaseError() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Integer code = (Integer) o;
                Analytics analytics = PaymentProgressPriceDiscriminationViewModel.this.eventBus;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(code, "it");
                int errorCode = code;
                analytics.log(new BillingCodeEvent(errorCode));
                return Unit.INSTANCE;
            }
        }
        // Every billing error code is logged as a BillingCodeEvent for as long as this
        // subscription stays registered.
        addDisposable(billingRepository.errorCodes().observeOn(scheduler).subscribe(new LogPurchaseError()::invoke));
        io.reactivex.rxjava3.core.Observable<SubscriptionStatus> activeStatus = userManager.subscriptionStatus().observeOn(scheduler);
        class OnSubscriptionActivated extends Lambda implements Function1 {
            public OnSubscriptionActivated() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentProgressPriceDiscriminationViewModel model = PaymentProgressPriceDiscriminationViewModel.this;
                // The greetings config picks the destination: the greetings screen when enabled,
                // otherwise home on the DISCOVER tab.
                if (model.screenData.greetingsConfig().getShowGreetings()) {
                    LandingPaywallsKt.navigate(model, GreetingsNavigation.toGreetings(model));
                    return Unit.INSTANCE;
                }
                LandingPaywallsKt.navigate(model, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
                return Unit.INSTANCE;
            }
        }
        // firstElement makes navigation happen at most once, on the first status that is both
        // active and auto-renewing.
        addDisposable(activeStatus.filter(status -> (Boolean) IsActiveAutoRenewing.INSTANCE.invoke(status)).firstElement().subscribe(new OnSubscriptionActivated()::invoke));
        // Unlike the other chains, this stream is filtered before observeOn. The isCancelled check
        // runs on the upstream thread, and only the state update moves to scheduler.
        io.reactivex.rxjava3.core.Observable<SubscriptionStatus> statusUpdates = userManager.subscriptionStatus();
        class OnSubscriptionCanceled extends Lambda implements Function1 {
            public OnSubscriptionCanceled() {
                super(1);
            }

            @Override
            public Object invoke(Object subscriptionStatus) {
                LiveState<PaymentState> liveState = state;
                PaymentState paymentState = liveState.getValue();
                // Mask 13 (1+4+8) keeps trial, discount and showDiscount and sets status to
                // CANCELED.
                LandingPaywallsKt.update(PaymentProgressPriceDiscriminationViewModel.this, liveState, paymentState == null ? null : PaymentState.copy$default(paymentState, null, SubscriptionState.CANCELED, null, false, 13));
                return Unit.INSTANCE;
            }
        }
        addDisposable(statusUpdates.filter(status -> LandingStepsKt.isCancelled((SubscriptionStatus) StatusIdentity.INSTANCE.invoke(status))).observeOn(scheduler).subscribe(new OnSubscriptionCanceled()::invoke));
        class OnRefresh extends Lambda implements Function1 {
            public OnRefresh() {
                super(1);
            }

            @Override
            public Object invoke(Object r) {
                // Each restore request gets a new Object, so two requests in a row never produce
                // equal values.
                LandingPaywallsKt.update(PaymentProgressPriceDiscriminationViewModel.this, refreshTrigger, new Object());
                return Unit.INSTANCE;
            }
        }
        addDisposable(billingRepository.restoreRequests().observeOn(scheduler).subscribe(new OnRefresh()::invoke));
    }

    @Override
    public void onResume() {
        Analytics analytics = this.eventBus;
        // Each resume logs a paywall view and a screen action event under the view model's
        // HeadwayContext.
        analytics.log(new PaywallViewEvent(getHeadwayContext(), false, null, 0));
        analytics.log(new ScreenActionEvent(getHeadwayContext(), 2));
    }
}
