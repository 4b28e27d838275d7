package com.miretra.books.presentation.screens.payment.payment_inapp_legal_guide;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.List;
import java.util.NoSuchElementException;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.PaymentLanding;
import project.presentation.BaseViewModel;

import unnamed.Analytics;
import unnamed.AnalyticsHelper;
import unnamed.BillingCodeEvent;
import unnamed.BillingManager;
import unnamed.Callback;
import unnamed.CancelState;
import unnamed.CheckAdapter;
import unnamed.ConditionAdapter;
import unnamed.ConfigService;
import unnamed.ConsumerAdapter;
import unnamed.ConverterAdapter;
import unnamed.FilterAdapter;
import unnamed.FilteredSingleResult;
import unnamed.FilteredStream;
import kotlin.jvm.internal.Lambda;
import unnamed.GreetingsRoutes;
import unnamed.HomeRoutes;
import unnamed.InAppPaymentStore;
import unnamed.MappedOptionalResult;
import unnamed.MappedSingleResult;
import unnamed.MapperAdapter;
import unnamed.NoResult;
import unnamed.PaymentScreenEvent;
import unnamed.PaymentViewEvent;
import unnamed.PredicateAdapter;
import unnamed.PurchaseLogEvent;
import unnamed.PurchaseReportEvent;
import unnamed.SkuMatcher;
import unnamed.StateData;
import unnamed.Subscribers;
import unnamed.SubscriptionStatusRepository;
import unnamed.SubscriptionTriple;
import io.reactivex.rxjava3.core.Scheduler;
import unnamed.TransformAdapter;

/**
 * Payment screen state: the landing config, the main single subscription, the three-offer triple
 * and the cancel state, plus analytics for purchases and billing response codes.
 */
public final class PaymentInAppLegalGuideViewModel extends BaseViewModel {
    public final BillingManager billingManager;
    public final ConfigService configService;
    public final Analytics analytics;
    public final InAppPaymentStore inAppPaymentStore;
    public final StateData<PaymentLanding> paymentLanding;
    public final StateData<Subscription> mainSubscription;
    public final StateData<CancelState> cancelState;
    public final StateData<SubscriptionTriple> offers;

    /**
     * Landing and cancel state are set before any stream is subscribed, so observers have values
     * even if billing never answers.
     */
    public PaymentInAppLegalGuideViewModel(BillingManager billingManager, ConfigService configService, Analytics analytics, InAppPaymentStore inAppPaymentStore, SubscriptionStatusRepository statusRepository, Scheduler scheduler) {
        super(HeadwayContext.PAYMENT_IN_APP);
        this.billingManager = billingManager;
        this.configService = configService;
        this.analytics = analytics;
        this.inAppPaymentStore = inAppPaymentStore;
        this.paymentLanding = new StateData<>();
        this.mainSubscription = new StateData<>();
        this.cancelState = new StateData<>();
        this.offers = new StateData<>();
        update(this.paymentLanding, configService.paymentLanding());
        update(this.cancelState, CancelState.AVAILABLE);
        // The three SKUs are read once and passed both to the billing request and to $h, so both
        // match against the same values.
        String journeyDiscounted = configService.subscriptionsConfig().getJourneyDiscounted();
        String otherBest = configService.subscriptionsConfig().getOtherBest();
        String otherPopular = configService.subscriptionsConfig().getOtherPopular();

        // Leaves the screen for greetings or home once the status is active and auto-renewing
        final class LeaveOnActiveStatus extends Lambda implements Callback {
            public LeaveOnActiveStatus() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                if (model.configService.greetingsConfig().getShowGreetings()) {
                    model.navigate(GreetingsRoutes.greetings(model));
                } else {
                    model.navigate(HomeRoutes.home(model, HomeScreen.DISCOVER, false, 2));
                }
                return NoResult.INSTANCE;
            }
        }
        // first() stops after the first active, auto-renewing status, so this view model navigates
        // at most once.
        addSubscription(Subscribers.subscribeOptional(new FilteredStream(statusRepository.observeStatus().observeOn(scheduler), new PredicateAdapter(PaymentInAppLegalGuideViewModel$f.INSTANCE, 7)).first(), new LeaveOnActiveStatus()));

