package com.miretra.books.presentation.screens.payment.payment_inapp_guide;

import com.miretra.books.presentation.screens.main.home.HomeScreen;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.analytics.events.HeadwayContext;
import project.billing.entities.Subscription;
import project.entity.system.PaymentLanding;
import project.presentation.BaseViewModel;

import unnamed.ActionUtils;
import unnamed.AppConfig;
import unnamed.ButtonState;
import unnamed.EventLogger;
import kotlin.jvm.functions.Function1;
import unnamed.FindOwnedMap;
import unnamed.FirstSkuMap;
import unnamed.IntEvent;
import kotlin.jvm.internal.Lambda;
import unnamed.LinkEvent;
import unnamed.LinkOpenAction;
import unnamed.LinkOpenerMap;
import unnamed.LiveEvent;
import unnamed.Navigation;
import unnamed.NonEmptyMap;
import unnamed.OwnedSkuFilter;
import unnamed.PaymentCloseEvent;
import unnamed.PaymentRepository;
import unnamed.ProgressController;
import unnamed.RenewingStatusFilter;
import unnamed.RxBinder;
import unnamed.RxCombiner;
import unnamed.RxFlatMapper;
import unnamed.RxMapper;
import unnamed.RxSingleFilter;
import unnamed.RxSingleSource;
import unnamed.RxSource;
import unnamed.RxStream;
import unnamed.ScreenCloseEvent;
import unnamed.ScreenNavigation;
import io.reactivex.rxjava3.core.Scheduler;
import unnamed.SkuChecker;
import unnamed.SkuGroupMap;
import unnamed.SkuTriple;
import unnamed.StatusFilterMap;
import unnamed.SubscriptionSource;
import kotlin.Unit;

/**
 * View model for the in-app payment guide. It publishes the landing, the button state, the
 * three-SKU group, an owned subscription and refresh signals, and it logs purchase analytics.
 */
public final class PaymentInAppGuideViewModel extends BaseViewModel {

    public final AppConfig config;
    public final EventLogger eventLogger;
    public final PaymentRepository repository;
    public final ProgressController progress;
    public final LiveEvent<Object> refreshTrigger = new LiveEvent<>();
    public final LiveEvent<PaymentLanding> landing = new LiveEvent<>();
    public final LiveEvent<Subscription> subscription = new LiveEvent<>();
    public final LiveEvent<ButtonState> buttonState = new LiveEvent<>();
    public final LiveEvent<SkuTriple> subscriptionGroup = new LiveEvent<>();

    public PaymentInAppGuideViewModel(PaymentRepository repository, AppConfig config, EventLogger eventLogger, ProgressController progress, SubscriptionSource subscriptionSource, Scheduler scheduler) {
        super(HeadwayContext.PAYMENT_IN_APP);
        this.repository = repository;
        this.config = config;
        this.eventLogger = eventLogger;
        this.progress = progress;
        // Initial values are emitted before any stream is bound, so observers first see the
        // configured landing and an AVAILABLE button.
        this.emit(this.landing, config.getLanding());
        this.emit(this.buttonState, ButtonState.AVAILABLE);
        // These three payment texts serve as SKU ids. They request the group and are matched again
        // by SkuTripleFinder, so both calls must get the same strings in the same order.
        String journeyDiscounted = config.getPaymentTexts().getJourneyDiscounted();
        String otherBest = config.getPaymentTexts().getOtherBest();
        String otherPopular = config.getPaymentTexts().getOtherPopular();

        // Leave the screen once the subscription is active and auto-renewing
        RxStream statusStream = subscriptionSource.getStatus().schedule(scheduler);
        // Only a status that is both active and auto-renewing triggers navigation. An active
        // status without auto-renewal keeps the user on this screen.
        RenewingStatusFilter activeFilter = new RenewingStatusFilter(ActiveAutoRenewFilter.INSTANCE, 6);
        final class NavigateOnActiveStatus extends Lambda implements Function1 {
            NavigateOnActiveStatus() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInAppGuideViewModel model = PaymentInAppGuideViewModel.this;
                // Users with greetings enabled go to the greetings screen. Everyone else lands on
                // the Discover tab of home.
                if (model.config.getUserSettings().getShowGreetings()) {
                    model.navigate(Navigation.toGreetings(model));
                } else {
                    model.navigate(ScreenNavigation.toScreen(model, HomeScreen.DISCOVER, false, 2));
                }
                return Unit.INSTANCE;
            }
        }
        this.addDisposable(RxBinder.bindNext(new RxMapper<>(statusStream, activeFilter).toStream(), new NavigateOnActiveStatus()));

