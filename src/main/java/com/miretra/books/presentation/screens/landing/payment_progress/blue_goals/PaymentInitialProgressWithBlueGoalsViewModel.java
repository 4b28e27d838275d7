package com.miretra.books.presentation.screens.landing.payment_progress.blue_goals;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.JourneyData;
import project.entity.system.PaymentLanding;
import project.presentation.BaseViewModel;

import unnamed.Analytics;
import unnamed.AnalyticsExtensions;
import unnamed.BillingCodeEvent;
import unnamed.BillingManager;
import unnamed.ConfigExtensions;
import unnamed.GreetingsNavigation;
import unnamed.HomeNavigation;
import unnamed.LandingPrefs;
import unnamed.LandingViewEvent;
import unnamed.PaymentViewEvent;
import unnamed.PurchaseEvent;
import unnamed.PurchaseTrackEvent;
import unnamed.RemoteConfig;
import unnamed.SubscriptionManager;
import unnamed.SubscriptionState;
import unnamed.au1;
import unnamed.bu1;
import unnamed.cn3;
import unnamed.cu1;
import unnamed.ds4;
import unnamed.ek5;
import unnamed.em1;
import unnamed.ey0;
import unnamed.fu1;
import unnamed.g43;
import unnamed.hq;
import unnamed.ju1;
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
 * View model for the payment landing with blue goals. The constructor wires every billing and
 * subscription source and registers each handle with addDisposable.
 */
public final class PaymentInitialProgressWithBlueGoalsViewModel extends BaseViewModel {

    public final ek5<Subscription> subscriptionLiveData;
    public final ek5<PaymentLanding> landingLiveData;
    public final ek5<Object> purchaseTriggerLiveData;
    public final ek5<SubscriptionState> subscriptionStateLiveData;

    public final ek5<List<JourneyData.LifeGoal>> lifeGoalsLiveData;
    public final ek5<cn3> subscriptionPairLiveData;

    public final RemoteConfig user;
    public final Analytics eventBus;
    public final JourneyData journeyData;

    public final LandingPrefs flow;
    public final BillingManager billing;
    public ey0 disposable;

    public PaymentInitialProgressWithBlueGoalsViewModel(LandingPrefs flow,
                                                         BillingManager billing,
                                                         RemoteConfig user,
                                                         JourneyData journeyData,
                                                         Analytics eventBus,
                                                         SubscriptionManager prefs,
                                                         qf4 ioScheduler) {
        super(HeadwayContext.PAYMENT_LANDING);
        this.flow = flow;
        this.billing = billing;
        this.user = user;
        this.journeyData = journeyData;
        this.eventBus = eventBus;
        this.subscriptionLiveData = new ek5<>();
        this.landingLiveData = new ek5<>();
        this.purchaseTriggerLiveData = new ek5<>();
        this.subscriptionStateLiveData = new ek5<>();

        // Seeded with the journey's life goals at construction; onResume reads getLifeGoal() again
        // instead of this live data.
        this.lifeGoalsLiveData = new ek5<>(journeyData.getLifeGoal());
        this.subscriptionPairLiveData = new ek5<>();

        update(landingLiveData, user.paymentLanding());
        update(subscriptionStateLiveData, SubscriptionState.AVAILABLE);
        // Both skus are read once here and passed to $l, so the pair lookup matches these exact
        // values.
        String otherBest = user.skuConfig().getOtherBest();
        String otherPopular = user.skuConfig().getOtherPopular();
        // Subscribed users are sent to the Discover tab of Home, but setup below still runs and
        // subscribes to every source.
        if (prefs.isSubscribed()) {
            navigate(HomeNavigation.toHome(this, HomeScreen.DISCOVER, false, 2));
            // The purchase chain is stored in disposable only further down, so on first
            // construction the field is still null here and the check guards that.
            ey0 dispu = disposable;
            if (dispu != null) {
                dispu.h();
            }
        }
        PaymentInitialProgressWithBlueGoalsViewModel$g notEmpty = PaymentInitialProgressWithBlueGoalsViewModel$g.INSTANCE;
        // $g answers true only for a non-empty list, and it is the check wrapped here for the
        // purchases stream.
        r33 isNotEmpty = new sg1<>(billing.purchases(), new cu1(notEmpty, 18)).j();
        PaymentInitialProgressWithBlueGoalsViewModel$h firstSku = PaymentInitialProgressWithBlueGoalsViewModel$h.INSTANCE;
        // $h turns the purchase list into the sku of the PurchaseInfo picked by g80.p0.
        r33<String> bestOffer = new g43<>(isNotEmpty, new bu1(firstSku, 15));

        // Reports the sku of the first purchase
        final class PurchaseSkuTracker extends pm2 implements em1 {
            public PurchaseSkuTracker() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                String sku = (String) o;
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                AnalyticsExtensions.send(model.eventBus, new PurchaseTrackEvent(model.analyticsContext, sku));
                return re5.a;
            }
        }
        PurchaseSkuTracker purchaseSkuTracker = new PurchaseSkuTracker();
        // The sku reaches PurchaseSkuTracker through ju1 here, then PurchaseSkuLogger through au1
        // below, before the completion handler.
        r33<String> trackedPurchase = bestOffer.d(new ju1(purchaseSkuTracker, 12));

