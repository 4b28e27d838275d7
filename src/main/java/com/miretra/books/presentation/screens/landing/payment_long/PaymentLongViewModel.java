/*
 * Backs the long payment paywall. The constructor publishes an initial State, may navigate
 * straight to the Discover tab, and then subscribes to billing and account streams, registering
 * every subscription through addDisposable. Store results reach the screen through three LiveData
 * fields, and billing response codes and purchases are logged to analytics. A completed purchase
 * or an active auto-renewing status sends the user to Discover. The nested Lambda classes are the
 * stream callbacks: each one reads or writes the enclosing view model's fields and returns
 * VoidResult.INSTANCE.
 */
package com.miretra.books.presentation.screens.landing.payment_long;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.PaywallLanding;
import project.entity.user.SubscriptionStatus;
import project.presentation.BaseViewModel;

import unnamed.AccountRepository;
import unnamed.Analytics;
import unnamed.AnalyticsExtensions;
import unnamed.BillingCodeEvent;
import unnamed.BillingRepository;
import unnamed.Checks;
import unnamed.ConfigRepository;
import unnamed.EventContext;
import unnamed.FilterStream;
import kotlin.jvm.internal.Lambda;
import unnamed.HomeNavigation;
import androidx.lifecycle.MutableLiveData;
import unnamed.OptionalFilterStream;
import unnamed.OptionalMapStream;
import unnamed.OptionalMapperAdapter;
import unnamed.OptionalValueMapperAdapter;
import unnamed.PaywallClosedEvent;
import unnamed.PurchaseCompletedEvent;
import unnamed.PurchaseSuccessEvent;
import unnamed.ScreenExitEvent;
import unnamed.ScreenNavigator;
import unnamed.SingleMapStream;
import unnamed.SingleMapperAdapter;
import unnamed.SinglePredicateAdapter;
import unnamed.StatusFilterAdapter;
import unnamed.StatusPredicateAdapter;
import unnamed.StreamPredicateAdapter;
import unnamed.StreamSubscriber;
import unnamed.SubscriptionPair;
import unnamed.TrialState;
import kotlin.jvm.functions.Function1;
import unnamed.ValueActionAdapter;
import unnamed.ValueConsumerAdapter;
import unnamed.VoidResult;
import unnamed.WorkScheduler;

public final class PaymentLongViewModel extends BaseViewModel {

    public final ScreenNavigator navigator;
    public final BillingRepository billingRepository;
    public final ConfigRepository paywallConfig;
    public final Analytics eventLogger;

    /**
     * Set by ObserveSubscription with the Subscription whose SKU is the configured main single
     * SKU.
     */
    public final MutableLiveData<Subscription> subscriptionLiveData = new MutableLiveData<>();
    public final MutableLiveData<State> stateLiveData = new MutableLiveData<>();
    /**
     * Set by ObservePurchases; the pair holds the otherBest subscription first and the
     * otherPopular one second, because FindPairBySku is built with that argument order.
     */
    public final MutableLiveData<SubscriptionPair> purchasesLiveData = new MutableLiveData<>();