        RxSingleSource subscriptions = repository.getSkuGroup(journeyDiscounted, otherBest, otherPopular).schedule(scheduler);
        // If any of the three SKUs is missing from the loaded list, SkuTripleFinder throws
        // NoSuchElementException and no group is emitted.
        SkuTripleFinder extractor = new SkuTripleFinder(journeyDiscounted, otherBest, otherPopular);
        SkuGroupMap groupMap = new SkuGroupMap(extractor, 4);
        final class EmitSkuGroup extends Lambda implements Function1 {
            EmitSkuGroup() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                SkuTriple group = (SkuTriple) o;
                PaymentInAppGuideViewModel.this.emit(PaymentInAppGuideViewModel.this.subscriptionGroup, group);
                return Unit.INSTANCE;
            }
        }
        this.addDisposable(RxBinder.bindLatest(new RxCombiner<>(subscriptions, groupMap), new EmitSkuGroup()));

        // Ownership is checked only against the list loaded for the main-single text.
        RxSingleSource subs1 = repository.getSkus(config.getPaymentTexts().getMainSingle()).schedule(scheduler);
        // True when at least one of the loaded subscriptions is already owned
        final class HasOwnedSku extends Lambda implements Function1 {
            HasOwnedSku() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // An empty list yields false. Otherwise the loop stops at the first SKU that
                // SkuChecker reports as owned.
                List list = (List) o;
                boolean owned = false;
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    String sku;
                    do {
                        if (!iterator.hasNext()) {
                            return owned;
                        }
                        sku = ((Subscription) iterator.next()).getSku();
                    } while (!SkuChecker.isOwned(PaymentInAppGuideViewModel.this.config, sku));
                    owned = true;
                }
                return owned;
            }
        }
        // This filter must stay ahead of FindOwnedSubscription. That mapper throws when no element
        // is owned, so it must only receive lists that passed the same SkuChecker test here.
        OwnedSkuFilter extractor1 = new OwnedSkuFilter(new HasOwnedSku(), 27);
        RxSingleFilter ownedSubscriptions = new RxSingleFilter<>(subs1, extractor1);
        final class FindOwnedSubscription extends Lambda implements Function1 {
            FindOwnedSubscription() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                for (Object item : list) {
                    Subscription sub = (Subscription) item;
                    String sku = sub.getSku();
                    if (SkuChecker.isOwned(PaymentInAppGuideViewModel.this.config, sku)) {
                        return sub;
                    }
                }
                // Not reached while the ownership filter above runs first with the same check and
                // config.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        FindOwnedMap findOwned = new FindOwnedMap(new FindOwnedSubscription(), 22);
        final class EmitSubscription extends Lambda implements Function1 {
            EmitSubscription() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Subscription sub = (Subscription) o;
                PaymentInAppGuideViewModel.this.emit(PaymentInAppGuideViewModel.this.subscription, sub);
                return Unit.INSTANCE;
            }
        }
        this.addDisposable(RxBinder.bindNext(new RxFlatMapper<>(ownedSubscriptions, findOwned), new EmitSubscription()));

        RxStream purchases = repository.getPurchases().schedule(scheduler);
        // Empty purchase lists are dropped here because FirstSkuExtractor reads only the first
        // element of each list.
        NonEmptyMap nonEmpty = new NonEmptyMap(NonEmptyListFilter.INSTANCE, 28);
        RxSource nonEmptyPurchases = new RxMapper<>(purchases, nonEmpty).toStream();
        FirstSkuMap firstSku = new FirstSkuMap(FirstSkuExtractor.INSTANCE, 22);
        RxSource purchasedSku = new RxFlatMapper<>(nonEmptyPurchases, firstSku);
        final class SendPurchaseAction extends Lambda implements Function1 {
            SendPurchaseAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentInAppGuideViewModel model = PaymentInAppGuideViewModel.this;
                ActionUtils.send(model.eventLogger, new LinkOpenAction(model.analyticsContext, sku));
                return Unit.INSTANCE;
            }
        }
        final class LogPurchaseEvent extends Lambda implements Function1 {
            LogPurchaseEvent() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String sku = (String) o;
                PaymentInAppGuideViewModel model = PaymentInAppGuideViewModel.this;
                model.eventLogger.log(new LinkEvent(model.analyticsContext, sku));
                return Unit.INSTANCE;
            }
        }
        // Both lambdas receive the first purchased SKU string. SendPurchaseAction goes through
        // LinkOpenerMap, and LogPurchaseEvent is the bound handler that logs a LinkEvent.
        this.addDisposable(RxBinder.bindNext(purchasedSku.map(new LinkOpenerMap(new SendPurchaseAction(), 25)), new LogPurchaseEvent()));

        RxStream status = subscriptionSource.getStatus();
        StatusFilterMap statusFilter = new StatusFilterMap(SubscriptionStatusPicker.INSTANCE, 29);
        final class EmitCanceledState extends Lambda implements Function1 {
            EmitCanceledState() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                PaymentInAppGuideViewModel.this.emit(PaymentInAppGuideViewModel.this.buttonState, ButtonState.CANCELED);
                return Unit.INSTANCE;
            }
        }
        // The CANCELED state comes from the handler bound through bindError on this status stream.
        // This class never compares the status value itself. Here the scheduler is applied after
        // mapping, whereas the navigation stream applies it before.
        this.addDisposable(RxBinder.bindError(new RxMapper<>(status, statusFilter).schedule(scheduler), new EmitCanceledState()));

        final class LogPurchaseCount extends Lambda implements Function1 {
            LogPurchaseCount() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Integer count = (Integer) o;
                // Unboxing here means a null count would throw NullPointerException.
                int value = count;
                PaymentInAppGuideViewModel.this.eventLogger.log(new IntEvent(value));
                return Unit.INSTANCE;
            }
        }
        this.addDisposable(RxBinder.bindValue(repository.getPurchaseCount().schedule(scheduler), new LogPurchaseCount()));

        final class EmitRefresh extends Lambda implements Function1 {
            EmitRefresh() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Each signal emits a new Object, so every refresh is a distinct value.
                PaymentInAppGuideViewModel.this.emit(PaymentInAppGuideViewModel.this.refreshTrigger, new Object());
                return Unit.INSTANCE;
            }
        }
        this.addDisposable(RxBinder.bindValue(repository.getRefreshSignal().schedule(scheduler), new EmitRefresh()));
    }

    @Override
    public void onCleared() {
        // On clear, the screen-close and payment-close events are logged under this screen's
        // analytics context.
        this.eventLogger.log(new ScreenCloseEvent(this.headwayContext, false, false, null, 12));
        this.eventLogger.log(new PaymentCloseEvent(this.headwayContext));
        this.progress.setLoading(true);
    }
}
