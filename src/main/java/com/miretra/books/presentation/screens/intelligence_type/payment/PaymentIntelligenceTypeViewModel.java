/*
 * Backs the paywall screen by wiring billing and account streams in the constructor, each observed
 * on the main scheduler and disposed when the view model is cleared. It picks three subscription
 * SKUs by the intelligence-type group, loads them and publishes the matching triple in
 * subscriptions. It logs the SKU of the first non-empty purchase update twice and logs every
 * billing response code. Once an active auto-renewing status appears, it navigates to the main
 * screen and closes itself. It also publishes the count of available purchase items in
 * purchaseCount.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment;

import com.miretra.books.presentation.screens.intelligence_type.IntelligenceTypeHeadwayContext;

import java.util.ArrayList;
import java.util.List;

import project.entity.system.IntelligenceType;
import project.presentation.BaseViewModel;

import unnamed.AccountSource;
import unnamed.Analytics;
import unnamed.AnalyticsExtensions;
import unnamed.BillingResponseEvent;
import unnamed.BillingService;
import unnamed.ChallengeItems;
import unnamed.ChallengesProvider;
import unnamed.ConfigSource;
import unnamed.ConsumerAdapter;
import unnamed.FilteredFlow;
import kotlin.jvm.internal.Lambda;
import unnamed.ListMapperAdapter;
import unnamed.LiveValue;
import unnamed.MainNavigation;
import unnamed.MappedFlow;
import unnamed.MappedMaybeResult;
import unnamed.MappedSingleResult;
import unnamed.MaybeMapperAdapter;
import unnamed.PaymentViewEvent;
import unnamed.PaywallShownEvent;
import unnamed.PredicateAdapter;
import unnamed.PurchaseEvent;
import unnamed.PurchaseTrackedEvent;
import unnamed.ScreenNavigation;
import unnamed.SingleMapperAdapter;
import unnamed.StatusPredicateAdapter;
import unnamed.Subscriptions;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.ValueTriple;

public final class PaymentIntelligenceTypeViewModel extends BaseViewModel {
    public final Analytics eventBus;
    /**
     * Holds the three subscriptions in the slot order the constructor chose; it stays unset if any
     * SKU is missing, because SubscriptionFinder throws before the observer runs.
     */
    public LiveValue<ValueTriple> subscriptions;
    /**
     * Count of items left after filterAvailable on the latest list from the purchases source.
     */
    public final LiveValue<Integer> purchaseCount;
    public final BillingService billingService;

    public PaymentIntelligenceTypeViewModel(final BillingService billingService, final Analytics eventBus, ChallengesProvider purchasesSource, ConfigSource intelligenceTypeDataSource, AccountSource accountSource, final Scheduler AndroidSchedulers_mainThread) {
        super(IntelligenceTypeHeadwayContext.PAYMENT_INTELLIGENCE_TYPE);
        this.billingService = billingService;
        this.eventBus = eventBus;
        this.subscriptions = new LiveValue<>();
        this.purchaseCount = new LiveValue<>();
        String threeMonthSub;
        String monthlySub;
        String yearlySub;
        // Group A offers three-month, monthly and yearly SKUs. Any other group fills the same
        // three slots with weekly, monthly and three-month SKUs, so the variable names describe
        // the slots only for group A.
        if (intelligenceTypeDataSource.intelligenceType().getGroup() == IntelligenceType.Group.A) {
            threeMonthSub = intelligenceTypeDataSource.intelligenceType().getThreeMonthSubscription();
            monthlySub = intelligenceTypeDataSource.intelligenceType().getMonthlySubscription();
            yearlySub = intelligenceTypeDataSource.intelligenceType().getYearlySubscription();
        } else {
            threeMonthSub = intelligenceTypeDataSource.intelligenceType().getWeeklySubscription();
            monthlySub = intelligenceTypeDataSource.intelligenceType().getMonthlySubscription();
            yearlySub = intelligenceTypeDataSource.intelligenceType().getThreeMonthSubscription();
        }
        // The SKU order passed here fixes the slot order of the triple that SubscriptionFinder
        // builds and PairObserver publishes.
        disposeOnClear(Subscriptions.subscribeSingle(new MappedSingleResult<>(billingService.loadSubscriptions(threeMonthSub, monthlySub, yearlySub).observeOn(AndroidSchedulers_mainThread), new SingleMapperAdapter(new SubscriptionFinder(threeMonthSub, monthlySub, yearlySub), 8)), new PairObserver()));
        // Only the first non-empty purchase update is used. Its first SKU is sent as a
        // PurchaseEvent in doOnSuccess, and after that it is logged as a PurchaseTrackedEvent by
        // the subscriber.
        disposeOnClear(Subscriptions.subscribeMaybe(new MappedMaybeResult<>(new FilteredFlow<>(billingService.purchaseUpdates().observeOn(AndroidSchedulers_mainThread), new PredicateAdapter(NotEmptyPredicate.INSTANCE, 7)).firstElement(), new MaybeMapperAdapter(FirstSkuMapper.INSTANCE, 13)).doOnSuccess(new ConsumerAdapter(new SkuBillingObserver(), 11)), new SkuTrackingObserver()));
        // Every billing response code is logged as an event; this observer does not change
        // purchaseCount.
        disposeOnClear(Subscriptions.subscribeValues(billingService.billingResponses().observeOn(AndroidSchedulers_mainThread), new PurchaseCountObserver()));
        // firstElement completes after the first active auto-renewing status, so the navigation in
        // StatusObserver happens at most once.
        disposeOnClear(Subscriptions.subscribeMaybe(new FilteredFlow<>(accountSource.subscriptionStatus().observeOn(AndroidSchedulers_mainThread), new StatusPredicateAdapter(ActiveRenewalPredicate.INSTANCE, 11)).firstElement(), new StatusObserver()));
        disposeOnClear(Subscriptions.subscribeFlowable(new MappedFlow<>(purchasesSource.challenges().observeOn(AndroidSchedulers_mainThread), new ListMapperAdapter(PurchaseListMapper.INSTANCE, 14)), new PurchaseListObserver()));
    }

    /**
     * Replaces subscriptions with the triple found for the three SKUs.
     */
    public final class PairObserver extends Lambda implements Function1 {
        PairObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            ValueTriple it = (ValueTriple) o;
            PaymentIntelligenceTypeViewModel paymentIntelligenceTypeViewModel = PaymentIntelligenceTypeViewModel.this;
            paymentIntelligenceTypeViewModel.update(paymentIntelligenceTypeViewModel.subscriptions, it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Sends through AnalyticsExtensions.send, whereas the other observers call eventBus.log
     * directly.
     */
    public final class SkuBillingObserver extends Lambda implements Function1 {
        SkuBillingObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            String it = (String) o;
            PaymentIntelligenceTypeViewModel paymentIntelligenceTypeViewModel = PaymentIntelligenceTypeViewModel.this;
            AnalyticsExtensions.send(paymentIntelligenceTypeViewModel.eventBus, new PurchaseEvent(paymentIntelligenceTypeViewModel.headwayContext, it));
            return Unit.INSTANCE;
        }
    }

    public final class SkuTrackingObserver extends Lambda implements Function1 {
        SkuTrackingObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            String it = (String) o;
            PaymentIntelligenceTypeViewModel paymentIntelligenceTypeViewModel = PaymentIntelligenceTypeViewModel.this;
            paymentIntelligenceTypeViewModel.eventBus.log(new PurchaseTrackedEvent(paymentIntelligenceTypeViewModel.headwayContext, it));
            return Unit.INSTANCE;
        }
    }

    public final class PurchaseCountObserver extends Lambda implements Function1 {
        PurchaseCountObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Integer it = (Integer) o;
            PaymentIntelligenceTypeViewModel.this.eventBus.log(new BillingResponseEvent(it.intValue()));
            return Unit.INSTANCE;
        }
    }

    /**
     * Navigates to the main screen first and then closes this screen, in that order.
     */
    public final class StatusObserver extends Lambda implements Function1 {
        StatusObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            PaymentIntelligenceTypeViewModel.this.navigate(MainNavigation.openMain(PaymentIntelligenceTypeViewModel.this, null, false, 3));
            PaymentIntelligenceTypeViewModel.this.navigate(ScreenNavigation.close(PaymentIntelligenceTypeViewModel.this));
            return Unit.INSTANCE;
        }
    }

    /**
     * Counts only available items. For example, a list of five items where two pass
     * filterAvailable sets purchaseCount to 2.
     */
    public final class PurchaseListObserver extends Lambda implements Function1 {
        PurchaseListObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            List it = (List) o;
            PaymentIntelligenceTypeViewModel paymentIntelligenceTypeViewModel = PaymentIntelligenceTypeViewModel.this;
            paymentIntelligenceTypeViewModel.update(paymentIntelligenceTypeViewModel.purchaseCount, Integer.valueOf(((ArrayList) ChallengeItems.filterAvailable(it)).size()));
            return Unit.INSTANCE;
        }
    }

    @Override // project.presentation.BaseViewModel
    public void onScreenShown() {
        // Each showing logs two events: a payment view event and then a paywall-shown event.
        this.eventBus.log(new PaymentViewEvent(this.headwayContext, false, false, null, 14));
        this.eventBus.log(new PaywallShownEvent(this.headwayContext));
    }
}