    public PaymentLongViewModel(ScreenNavigator navigator,
                                BillingRepository billingRepository,
                                ConfigRepository paywallConfig,
                                Analytics eventLogger,
                                AccountRepository authRepository,
                                WorkScheduler mainScheduler) {
        super(HeadwayContext.PAYMENT_LONG);
        this.navigator = navigator;
        this.billingRepository = billingRepository;
        this.paywallConfig = paywallConfig;
        this.eventLogger = eventLogger;

        // Posted before any stream is subscribed, so the screen starts with a trial available; the
        // top views are reversed only when the paywall landing group is REVERSED.
        post(stateLiveData, new State(TrialState.AVAILABLE, paywallConfig.paywallLanding().getGroup() == PaywallLanding.Group.REVERSED));

        // The SKUs are read once here and captured by the stream functions built below.
        String main = paywallConfig.subscriptionSkus().getMainSingle();
        String other1 = paywallConfig.subscriptionSkus().getOtherBest();
        String other2 = paywallConfig.subscriptionSkus().getOtherPopular();

        // An already-subscribed user is sent to Discover at once, yet construction continues and
        // all the streams below are still subscribed.
        if (authRepository.isSubscribed()) {
            openDiscover();
        }

        // Lists from subscriptions(main) are delivered on mainScheduler and dropped by ContainsSku
        // when the main SKU is missing. FindBySku reduces each remaining list to the matching
        // Subscription, which ObserveSubscription posts. The ContainsSku check ahead of FindBySku
        // keeps it from reaching its NoSuchElementException.
        addDisposable(StreamSubscriber.subscribeOptional(new OptionalMapStream<>(new OptionalFilterStream<>(billingRepository.subscriptions(main).observeOn(mainScheduler), new SinglePredicateAdapter(new ContainsSku(main), 19)), new OptionalMapperAdapter(new FindBySku(main), 16)), new ObserveSubscription()));

        // Unlike the main-SKU stream, this one has no presence filter, so FindPairBySku throws
        // when either of the other SKUs is absent from the returned list.
        addDisposable(StreamSubscriber.subscribeSingle(new SingleMapStream<>(billingRepository.subscriptions(other1, other2).observeOn(mainScheduler), new SingleMapperAdapter(new FindPairBySku(other1, other2), 13)), new ObservePurchases()));
        // Purchase lists are filtered by IsNotEmpty, and only the first non-empty one is taken.
        // FirstSku reduces it to one SKU, which is logged as a purchase success and then as a
        // purchase completion, in chain order. After both events, OnSkuRefresh opens Discover.
        addDisposable(StreamSubscriber.subscribeOptional(new OptionalMapStream<>(new FilterStream<>(billingRepository.purchases(), new StreamPredicateAdapter(IsNotEmpty.INSTANCE, 15)).first(),
                new OptionalValueMapperAdapter(FirstSku.INSTANCE, 10))
                .doOnValue(new ValueConsumerAdapter(new HandleMainSku(), 11))
                .doOnValue(new ValueActionAdapter(new HandleOtherSku(), 13)), new OnSkuRefresh()));


        // Every billing response code is logged as a BillingCodeEvent.
        addDisposable(StreamSubscriber.subscribeValues(billingRepository.responseCodes().observeOn(mainScheduler), new OnIntegerEvent()));

        // Only the first status that is both active and auto-renewing triggers navigation to
        // Discover.
        addDisposable(StreamSubscriber.subscribeOptional(new FilterStream<>(authRepository.subscriptionStatus().observeOn(mainScheduler),
                new StatusPredicateAdapter(IsActiveAutoRenewing.INSTANCE, 14)).first(), new OnStatusRefresh()));

        // Each status that passes the StatusIdentity filter hands stateLiveData and
        // SubscribedStateUpdate.INSTANCE to update.
        addDisposable(StreamSubscriber.subscribeStream(new FilterStream<>(authRepository.subscriptionStatus(),
                new StatusFilterAdapter(StatusIdentity.INSTANCE, 11))
                .observeOn(mainScheduler), new OnStatusChanged()));

    }

    /**
     * Region: Actions
     */

    @Override
    public void onBackPressed() {
        // Both analytics events are logged before the back navigation, the exit event first.
        eventLogger.log(new ScreenExitEvent(analyticsContext, false, true, null, 8));
        eventLogger.log(new PaywallClosedEvent(analyticsContext));
        navigator.back(true);
    }

    /**
     * Region: Methods
     */

    public final void openDiscover() {
        // Reached from the constructor for subscribed users, from a completed purchase and from an
        // active auto-renewing status, so it can run more than once for one view model.
        navigate(HomeNavigation.openHome(this, HomeScreen.DISCOVER, false, 2));
    }

    /**
     * Models
     */

    public static final class State {
        public final TrialState trialState;
        public final boolean isTopViewsOrderReversed;

        /**
         * Matches the constructor's initial state except that the top views are never reversed.
         */
        public State() {
            this(TrialState.AVAILABLE, false);
        }