        final class PostOffers extends Lambda implements Callback {
            public PostOffers() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                model.update(model.offers, (SubscriptionTriple) o);
                return NoResult.INSTANCE;
            }
        }
        // If any of the three SKUs is missing from the loaded list, $h throws and no triple
        // reaches PostOffers.
        addSubscription(Subscribers.subscribeSingle(new MappedSingleResult(billingManager.subscriptions(journeyDiscounted, otherBest, otherPopular).observeOn(scheduler), new MapperAdapter(new PaymentInAppLegalGuideViewModel$h(journeyDiscounted, otherBest, otherPopular), 5)), new PostOffers()));

        // True when any loaded subscription matches the configured main single SKU
        final class HasMainSingle extends Lambda implements Callback {
            public HasMainSingle() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                for (Object item : list) {
                    if (SkuMatcher.matches(model.configService, ((Subscription) item).getSku())) {
                        return true;
                    }
                }
                return false;
            }
        }
        // This only runs after HasMainSingle passed with the same SkuMatcher test, so the throw
        // below cannot fire on this path.
        final class FindMainSingle extends Lambda implements Callback {
            public FindMainSingle() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                for (Object item : list) {
                    Subscription subscription = (Subscription) item;
                    if (SkuMatcher.matches(model.configService, subscription.getSku())) {
                        return subscription;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        final class PostMainSingle extends Lambda implements Callback {
            public PostMainSingle() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                model.update(model.mainSubscription, (Subscription) o);
                return NoResult.INSTANCE;
            }
        }
        // A list with no matching SKU is dropped by the filter and leaves mainSubscription unset.
        // Matching uses SkuMatcher, not plain equality with getMainSingle.
        addSubscription(Subscribers.subscribeOptional(new MappedOptionalResult(new FilteredSingleResult(billingManager.subscriptions(configService.subscriptionsConfig().getMainSingle()).observeOn(scheduler), new FilterAdapter(new HasMainSingle(), 28)), new TransformAdapter(new FindMainSingle(), 23)), new PostMainSingle()));

        // The SKU of the first purchase is reported, then logged
        final class ReportPurchase extends Lambda implements Callback {
            public ReportPurchase() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                AnalyticsHelper.report(model.analytics, new PurchaseReportEvent(model.eventContext, sku));
                return NoResult.INSTANCE;
            }
        }
        final class LogPurchase extends Lambda implements Callback {
            public LogPurchase() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                model.analytics.log(new PurchaseLogEvent(model.eventContext, sku));
                return NoResult.INSTANCE;
            }
        }
        // first() takes only the first non-empty purchase list. The empty-list filter keeps $n
        // from reading an empty list. The report in doOnValue runs before LogPurchase.
        addSubscription(Subscribers.subscribeOptional(new MappedOptionalResult(new FilteredStream(billingManager.purchases().observeOn(scheduler), new ConditionAdapter(PaymentInAppLegalGuideViewModel$m.INSTANCE, 29)).first(), new ConverterAdapter(PaymentInAppLegalGuideViewModel$n.INSTANCE, 23)).doOnValue(new ConsumerAdapter(new ReportPurchase(), 26)), new LogPurchase()));

        final class MarkCanceled extends Lambda implements Callback {
            public MarkCanceled() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInAppLegalGuideViewModel model = PaymentInAppLegalGuideViewModel.this;
                model.update(model.cancelState, CancelState.CANCELED);
                return NoResult.INSTANCE;
            }
        }
        // Unlike the other status stream, this one has no first(), so every status passing $c sets
        // CANCELED again. The filter sits before observeOn, so $c runs on the emitting thread.
        addSubscription(Subscribers.subscribeStream(new FilteredStream(statusRepository.observeStatus(), new CheckAdapter(PaymentInAppLegalGuideViewModel$c.INSTANCE, 0)).observeOn(scheduler), new MarkCanceled()));

        final class LogResponseCode extends Lambda implements Callback {
            public LogResponseCode() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                int code = (Integer) o;
                PaymentInAppLegalGuideViewModel.this.analytics.log(new BillingCodeEvent(code));
                return NoResult.INSTANCE;
            }
        }
        // Every response code is logged, with no filter and no limit.
        addSubscription(Subscribers.subscribeEach(billingManager.responseCodes().observeOn(scheduler), new LogResponseCode()));
    }

    /**
     * Each call logs both view events again and then enables the in-app store.
     */
    @Override
    public void onShown() {
        this.analytics.log(new PaymentViewEvent(this.screenContext, false, false, null, 12));
        this.analytics.log(new PaymentScreenEvent(this.screenContext));
        this.inAppPaymentStore.setEnabled(true);
    }
}
