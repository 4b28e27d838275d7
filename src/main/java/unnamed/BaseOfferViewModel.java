package unnamed;

import kotlin.Unit;

public abstract class BaseOfferViewModel extends LifecycleAwareComponent {

    public final ab7 analyticsLogger;
    public final ab7 eventSink;
    public final dwd lazyResource;
    public final dwd lazyPresenter;
    public final qw1 eventChannel;
    public final hb2 eventFlow;
    public final qw1 actionChannel;
    public final hb2 actionFlow;
    public LaunchHandle activeJob;
    public SubscriptionDetails pendingState;

    public BaseOfferViewModel(AnalyticsContext analyticsContext, PaymentLandingArgs paymentLandingArgs) {
        super(analyticsContext, paymentLandingArgs);
        this.analyticsLogger = Logger4.inject(JourneyContext.class);
        this.eventSink = Logger4.inject(Dispatcher2.class);
        lazyResource = LazyFactory.lazyOf(new TaskHandle((RemoteConfigSource) Logger4.inject(RemoteConfigSource.class).getValue(), d1b.a(RemoteOfferConfig.class), (byte) 0));
        lazyPresenter = LazyFactory.lazyOf(new PresenterInitializer(this, analyticsContext, (byte) 8));
        iw1 bufferOverflow = iw1.DROP_OLDEST;
        qw1 events = Dimens.create(1, 4, bufferOverflow);
        eventChannel = events;
        eventFlow = MiscUtils.wrapAsFlow(events);
        qw1 actions = Dimens.create(1, 4, bufferOverflow);
        actionChannel = actions;
        actionFlow = MiscUtils.wrapAsFlow(actions);
    }

    public final Dispatcher2 getEventSink() {
        return (Dispatcher2) this.eventSink.getValue();
    }

    public final JourneyContext getAnalyticsLogger() {
        return (JourneyContext) this.analyticsLogger.getValue();
    }

    public ScreenPresenter createPresenter() {
        return new ScopeContext(getEventSink(), this.baseContext, (byte) 2);
    }

    public void loadInitial() {
        CoroutineHelper.dispatch(new AnalyticsEvent6(this.baseContext, null, 6), getEventSink());
        navigate(this.baseContext, PaymentLandingFlow.INSTANCE);
    }

    public final Unit onValueChanged(StateHolder dataSource) {
        SubsDiscounted subsDiscounted = (SubsDiscounted) ((i9d) dataSource).getValue();
        if (subsDiscounted == null) {
            return null;
        }
        SubscriptionDetails discSubs = subsDiscounted.getDiscSubs();
        if (discSubs == null) {
            return null;
        }
        startDiscountJob(discSubs);
        return Unit.INSTANCE;
    }

    public final void startDiscountJob(SubscriptionDetails subscriptionDetails) {
        subscriptionDetails.getClass();
        ActiveJob activeJob = this.activeJob;
        if (activeJob == null || !activeJob.isActive()) {
            this.pendingState = subscriptionDetails;
            this.activeJob = CoroutineLauncher.launch(CommonUtils3.getViewModelScope(this), null, null, new MultiplexedSuspendLambda((byte) 17, null, this, subscriptionDetails), 3);
        }
    }
}