        public State(TrialState trialState, boolean isTopViewsOrderReversed) {
            Checks.checkParameter(trialState, "trialState");
            this.trialState = trialState;
            this.isTopViewsOrderReversed = isTopViewsOrderReversed;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof State)) return false;
            final State state = (State) o;
            if (trialState != state.trialState) return false;
            return isTopViewsOrderReversed == state.isTopViewsOrderReversed;
        }

        @Override
        public int hashCode() {
            // Equality and hash use both fields. For a trialState hash h, a reversed layout gives
            // 31 * h + 1 and a normal one gives 31 * h.
            int result = trialState.hashCode();
            result = 31 * result + (isTopViewsOrderReversed ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "State(trialState=" + trialState + ", isTopViewsOrderReversed=" + isTopViewsOrderReversed + ')';
        }
    }

    /**
     * Posts each matched main Subscription to subscriptionLiveData.
     */
    private class ObserveSubscription extends Lambda implements Function1 {

        public ObserveSubscription() {
            super(1);
        }

        @Override
        public Object apply(Object value) {
            Subscription subscription = (Subscription) value;

            PaymentLongViewModel.this.post(PaymentLongViewModel.this.subscriptionLiveData, subscription);


            return VoidResult.INSTANCE;
        }
    }

    /**
     * Posts each resolved pair to purchasesLiveData.
     */
    private class ObservePurchases extends Lambda implements Function1 {

        public ObservePurchases() {
            super(1);
        }

        @Override
        public Object apply(Object value) {
            SubscriptionPair purchases = (SubscriptionPair) value;

            PaymentLongViewModel.this.post(PaymentLongViewModel.this.purchasesLiveData, purchases);
            return VoidResult.INSTANCE;
        }
    }

    /**
     * Receives the first purchased SKU from the purchases chain and logs a PurchaseSuccessEvent
     * through AnalyticsExtensions.logEvent rather than through Analytics.log directly.
     */
    private class HandleMainSku extends Lambda implements Function1 {

        public HandleMainSku() {
            super(1);
        }

        @Override
        public Object apply(Object value) {
            String it = (String) value;

            Analytics logger = PaymentLongViewModel.this.eventLogger;
            EventContext context = PaymentLongViewModel.this.context;
            Checks.checkValue(it, "it");
            AnalyticsExtensions.logEvent(logger, new PurchaseSuccessEvent(context, it));

            return VoidResult.INSTANCE;
        }
    }

    /**
     * Runs after HandleMainSku on the same SKU and logs a PurchaseCompletedEvent with the view
     * model's event context.
     */
    private class HandleOtherSku extends Lambda implements Function1 {

        public HandleOtherSku() {
            super(1);
        }

        @Override
        public Object apply(Object value) {
            String it = (String) value;

            Analytics logger = PaymentLongViewModel.this.eventLogger;
            EventContext context = PaymentLongViewModel.this.context;
            Checks.checkValue(it, "it");
            logger.log(new PurchaseCompletedEvent(context, it));

            return VoidResult.INSTANCE;
        }
    }

    /**
     * The SKU value is ignored; this callback only navigates, after both purchase events have been
     * logged.
     */
    private class OnSkuRefresh extends Lambda implements Function1 {

        public OnSkuRefresh() {
            super(1);
        }

        @Override
        public Object apply(Object value) {
            String ignored = (String) value;

            PaymentLongViewModel.this.openDiscover();

            return VoidResult.INSTANCE;
        }
    }

    private class OnIntegerEvent extends Lambda implements Function1 {

        public OnIntegerEvent() {
            super(1);
        }

        @Override
        public Object apply(Object value) {
            Integer it = (Integer) value;

            Analytics logger = PaymentLongViewModel.this.eventLogger;
            Checks.checkValue(it, "it");
            logger.log(new BillingCodeEvent(it));

            return VoidResult.INSTANCE;
        }
    }

    /**
     * Ignores the status itself, because reaching this callback already means the status was
     * active and auto-renewing.
     */
    private class OnStatusRefresh extends Lambda implements Function1 {

        public OnStatusRefresh() {
            super(1);
        }

        @Override
        public Object apply(Object value) {
            SubscriptionStatus ignored = (SubscriptionStatus) value;

            PaymentLongViewModel.this.openDiscover();

            return VoidResult.INSTANCE;
        }
    }

    /**
     * The emitted status is unused, so every emission applies the same SubscribedStateUpdate to
     * the state.
     */
    private class OnStatusChanged extends Lambda implements Function1 {

        public OnStatusChanged() {
            super(1);
        }

        @Override
        public Object apply(Object value) {
            SubscriptionStatus it = (SubscriptionStatus) value;

            PaymentLongViewModel.this.update(PaymentLongViewModel.this.stateLiveData, SubscribedStateUpdate.INSTANCE);
            return VoidResult.INSTANCE;
        }
    }
}
