/*
 * Builds the state of the in-app payment screen and links billing and feature streams to that
 * state, to analytics and to navigation. On construction it publishes the payment configuration
 * and a feature list. It then picks three SKUs by the user's intelligence-type group, fetches
 * their subscriptions, and publishes them in the order the SKUs were chosen. It also reports each
 * purchase by the SKU of its first item, logs billing status codes, and opens the home screen once
 * an active auto-renewing subscription appears. Each stream runs on the given scheduler, and all
 * four subscriptions are handed to manage.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment_in_app;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.entity.system.IntelligenceType;
import project.entity.system.PaymentInApp;
import project.presentation.BaseViewModel;

import unnamed.AnalyticsBus;
import unnamed.AnalyticsHelper;
import kotlin.jvm.internal.Lambda;
import unnamed.ArrayHelpers;
import unnamed.BillingRepository;
import unnamed.ConsumerAdapter;
import unnamed.EventStream;
import unnamed.FeaturesRepository;
import unnamed.FilterAdapter;
import unnamed.FilteredEventStream;
import unnamed.FunctionAdapter;
import unnamed.HomeNavigation;
import unnamed.LambdaFunction;
import unnamed.LiveState;
import unnamed.MappedResultStream;
import unnamed.MappedSingleTask;
import unnamed.MapperAdapter;
import unnamed.PaymentFeature;
import unnamed.PaymentScreenEvent;
import unnamed.PredicateAdapter;
import unnamed.PurchaseCompletedEvent;
import unnamed.PurchaseSkuEvent;
import unnamed.ResultStream;
import unnamed.ScreenContextEvent;
import unnamed.SingleTask;
import unnamed.StatusCodeEvent;
import unnamed.StreamSubscriptions;
import unnamed.Triplet;
import kotlin.Unit;
import unnamed.UserRepository;
import unnamed.WorkScheduler;

public final class PaymentInAppIntelligenceTypeViewModel extends BaseViewModel {

    /**
     * Kept as fields only for the constructor's stream set-up; eventBus is also used by the
     * callbacks and by onCleared.
     */
    public final BillingRepository billingRepository;
    public final UserRepository userRepository;
    public final AnalyticsBus eventBus;
    public final LiveState<PaymentInApp> paymentInApp;
    /**
     * Holds the three matched subscriptions in the slot order of sku1, sku2 and sku3.
     */
    public LiveState<Triplet> subscriptions;
    public final LiveState<List<PaymentFeature>> featureList;

    public PaymentInAppIntelligenceTypeViewModel(BillingRepository billingRepository, UserRepository userRepository, AnalyticsBus eventBus, FeaturesRepository featuresRepository, WorkScheduler scheduler) {
        super(HeadwayContext.PAYMENT_IN_APP);
        this.billingRepository = billingRepository;
        this.userRepository = userRepository;
        this.eventBus = eventBus;

        paymentInApp = new LiveState<>();
        subscriptions = new LiveState<>();
        featureList = new LiveState<>();

        // Published once at construction; no later change to the repository reaches this state.
        update(paymentInApp, userRepository.paymentInApp());

        // Begins with every PaymentFeature value, then narrows the list.
        List features = ArrayHelpers.toMutableList(PaymentFeature.values());
        // REPETITION is always dropped; OFFLINE stays only when the offline config reports
        // getLockedOffline() as true.
        features.remove(PaymentFeature.REPETITION);
        if (!userRepository.offlineConfig().getLockedOffline()) {
            features.remove(PaymentFeature.OFFLINE);
        }

        update(featureList, features);

        String sku1;
        String sku2;
        String sku3;

        // Group A is offered three-month, monthly and yearly plans; other groups weekly, monthly and three-month.
        if (userRepository.intelligenceTypeConfig().getGroup() == IntelligenceType.Group.A) {
            sku1 = userRepository.intelligenceTypeConfig().getThreeMonthSubscription();
            sku2 = userRepository.intelligenceTypeConfig().getMonthlySubscription();
            sku3 = userRepository.intelligenceTypeConfig().getYearlySubscription();
        } else {
            sku1 = userRepository.intelligenceTypeConfig().getWeeklySubscription();
            sku2 = userRepository.intelligenceTypeConfig().getMonthlySubscription();
            sku3 = userRepository.intelligenceTypeConfig().getThreeMonthSubscription();
        }

        // The same three SKUs go to the billing query and to FindSubscriptions, so the slot order
        // set by the branch above holds in the published result.
        SingleTask subscriptionsSource = billingRepository.subscriptions(sku1, sku2, sku3).scheduleTaskOn(scheduler);

        // Publishes the matched subscriptions to the screen.
        final class ShowSubscriptions extends Lambda implements LambdaFunction {
            public ShowSubscriptions() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Triplet p = (Triplet) o;
                PaymentInAppIntelligenceTypeViewModel model = PaymentInAppIntelligenceTypeViewModel.this;
                model.update(model.subscriptions, p);

                return Unit.INSTANCE;
            }
        }
        // When the billing result lacks any of the three SKUs, FindSubscriptions throws,
        // ShowSubscriptions is not reached and subscriptions keeps its previous value.
        manage(
                StreamSubscriptions.subscribeTask(
                        new MappedSingleTask<>(subscriptionsSource, new FunctionAdapter(new PaymentInAppIntelligenceTypeViewModel$FindSubscriptions(sku1, sku2, sku3), 8)),
                        new ShowSubscriptions()
                )
        );

        EventStream featuresSource = billingRepository.purchases().scheduleStreamOn(scheduler);

        // Drops empty purchase lists, then reduces each non-empty list to the SKU of its first
        // entry; for example, a list whose first purchase has SKU "x" yields "x".
        ResultStream skuFlow = new MappedResultStream<>(
                new FilteredEventStream<>(featuresSource, new PredicateAdapter(PaymentInAppIntelligenceTypeViewModel$HasPurchases.INSTANCE, 9)).toResultStream(),
                new MapperAdapter(PaymentInAppIntelligenceTypeViewModel$FirstPurchaseSku.INSTANCE, 8));

        // Sends a PurchaseSkuEvent through AnalyticsHelper with the SKU produced by skuFlow.
        final class SendPurchaseSku extends Lambda implements LambdaFunction {
            public SendPurchaseSku() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String it = (String) o;
                PaymentInAppIntelligenceTypeViewModel model = PaymentInAppIntelligenceTypeViewModel.this;
                AnalyticsHelper.send(model.eventBus, new PurchaseSkuEvent(model.eventContext, it));

                return Unit.INSTANCE;
            }
        }

        // Logs a PurchaseCompletedEvent straight on eventBus for the same SKU.
        final class LogPurchaseCompleted extends Lambda implements LambdaFunction {
            public LogPurchaseCompleted() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String it = (String) o;
                PaymentInAppIntelligenceTypeViewModel model = PaymentInAppIntelligenceTypeViewModel.this;
                model.eventBus.log(new PurchaseCompletedEvent(model.eventContext, it));

                return Unit.INSTANCE;
            }
        }
        // Each SKU reaches two places: the doOnResult side effect sends PurchaseSkuEvent, and the
        // subscriber logs PurchaseCompletedEvent.
        manage(
                StreamSubscriptions.subscribeResults(
                        skuFlow.doOnResult(new ConsumerAdapter(new SendPurchaseSku(), 9)),
                        new LogPurchaseCompleted()
                )
        );

        // Logs every billing status code, unfiltered, as its own StatusCodeEvent.
        final class LogStatusCode extends Lambda implements LambdaFunction {
            public LogStatusCode() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Integer it = (Integer) o;
                PaymentInAppIntelligenceTypeViewModel.this.eventBus.log(new StatusCodeEvent(it));

                return Unit.INSTANCE;
            }
        }
        manage(
                StreamSubscriptions.subscribeValues(
                        billingRepository.statusCodes().scheduleValuesOn(scheduler),
                        new LogStatusCode())
        );

        // Leaves the paywall for the home screen once an auto-renewing subscription is active.
        final class OpenHome extends Lambda implements LambdaFunction {
            public OpenHome() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInAppIntelligenceTypeViewModel model = PaymentInAppIntelligenceTypeViewModel.this;
                // Opens the home screen on its DISCOVER tab.
                model.navigate(HomeNavigation.openHome(model, HomeScreen.DISCOVER, false, 2));

                return Unit.INSTANCE;
            }
        }
        // Only statuses that pass IsAutoRenewing reach OpenHome; any other status update is
        // dropped and the screen stays open.
        manage(
                StreamSubscriptions.subscribeResults(
                        new FilteredEventStream<>(featuresRepository.subscriptionStatus().scheduleStreamOn(scheduler), new FilterAdapter(PaymentInAppIntelligenceTypeViewModel$IsAutoRenewing.INSTANCE, 13)).toResultStream(),
                        new OpenHome())
        );
    }

    @Override
    public void onCleared() {
        // Two events are logged when the view model is cleared: a PaymentScreenEvent first, then a
        // ScreenContextEvent, both for this screen's headwayContext.
        eventBus.log(new PaymentScreenEvent(headwayContext, false, false, null, 14));
        eventBus.log(new ScreenContextEvent(headwayContext));
    }

}