        final class PurchaseSkuLogger extends pm2 implements em1 {
            public PurchaseSkuLogger() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                String sku = (String) o;
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                model.eventBus.log(new PurchaseEvent(model.analyticsContext, sku));
                return re5.a;
            }
        }
        PurchaseSkuLogger purchaseSkuLogger = new PurchaseSkuLogger();

        // Leaves the landing once a purchase is made
        final class PurchaseCompletedHandler extends pm2 implements em1 {
            public PurchaseCompletedHandler() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                // Greetings come first when the remote config enables them. Otherwise the target
                // is the same Home screen used for already-subscribed users.
                if (model.user.greetingsConfig().getShowGreetings()) {
                    model.navigate(GreetingsNavigation.toGreetings(model));
                } else {
                    model.navigate(HomeNavigation.toHome(model, HomeScreen.DISCOVER, false, 2));
                }
                // disposable holds the handle of this same purchase chain, so h() is called on the
                // chain that delivered this purchase.
                ey0 current = model.disposable;
                if (current != null) {
                    current.h();
                }
                return re5.a;
            }
        }
        // The handle is kept in the field and also given to addDisposable, so both this view
        // model's base class and the completion handler can reach it.
        addDisposable(disposable = o34.e(trackedPurchase.d(new au1(purchaseSkuLogger, 14)), new PurchaseCompletedHandler()));
        // The pair lookup runs on ioScheduler. If either sku is missing from the result, $l
        // throws, and no pair reaches pairHandler.
        nr4<List<Subscription>> pairSubscriptions = billing.subscriptions(otherBest, otherPopular)
                .j(ioScheduler);
        PaymentInitialProgressWithBlueGoalsViewModel$l pairMapper = new PaymentInitialProgressWithBlueGoalsViewModel$l(otherBest,
                otherPopular);
        au1 pairFunction = new au1(pairMapper, 19);
        ds4 pairSingle = new ds4(pairSubscriptions, pairFunction);

        final class SubscriptionPairHandler extends pm2 implements em1 {
            public SubscriptionPairHandler() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                cn3 pair = (cn3) o;
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                model.update(model.subscriptionPairLiveData, pair);
                return re5.a;
            }
        }
        SubscriptionPairHandler pairHandler = new SubscriptionPairHandler();

        m(pairSingle, pairHandler);

        nr4<List<Subscription>> mainSubscriptions = billing.subscriptions(user.skuConfig().getMainSingle())
                .j(ioScheduler);

        final class HasMainSubscription extends pm2 implements em1 {
            public HasMainSubscription() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                List list = (List) o;
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                // An empty list gives false. Otherwise the answer is true as soon as one sku
                // passes isMainSku, and false once the iterator runs out.
                boolean empty = list.isEmpty();
                boolean found = false;
                if (!empty) {
                    Iterator iterator = list.iterator();
                    String sku;
                    do {
                        if (!iterator.hasNext()) {
                            return found;
                        }
                        sku = ((Subscription) iterator.next()).getSku();
                    } while (!ConfigExtensions.isMainSku(model.user, sku));
                    found = true;
                }
                return found;
            }
        }
        HasMainSubscription hasMainSubscription = new HasMainSubscription();
        lu1 hasMainPredicate = new lu1(hasMainSubscription, 19);
        // HasMainSubscription and FindMainSubscription use the same isMainSku test, so a list that
        // passes the first always yields an element in the second. Change the two together.
        x33<List<Subscription>> mainFilter = new x33<>(mainSubscriptions, hasMainPredicate);

        final class FindMainSubscription extends pm2 implements em1 {
            public FindMainSubscription() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                Iterable iterable = (List) o;
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                for (Subscription subscription : (Iterable<Subscription>) iterable) {
                    String sku = subscription.getSku();
                    // The first matching subscription wins when several pass isMainSku.
                    if (ConfigExtensions.isMainSku(model.user, sku)) {
                        return subscription;
                    }
                }
                // Reached only for a list where no sku passes isMainSku.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        FindMainSubscription findMainSubscription = new FindMainSubscription();
        hq findMainFunction = new hq(findMainSubscription, 17);

        final class MainSubscriptionHandler extends pm2 implements em1 {
            public MainSubscriptionHandler() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                Subscription subscription = (Subscription) o;
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                model.update(model.subscriptionLiveData, subscription);
                return re5.a;
            }
        }
        addDisposable(o34.e(new g43(mainFilter, findMainFunction), new MainSubscriptionHandler()));

        PaymentInitialProgressWithBlueGoalsViewModel$c statusMapper = PaymentInitialProgressWithBlueGoalsViewModel$c.INSTANCE;
        fu1 statusFunction = new fu1(statusMapper, 21);

        final class SubscriptionCanceledHandler extends pm2 implements em1 {
            public SubscriptionCanceledHandler() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                // Every value this handler receives sets CANCELED. The state starts as AVAILABLE
                // in the constructor, and no handler here sets it back.
                model.update(model.subscriptionStateLiveData, SubscriptionState.CANCELED);
                return re5.a;
            }
        }
        addDisposable(o34.d(new sg1<>(prefs.subscriptionStatus(), statusFunction)
                .q(ioScheduler), new SubscriptionCanceledHandler()));

        final class BillingCodeHandler extends pm2 implements em1 {
            public BillingCodeHandler() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                Integer integer = (Integer) o;
                Analytics analytics = PaymentInitialProgressWithBlueGoalsViewModel.this.eventBus;
                int intValue = integer;
                // Each billing response code is logged as is, with no filtering by value.
                analytics.log(new BillingCodeEvent(intValue));
                return re5.a;
            }
        }
        addDisposable(o34.g(billing.responseCodes()
                .n(ioScheduler), new BillingCodeHandler()));

        final class PurchaseTriggerHandler extends pm2 implements em1 {
            public PurchaseTriggerHandler() {
                super(1);
            }

            @Override
            public Object c(Object o) {
                PaymentInitialProgressWithBlueGoalsViewModel model = PaymentInitialProgressWithBlueGoalsViewModel.this;
                // A fresh Object for each trigger, so no two triggers are equal to each other.
                model.update(model.purchaseTriggerLiveData, new Object());
                return re5.a;
            }
        }
        addDisposable(o34.g(billing.purchaseTriggers()
                .n(ioScheduler), new PurchaseTriggerHandler()));

    }

    /**
     * Registers the subscription-pair lookup with its handler so it is disposed along with the
     * other sources.
     */
    private void m(ds4 pairSingle, em1 pairHandler) {
        addDisposable(o34.i(pairSingle, pairHandler));
    }

    @Override
    public void onResume() {
        Analytics analytics = this.eventBus;
        JourneyData journeyData = this.journeyData;
        // Logged on every resume, not once per screen. The goals come from journeyData at that
        // moment.
        analytics.log(new LandingViewEvent(headwayContext, false, false, journeyData.getLifeGoal(), 4));
        eventBus.log(new PaymentViewEvent(headwayContext));
        // The payment-seen flag is set again on each resume.
        flow.setPaymentSeen(true);
    }
}
