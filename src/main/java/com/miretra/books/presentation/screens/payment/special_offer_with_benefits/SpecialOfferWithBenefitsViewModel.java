package com.miretra.books.presentation.screens.payment.special_offer_with_benefits;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import project.analytics.events.HeadwayContext;
import project.analytics.events.payments.OfferType;
import project.billing.entities.Subscription;
import project.billing.entities.SubscriptionState;
import project.entity.system.SpecialOfferConfig;
import project.presentation.BaseViewModel;

import unnamed.b05;
import unnamed.c1;
import unnamed.da5;
import unnamed.eg1;
import unnamed.ek5;
import unnamed.em1;
import unnamed.g43;
import unnamed.gc0;
import unnamed.go4;
import unnamed.gu1;
import unnamed.ju;
import unnamed.ku1;
import unnamed.l6;
import unnamed.lu1;
import unnamed.nr4;
import unnamed.o34;
import unnamed.ou4;
import unnamed.pm2;
import unnamed.qf4;
import unnamed.r33;
import unnamed.re5;
import unnamed.rp0;
import unnamed.rz4;
import unnamed.sg1;
import unnamed.tg4;
import unnamed.tr3;
import unnamed.wr;
import unnamed.x33;
import unnamed.yz4;

/**
 * Offer screen view model. Every billing and purchase stream is subscribed in the constructor, and
 * each subscription is passed to m(...).
 */
public final class SpecialOfferWithBenefitsViewModel extends BaseViewModel {
    public final wr billing;
    public final gc0 appSettings;
    public final l6 analytics;
    public final qf4 scheduler;

    public final ek5<Subscription> subscriptionData;
    public final ek5<Subscription> mainSubscriptionData;
    public final ek5<SpecialOfferConfig> offerConfigData;
    public final ek5<Boolean> flagData;

    /**
     * Holds the latest value from billing.f(). It is null until the first emission arrives.
     */
    public SubscriptionState subscriptionState;

    public SpecialOfferWithBenefitsViewModel(c1 purchaseManager,
                                             wr billing,
                                             gc0 appSettings,
                                             l6 analytics,
                                             qf4 scheduler) {
        super(HeadwayContext.PAYMENT_OFFER);

        this.billing = billing;
        this.appSettings = appSettings;
        this.analytics = analytics;
        this.scheduler = scheduler;

        subscriptionData = new ek5<>();
        mainSubscriptionData = new ek5<>();
        offerConfigData = new ek5<>();
        flagData = new ek5<>();

        /*
        * Purchases: log the sku of the first purchase
        * */

        eg1 purchases = billing.i().q(scheduler);
        // Empty purchase lists are dropped here, so FirstSkuMapper below never receives an empty
        // list.
        r33 nonEmptyPurchases = new sg1<>(purchases, new ku1(NonEmptyPredicate.INSTANCE, 1)).j();
        r33 purchaseSku = new g43<>(nonEmptyPurchases, new gu1(FirstSkuMapper.INSTANCE, 6));
        m(o34.e(purchaseSku.d(new lu1(new SkuLoadHandler(), 25)), new SkuSelectedHandler()));

        /*
        * Integer events from billing
        * */

        m(o34.g(billing.e()
            .n(scheduler), new IntegerEventHandler()));

        /*
        * Save subscription state
        * */

        m(o34.g(billing.f()
            .n(scheduler), new StateUpdateHandler()));

        /*
        * Selected subscription
        * */

        String mainSingle = appSettings.c().getMainSingle();
        // mainSingle is read once at construction. A later change to the setting does not reach
        // this chain.
        nr4 mainSubscriptions = billing.c(mainSingle).j(scheduler);
        // Lists without the main sku are filtered out first, so FindBySkuPredicate below never
        // throws NoSuchElementException.
        x33 containingMain = new x33<>(mainSubscriptions, new da5(new ContainsSkuPredicate(mainSingle), 8));
        m(o34.e(new g43<>(containingMain, new ou4(new FindBySkuPredicate(mainSingle), 1)), new SubscriptionUpdateHandler()));

        /*
        * Navigation
        * */

        eg1 statuses = purchaseManager.h().q(scheduler);
        // Navigation fires only for statuses that are both active and auto-renewing. Any other
        // status is ignored.
        m(o34.e(new sg1<>(statuses, new ju(ActiveAutoRenewingPredicate.INSTANCE, 27)).j(), new NavigationHandler()));
    }

    @Override
    public void p() {
        analytics.a(new tr3(F, OfferType.DEFAULT));
    }

    private final class SkuLoadHandler extends pm2 implements em1 {
        public SkuLoadHandler() {
            super(1);
        }

        @Override
        public Object c(Object o) {
            String sku = (String) o;
            rp0.D(analytics, new yz4(SpecialOfferWithBenefitsViewModel.this.D, sku));
            return re5.a;
        }
    }

    private final class SkuSelectedHandler extends pm2 implements em1 {
        public SkuSelectedHandler() {
            super(1);
        }

        @Override
        public Object c(Object o) {
            String sku = (String) o;
            analytics.a(new b05(SpecialOfferWithBenefitsViewModel.this.D, sku));
            return re5.a;
        }
    }

    private final class IntegerEventHandler extends pm2 implements em1 {
        public IntegerEventHandler() {
            super(1);
        }

        @Override
        public Object c(Object o) {
            Integer it = (Integer) o;
            // Unboxing a null Integer here would throw NullPointerException.
            int value = it;
            analytics.a(new rz4(value));
            return re5.a;
        }
    }

    private final class StateUpdateHandler extends pm2 implements em1 {
        public StateUpdateHandler() {
            super(1);
        }

        @Override
        public Object c(Object o) {
            // Overwritten on every emission with no comparison, so only the most recent state is
            // kept.
            subscriptionState = (SubscriptionState) o;
            return re5.a;
        }
    }

    private final class SubscriptionUpdateHandler extends pm2 implements em1 {
        public SubscriptionUpdateHandler() {
            super(1);
        }

        @Override
        public Object c(Object o) {
            Subscription it = (Subscription) o;
            SpecialOfferWithBenefitsViewModel.this.r(mainSubscriptionData, it);
            return re5.a;
        }
    }

    private final class NavigationHandler extends pm2 implements em1 {
        public NavigationHandler() {
            super(1);
        }

        @Override
        public Object c(Object o) {
            SpecialOfferWithBenefitsViewModel model = SpecialOfferWithBenefitsViewModel.this;
            // The showGreetings setting picks the destination. Otherwise the user lands on the
            // DISCOVER tab of HomeScreen.
            if (appSettings.i().getShowGreetings()) {
                model.q(go4.o(model));
            }
            else {
                model.q(tg4.c(model, HomeScreen.DISCOVER, false, 2));
            }

            return re5.a;
        }
    }
}
