/*
 * Wires five streams in its constructor, each observed on the given scheduler and registered
 * through addDisposable. The configured best and popular subscriptions are fetched and paired into
 * subscriptionPair, and the first SKU of each non-empty purchase list is dispatched as navigation
 * and SKU-load actions. The billing count is dispatched as SetPurchaseCount, active auto-renewing
 * statuses post loading and error values, and stored purchases are counted into purchaseCount.
 * load() only dispatches actions through the shared actionDispatcher and leaves the streams alone.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment.type_payment;

import com.miretra.books.presentation.screens.intelligence_type.IntelligenceTypeHeadwayContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import project.entity.user.SubscriptionStatus;
import project.presentation.BaseViewModel;

import unnamed.ActionDispatcher;
import unnamed.AppContext;
import unnamed.BillingRepository;
import unnamed.ConfigProvider;
import unnamed.ErrorHelper;
import unnamed.FilterFunction;
import unnamed.ListMapper;
import unnamed.Lists;
import unnamed.LoadPurchases;
import unnamed.LoadSku;
import unnamed.LoadingHelper;
import unnamed.MapFunction;
import unnamed.MapSelector;
import unnamed.NavigateToSku;
import unnamed.Navigator;
import unnamed.PredicateFunction;
import unnamed.PurchaseRepository;
import unnamed.SetPurchaseCount;
import unnamed.ShowLoading;
import unnamed.SkuPair;
import unnamed.SubscriptionRepository;
import unnamed.ah1;
import unnamed.c43;
import unnamed.cg1;
import unnamed.dm1;
import unnamed.fr4;
import unnamed.g34;
import unnamed.he5;
import unnamed.if4;
import unnamed.n33;
import unnamed.nm2;
import unnamed.qg1;
import unnamed.rt5;
import unnamed.vr4;
import unnamed.wj5;

public final class PaymentIntelligenceTypeViewModel extends BaseViewModel {

    public final BillingRepository billingRepository;
    public final ActionDispatcher actionDispatcher;
    /**
     * Written only by the _d handler, once the subscription request has been mapped to a pair.
     */
    public wj5<SkuPair> subscriptionPair;
    /**
     * Written only by _b from purchaseRepository; the billing count goes to SetPurchaseCount
     * instead and never reaches this holder.
     */
    public final wj5<Integer> purchaseCount;

    public PaymentIntelligenceTypeViewModel(BillingRepository billingRepository, ActionDispatcher actionDispatcher, PurchaseRepository purchaseRepository, ConfigProvider configProvider, SubscriptionRepository subscriptionRepository, if4 scheduler) {
        super(IntelligenceTypeHeadwayContext.PAYMENT_INTELLIGENCE_TYPE);

        this.billingRepository = billingRepository;
        this.actionDispatcher = actionDispatcher;
        this.subscriptionPair = new wj5<>();
        this.purchaseCount = new wj5<>();

        // Both SKUs are read once here. They serve as the request arguments and as the match keys
        // for FindSubscriptionPair, so any config change after construction has no effect.
        String other_best_sku = configProvider.getConfig().getOtherBest();
        String other_popular_sku = configProvider.getConfig().getOtherPopular();

        fr4 zip = billingRepository
                .getSubscriptions(other_best_sku, other_popular_sku)
                .j(scheduler);
        // If either SKU is missing from the returned list, the mapper throws
        // NoSuchElementException inside this stream, and _d is not called.
        PaymentIntelligenceTypeViewModel$FindSubscriptionPair skuPairMapper = new PaymentIntelligenceTypeViewModel$FindSubscriptionPair(other_best_sku, other_popular_sku);
        MapFunction mapFunction = new MapFunction(skuPairMapper, 14);
        vr4 zipSingle = new vr4<>(zip, mapFunction);

        final class _d extends nm2 implements dm1 {
            public _d() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                SkuPair skuPair = (SkuPair) o;
                update(subscriptionPair, skuPair);
                return he5.a;
            }
        }
        // The disposable is kept by the base model, so the _d callback, which writes
        // subscriptionPair, stays tied to this instance.
        addDisposable(g34.i(zipSingle, new _d()));

        cg1 purchases = billingRepository.getPurchases().q(scheduler);
        PaymentIntelligenceTypeViewModel$e nonEmpty = PaymentIntelligenceTypeViewModel$e.INSTANCE;
        FilterFunction filterFunction = new FilterFunction(nonEmpty, 14);
        // Empty purchase lists are dropped here, before the mapping below calls first() on each
        // list.
        qg1 filterObservable = new qg1<>(purchases, filterFunction);
        n33 observableSource = filterObservable.j();

        PaymentIntelligenceTypeViewModel$FirstPurchaseSku firstSku = PaymentIntelligenceTypeViewModel$FirstPurchaseSku.INSTANCE;
        MapSelector mapSelector = new MapSelector(firstSku, 12);
        // Each surviving list is reduced to the SKU of its first PurchaseInfo; later purchases in
        // the same list are ignored.
        n33 mapObservable = new c43<>(observableSource, mapSelector);

        final class _g extends nm2 implements dm1 {
            public _g() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                String it = (String) o;
                ActionDispatcher actionDispatcher = PaymentIntelligenceTypeViewModel.this.actionDispatcher;
                // context is read from the base model, so both the navigation and load actions
                // carry this screen's context.
                AppContext appContext = context;
                rt5.j(it, "it");
                Navigator.dispatch(actionDispatcher, new NavigateToSku(appContext, it));
                return he5.a;
            }
        }
        // Both _g and _h receive the same first-purchase SKU: _g is chained in through d, and _h
        // is the handler attached by g34.e.
        _g skuHandler = new _g();

        final class _h extends nm2 implements dm1 {
            public _h() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                String it = (String) o;
                ActionDispatcher actionDispatcher = PaymentIntelligenceTypeViewModel.this.actionDispatcher;
                AppContext appContext = context;
                rt5.j(it, "it");
                actionDispatcher.dispatch(new
                        LoadSku(appContext, it));
                return he5.a;
            }
        }
        addDisposable(g34.e(mapObservable
                .d(new MapSelector(skuHandler, 10)), new _h()));

        final class _i extends nm2 implements dm1 {
            public _i() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                Integer it = (Integer) o;
                ActionDispatcher actionDispatcher = PaymentIntelligenceTypeViewModel.this.actionDispatcher;
                rt5.j(it, "it");
                int intValue = it;
                actionDispatcher.dispatch(new SetPurchaseCount(intValue));
                return he5.a;
            }
        }
        // The count stream is only forwarded as an action; it does not update purchaseCount.
        addDisposable(g34.g(billingRepository
                .getCount().n(scheduler), new _i()));

        cg1 subscriptionStatuses = subscriptionRepository.getStatus().q(scheduler);
        PaymentIntelligenceTypeViewModel$j activeAutoRenewing = PaymentIntelligenceTypeViewModel$j.INSTANCE;
        // Only statuses that are active and auto-renewing get past this filter, so _k never sees
        // lapsed or non-renewing subscriptions.
        PredicateFunction predicateFunction = new PredicateFunction(activeAutoRenewing, 15);
        qg1 filterObservable2 = new qg1<>(subscriptionStatuses, predicateFunction);
        n33 observableSource2 = filterObservable2.j();

        final class _k extends nm2 implements dm1 {
            public _k() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                // The status value itself is not used; its arrival alone triggers the two posts
                // below.
                SubscriptionStatus it = (SubscriptionStatus) o;
                BaseViewModel model = PaymentIntelligenceTypeViewModel.this;
                Objects.requireNonNull(model);
                // The loading value is posted before the error value, so observers receive them in
                // that order.
                model.post(LoadingHelper.create(model, null, false, 3));
                model.post(ErrorHelper.create(model));
                return he5.a;
            }

        }
        addDisposable(g34.e(observableSource2, new _k()));

        cg1 purchaseList = purchaseRepository.getAll().q(scheduler);
        PaymentIntelligenceTypeViewModel$a transformer = PaymentIntelligenceTypeViewModel$a.INSTANCE;
        ListMapper listMapper = new ListMapper(transformer, 13);
        // Each list from getAll() is passed through PaymentIntelligenceTypeViewModel$a before it
        // reaches _b.
        ah1 observableMap = new ah1<>(purchaseList, listMapper);

        final class _b extends nm2 implements dm1 {
            public _b() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                List it = (List) o;
                wj5 liveData = purchaseCount;
                rt5.j(it, "it");
                // The count is the size of the list returned by Lists.collect, which is cast to
                // ArrayList, so each emission replaces purchaseCount rather than adding to it.
                update(liveData, ((ArrayList) Lists.collect(it)).size());
                return he5.a;
            }
        }
        addDisposable(g34.d(observableMap, new _b()));

    }

    @Override
    public void load() {
        // ShowLoading is dispatched before LoadPurchases, so the loading action precedes the
        // purchase request in the dispatcher's order.
        actionDispatcher.dispatch(new ShowLoading(context, false, false, null, 14));
        actionDispatcher.dispatch(new LoadPurchases(context));
    }
}
