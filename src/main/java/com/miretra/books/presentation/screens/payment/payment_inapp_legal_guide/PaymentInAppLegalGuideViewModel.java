/*
 * Backs the in-app payment screen. The constructor seeds the landing and cancel state, then starts
 * six reactive chains whose results go to StateData fields, navigation or analytics. Status
 * updates lead away from the screen once a subscription is active and renewing, and set CANCELED
 * when cancelled. Two billing requests fill the three-offer Triple and the main single
 * subscription. The first non-empty purchase list is logged, and billing response codes become
 * BillingCodeEvents. Each chain is registered with addDisposable and observed on the injected
 * scheduler; the local Lambda classes are the steps these chains call.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_legal_guide;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.List;
import java.util.NoSuchElementException;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.PaymentLanding;
import project.presentation.BaseViewModel;

import io.reactivex.rxjava3.core.Scheduler;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import project.entity.user.SubscriptionStatus;
import unnamed.AccessManager;
import unnamed.Analytics;
import unnamed.BillingCodeEvent;
import unnamed.BillingManager;
import unnamed.ConfigService;
import unnamed.GreetingsNavigation;
import unnamed.LandingPaywallsKt;
import unnamed.LandingStepsKt;
import unnamed.PaywallViewEvent;
import unnamed.PurchaseSuccessEvent;
import unnamed.ScreenActionEvent;
import unnamed.StateData;
import unnamed.SubscriptionState;
import unnamed.UserPropertiesApplier;

public final class PaymentInAppLegalGuideViewModel extends BaseViewModel {
    public final BillingManager billingManager;
    public final ConfigService configService;
    public final Analytics analytics;
    /**
     * Used only in onCreate, to apply the user's properties.
     */
    public final UserPropertiesApplier inAppPaymentStore;
    /**
     * Filled once from configService at construction.
     */
    public final StateData<PaymentLanding> paymentLanding;
    /**
     * Set only from lists that contain the configured main single SKU.
     */
    public final StateData<Subscription> mainSubscription;
    /**
     * Starts as AVAILABLE and is moved to CANCELED by the cancel chain.
     */
    public final StateData<SubscriptionState> cancelState;
    /**
     * Ordered as discounted, best, popular, matching the argument order given to
     * FindSubscriptions.
     */
    public final StateData<Triple<Subscription, Subscription, Subscription>> offers;

    public PaymentInAppLegalGuideViewModel(BillingManager billingManager, ConfigService configService, Analytics analytics, UserPropertiesApplier inAppPaymentStore, AccessManager statusRepository, Scheduler scheduler) {
        // This context is what getHeadwayContext returns for every event logged below.
        super(HeadwayContext.PAYMENT_IN_APP);
        this.billingManager = billingManager;
        this.configService = configService;
        this.analytics = analytics;
        this.inAppPaymentStore = inAppPaymentStore;
        this.paymentLanding = new StateData<>();
        this.mainSubscription = new StateData<>();
        this.cancelState = new StateData<>();
        this.offers = new StateData<>();
        // Both values are posted before any chain starts, so the screen has landing and cancel
        // state before billing data arrives.
        LandingPaywallsKt.update(this, this.paymentLanding, configService.paymentLanding());
        LandingPaywallsKt.update(this, this.cancelState, SubscriptionState.AVAILABLE);
        // The three SKUs are read once and passed both to the billing request and to FindSubscriptions, so both
        // match against the same values.
        String journeyDiscounted = configService.subscriptionsConfig().getJourneyDiscounted();
        String otherBest = configService.subscriptionsConfig().getOtherBest();
        String otherPopular = configService.subscriptionsConfig().getOtherPopular();

        // Leaves the screen for greetings or home once the status is active and auto-renewing
        final class LeaveOnActiveStatus extends Lambda implements Function1 {
            public LeaveOnActiveStatus() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                // The greetings flag is read when navigation happens, not at construction.
                if (model.configService.greetingsConfig().getShowGreetings()) {
                    LandingPaywallsKt.navigate(model, GreetingsNavigation.toGreetings(model));
                } else {
                    LandingPaywallsKt.navigate(model, LandingPaywallsKt.homeNavigation(HomeScreen.DISCOVER));
                }
                return Unit.INSTANCE;
            }
        }
        LeaveOnActiveStatus leaveOnActive = new LeaveOnActiveStatus();
        // firstElement ends the chain after the first matching status, so navigation happens at
        // most once per view model.
        addDisposable(statusRepository.subscriptionStatus().observeOn(scheduler).filter(status -> (Boolean) PaymentInAppLegalGuideViewModel$f.INSTANCE.invoke(status)).firstElement().subscribe(leaveOnActive::invoke));

        final class PostOffers extends Lambda implements Function1 {
            public PostOffers() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                // Overwrites offers with each triple that the billing list produces.
                LandingPaywallsKt.update(model, model.offers, (Triple<Subscription, Subscription, Subscription>) o);
                return Unit.INSTANCE;
            }
        }
        // If any of the three SKUs is missing from the loaded list, FindSubscriptions throws and no triple
        // reaches PostOffers.
        PaymentInAppLegalGuideViewModel$FindSubscriptions findOffers = new PaymentInAppLegalGuideViewModel$FindSubscriptions(journeyDiscounted, otherBest, otherPopular);
        PostOffers postOffers = new PostOffers();
        addDisposable(billingManager.subscriptions(journeyDiscounted, otherBest, otherPopular).observeOn(scheduler).map(findOffers::invoke).subscribe(postOffers::invoke));

        // True when any loaded subscription matches the configured main single SKU
        final class HasMainSingle extends Lambda implements Function1 {
            public HasMainSingle() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                for (Object item : list) {
                    // The main single SKU is re-read from config for each item.
                    if (((Subscription) item).getSku().equals(model.configService.subscriptionsConfig().getMainSingle())) {
                        return true;
                    }
                }
                return false;
            }
        }
        final class FindMainSingle extends Lambda implements Function1 {
            public FindMainSingle() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                for (Object item : list) {
                    Subscription subscription = (Subscription) item;
                    if (subscription.getSku().equals(model.configService.subscriptionsConfig().getMainSingle())) {
                        return subscription;
                    }
                }
                // The filter step has already run HasMainSingle on the same list, so this throw is
                // reached only if no item matches.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        final class PostMainSingle extends Lambda implements Function1 {
            public PostMainSingle() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                LandingPaywallsKt.update(model, model.mainSubscription, (Subscription) o);
                return Unit.INSTANCE;
            }
        }
        HasMainSingle hasMainSingle = new HasMainSingle();
        FindMainSingle findMainSingle = new FindMainSingle();
        PostMainSingle postMainSingle = new PostMainSingle();
        // Unlike the offers chain, lists without the SKU are dropped by the filter rather than
        // reaching a throwing map. There is no firstElement here, so each matching emission
        // updates mainSubscription.
        addDisposable(billingManager.subscriptions(configService.subscriptionsConfig().getMainSingle()).observeOn(scheduler)
                .filter(list -> (Boolean) hasMainSingle.invoke(list)).map(findMainSingle::invoke).subscribe(postMainSingle::invoke));

        // The SKU of the first purchase is reported, then logged
        final class ReportPurchase extends Lambda implements Function1 {
            public ReportPurchase() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                // Goes through LandingStepsKt.logPurchase with a three-argument event (the extra
                // argument is 1). LogPurchase logs the two-argument event directly.
                LandingStepsKt.logPurchase(model.analytics, new PurchaseSuccessEvent(model.getHeadwayContext(), sku, 1));
                return Unit.INSTANCE;
            }
        }
        final class LogPurchase extends Lambda implements Function1 {
            public LogPurchase() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                // Runs after ReportPurchase for the same SKU, so one purchase yields two
                // PurchaseSuccessEvents.
                model.analytics.log(new PurchaseSuccessEvent(model.getHeadwayContext(), sku));
                return Unit.INSTANCE;
            }
        }
        // first() takes only the first non-empty purchase list. The empty-list filter keeps FirstPurchaseSku
        // from reading an empty list. The report in doOnValue runs before LogPurchase.
        ReportPurchase reportPurchase = new ReportPurchase();
        LogPurchase logPurchase = new LogPurchase();
        // firstElement yields a Maybe: if purchases completes without a non-empty list, neither
        // log step runs.
        addDisposable(billingManager.purchases().observeOn(scheduler).filter(list -> (Boolean) PaymentInAppLegalGuideViewModel$m.INSTANCE.invoke(list)).firstElement()
                .map(PaymentInAppLegalGuideViewModel$FirstPurchaseSku.INSTANCE::invoke).doOnSuccess(reportPurchase::invoke).subscribe(logPurchase::invoke));

        final class MarkCanceled extends Lambda implements Function1 {
            public MarkCanceled() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // The status value is ignored; passing the cancel filter is enough.
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                LandingPaywallsKt.update(model, model.cancelState, SubscriptionState.CANCELED);
                return Unit.INSTANCE;
            }
        }
        MarkCanceled markCanceled = new MarkCanceled();
        // The cancel check runs upstream of observeOn, so only cancelled statuses are moved to the
        // scheduler. This chain has no firstElement, so each cancelled status posts CANCELED
        // again.
        addDisposable(statusRepository.subscriptionStatus().filter(status -> LandingStepsKt.isCancelled((SubscriptionStatus) PaymentInAppLegalGuideViewModel$c.INSTANCE.invoke(status))).observeOn(scheduler).subscribe(markCanceled::invoke));

        final class LogResponseCode extends Lambda implements Function1 {
            public LogResponseCode() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Each code is logged as emitted, with no filtering or de-duplication.
                int code = (Integer) o;
                PaymentInAppLegalGuideViewModel.this.analytics.log(new BillingCodeEvent(code));
                return Unit.INSTANCE;
            }
        }
        LogResponseCode logResponseCode = new LogResponseCode();
        addDisposable(billingManager.responseCodes().observeOn(scheduler).subscribe(logResponseCode::invoke));
    }

    /**
     * Each call logs both view events again and then applies the user's properties (the paywall seen).
     */
    @Override
    public void onCreate() {
        this.analytics.log(new PaywallViewEvent(getHeadwayContext(), false, null, 0));
        this.analytics.log(new ScreenActionEvent(getHeadwayContext(), 2));
        // Applied after both view events are logged, with the flag true.
        this.inAppPaymentStore.applyProperties(true);
    }
}
