/*
 * Backs the trial-offer payment screen: its constructor starts every data flow, hands each
 * disposable to addDisposable, and exposes the results through four LiveData fields. Offer ids
 * from SettingsRepository drive two billing loads, one that pairs the best and popular offers and
 * one that picks the first trial subscription. The purchases stream yields one SKU that is logged
 * and then tracked, and billing code updates become IntValueEvent events. Subscription status
 * updates either end the screen through navigation or switch availability to CANCELED. Each stream
 * is moved to mainScheduler, the canceled-status one only after filtering.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment.trial_payment;

import com.miretra.books.presentation.screens.intelligence_type.IntelligenceTypeHeadwayContext;
import com.miretra.books.presentation.screens.main.home.HomeScreen;

import project.billing.entities.Subscription;
import project.entity.system.PaymentInApp;
import project.presentation.BaseViewModel;

import unnamed.AnalyticsTracker;
import unnamed.BillingManager;
import unnamed.EventTracking;
import unnamed.FilteredFlow;
import unnamed.FilteredMaybe;
import unnamed.FlowPredicateAdapter;
import unnamed.FlowStream;
import unnamed.GreetingNavigation;
import unnamed.HomeNavigation;
import unnamed.IntValueEvent;
import unnamed.MappedMaybe;
import unnamed.MappedSingle;
import unnamed.MaybeFunctionAdapter;
import unnamed.MaybeMapperAdapter;
import unnamed.MaybeStream;
import androidx.lifecycle.MutableLiveData;
import unnamed.ScreenExitEvent;
import unnamed.ScreenLeaveEvent;
import unnamed.ScreenNavigation;
import unnamed.SettingsRepository;
import unnamed.SingleMapperAdapter;
import unnamed.SinglePredicateAdapter;
import unnamed.SingleStream;
import unnamed.SkuEvent;
import unnamed.SkuLogEvent;
import unnamed.StatusFilterAdapter;
import unnamed.StatusPredicateAdapter;
import unnamed.StreamSubscriber;
import unnamed.SubscriptionAvailability;
import io.reactivex.rxjava3.core.Scheduler;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.UserSubscriptionRepository;
import kotlin.Pair;

public final class PaymentIntelligenceTypeTrialViewModel extends BaseViewModel {
    public final BillingManager billing;
    public final SettingsRepository settings;
    public final AnalyticsTracker eventBus;

    /**
     * Posted once in the constructor from settings.paymentInApp(); nothing else here writes it.
     */
    public final MutableLiveData<PaymentInApp> inAppPurchase;

    /**
     * Receives the first trial subscription of the trial offer, if there is one.
     */
    public final MutableLiveData<Subscription> subscription;

    /**
     * Holds Pair(best, popular) from SkuPairFinder.
     */
    public final MutableLiveData<Pair> subscriptionPair;

    /**
     * Starts as AVAILABLE and switches to CANCELED from markCanceled.
     */
    public final MutableLiveData<SubscriptionAvailability> availability;

    public PaymentIntelligenceTypeTrialViewModel(BillingManager billingClient,
                                                 AnalyticsTracker bus,
                                                 SettingsRepository settings,
                                                 UserSubscriptionRepository inAppPurchase,
                                                 Scheduler mainScheduler) {
        super(IntelligenceTypeHeadwayContext.PAYMENT_INTELLIGENCE_TYPE_TRIAL);
        this.billing = billingClient;
        this.eventBus = bus;
        this.settings = settings;
        this.inAppPurchase = new MutableLiveData<>();
        this.subscription = new MutableLiveData<>();
        this.subscriptionPair = new MutableLiveData<>();
        this.availability = new MutableLiveData<>();

        // Initial values: the purchase info from settings, and AVAILABLE, which later canceled
        // statuses overwrite.
        postValue(this.inAppPurchase, settings.paymentInApp());
        postValue(availability, SubscriptionAvailability.AVAILABLE);

        // Both ids are read once into locals, so later settings changes do not reach these
        // streams.
        final String otherBest = settings.otherOffers().getOtherBest();
        final String otherPopular = settings.otherOffers().getOtherPopular();

        // The load result is switched to mainScheduler before SkuPairFinder maps it, so the
        // mapping and showSubscriptionPair run there.
        final SingleStream pairSource = billingClient.loadSubscriptions(otherBest, otherPopular)
                .observeOn(mainScheduler);
        final SingleMapperAdapter pairMapper =
                new SingleMapperAdapter(new SkuPairFinder(otherBest, otherPopular), 8);
        m(pairMapper, pairSource);
        // If either SKU is absent, SkuPairFinder throws NoSuchElementException, so no pair reaches
        // showSubscriptionPair.
        addDisposable(StreamSubscriber.subscribeSingle(new MappedSingle<>(pairSource, pairMapper), pair -> {
            showSubscriptionPair((Pair) pair);
            return Unit.INSTANCE;
        }));

        // The trial product id from settings is loaded on its own; its result list is filtered and
        // mapped below.
        final String trialSku = settings.trialOffer().getProductId();
        final SingleStream trialProducts = billingClient.loadSubscription(trialSku)
                .observeOn(mainScheduler);
        // Only continues when at least one of the products offers a trial
        final FilteredMaybe trialCheck = new FilteredMaybe<>(trialProducts,
                new SinglePredicateAdapter(AnyTrialCheck.INSTANCE, 7));
        // Because the filter lets through only lists that hold a trial, FirstTrialFinder finds one
        // instead of throwing.
        final MaybeStream trialSource = new MappedMaybe<>(trialCheck,
                new MaybeMapperAdapter(FirstTrialFinder.INSTANCE, 13));
        addDisposable(StreamSubscriber.subscribeMaybe(trialSource, value -> {
            showSubscription((Subscription) value);
            return Unit.INSTANCE;
        }));

        final FlowStream statusSource = billingClient.purchases()
                .observeOn(mainScheduler);

        // firstElement keeps only the first non-empty purchase list, so the SKU is reported once
        // per view model even if purchases emit again.
        final MaybeStream withActiveAutoRenewingSubscriptions = new FilteredFlow<>(statusSource,
                new FlowPredicateAdapter(NonEmptyCheck.INSTANCE, 13)).firstElement();

        final MaybeStream skuSource = new MappedMaybe<>(withActiveAutoRenewingSubscriptions,
                new MaybeFunctionAdapter(FirstSkuSelector.INSTANCE, 11));
        final Function1 skuLogger = sku -> {
            logSku((String) sku);
            return Unit.INSTANCE;
        };
        // doOnSuccess runs logSku before the subscriber's trackSku, so each SKU is sent first as a
        // SkuLogEvent through EventTracking and then as a SkuEvent.
        addDisposable(StreamSubscriber.subscribeMaybe(skuSource.doOnSuccess(new MaybeFunctionAdapter(skuLogger, 9)),
                sku -> {
                    trackSku((String) sku);
                    return Unit.INSTANCE;
                }));

        // Every billing code update is forwarded unfiltered as an IntValueEvent.
        addDisposable(StreamSubscriber.subscribeObservable(billingClient.codeUpdates()
                .observeOn(mainScheduler), value -> {
            trackIntValue((Integer) value);
            return Unit.INSTANCE;
        }));

        final FlowStream statusUpdates = inAppPurchase.subscriptionStatus()
                .observeOn(mainScheduler);
        // Leaves the screen on the first active, auto-renewing subscription status
        final MaybeStream activeSource = new FilteredFlow<>(statusUpdates,
                new StatusPredicateAdapter(ActiveAutoRenewingFilter.INSTANCE, 14)).firstElement();
        addDisposable(StreamSubscriber.subscribeMaybe(activeSource, status -> {
            closeScreen(status);
            return Unit.INSTANCE;
        }));

        // Unlike activeSource, this filter runs before observeOn and has no firstElement, so every
        // passing status marks availability CANCELED again.
        final FlowStream canceledSource = new FilteredFlow<>(inAppPurchase.subscriptionStatus(),
                new StatusFilterAdapter(StatusIdentity.INSTANCE, 12))
                .observeOn(mainScheduler);
        addDisposable(StreamSubscriber.subscribeFlow(canceledSource, status -> {
            markCanceled(status);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onBack() {
        // Back tracks an exit event and then a leave event for screenContext; this override does
        // no navigation itself.
        eventBus.track(new ScreenExitEvent(screenContext, false, false, null, 14));
        eventBus.track(new ScreenLeaveEvent(screenContext));
    }

    private void showSubscription(Subscription subscription) {
        postValue(this.subscription, subscription);
    }

    private void showSubscriptionPair(Pair pair) {
        postValue(this.subscriptionPair, pair);
    }

    /**
     * The status argument is ignored; any call sets CANCELED.
     */
    private void markCanceled(Object it) {
        postValue(this.availability, SubscriptionAvailability.CANCELED);
    }

    private void trackSku(String it) {
        eventBus.track(new SkuEvent(headwayContext, it));
    }

    private void logSku(String it) {
        EventTracking.send(eventBus, new SkuLogEvent(headwayContext, it));
    }

    private void trackIntValue(int it) {
        final IntValueEvent payload = new IntValueEvent(it);
        eventBus.track(payload);
    }

    private void closeScreen(Object it) {
        // The destination depends on greetingsConfig when the first active, auto-renewing status
        // arrives: the greeting screen when showGreetings is set, otherwise home on the DISCOVER
        // tab. The close request is issued after the destination.
        if (settings.greetingsConfig().getShowGreetings()) {
            navigate(GreetingNavigation.open(this));
        } else {
            navigate(HomeNavigation.openHome(this, HomeScreen.DISCOVER, false, 2));
        }
        navigate(ScreenNavigation.close(this));
    }
}
