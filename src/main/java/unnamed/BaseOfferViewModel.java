/*
 * Base view model for subscription offer screens. Through Koin it lazily injects a subscription
 * repository and analytics, and it lazily loads the remote offer config. It exposes two replaying
 * streams, one for events and one for actions. loadInitial logs a view event and navigates to the
 * payment landing flow. onValueChanged reads the current discounted-subscription value and passes
 * any discount details to startDiscountJob, which launches a PurchaseJob only when none is running
 * and records that subscription as pendingState.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import org.koin.java.KoinJavaComponent;
import project.billing.entities.Subscription;

public abstract class BaseOfferViewModel extends LifecycleAwareComponent {

    /**
     * Despite its name this resolves to the SubscriptionRepository, and eventSink resolves to
     * Analytics; each resolves on its first getValue, not at construction.
     */
    public final Lazy analyticsLogger;
    public final Lazy eventSink;
    public final Lazy lazyResource;
    public final Lazy lazyPresenter;
    public final MutableSharedFlow eventChannel;
    public final SharedFlow eventFlow;
    public final MutableSharedFlow actionChannel;
    public final SharedFlow actionFlow;
    public Job activeJob;
    public Subscription pendingState;

    public BaseOfferViewModel(AnalyticsContext analyticsContext, SavedStateHandle paymentLandingArgs) {
        super(analyticsContext, paymentLandingArgs);
        this.analyticsLogger = KoinJavaComponent.inject(SubscriptionRepository.class);
        this.eventSink = KoinJavaComponent.inject(Analytics.class);
        // The RemoteConfigSource is asked for the offer config only when lazyResource is first
        // read.
        lazyResource = LazyKt.lazy(() -> ((RemoteConfigSource) KoinJavaComponent.get(RemoteConfigSource.class)).getConfig(Reflection.getOrCreateKotlinClass(RemoteOfferConfig.class)));
        // createPresenter is not called in this constructor, only on the first read of
        // lazyPresenter.
        lazyPresenter = LazyKt.lazy(this::createPresenter);
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        // Replay 1 plus 4 extra slots with DROP_OLDEST: a late collector still gets the latest
        // item, emitters never suspend, and once 5 items are pending the oldest is discarded.
        MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(1, 4, bufferOverflow);
        eventChannel = events;
        // Collectors get a read-only view; only the channel fields can emit.
        eventFlow = FlowKt.asSharedFlow(events);
        MutableSharedFlow actions = SharedFlowKt.MutableSharedFlow(1, 4, bufferOverflow);
        actionChannel = actions;
        actionFlow = FlowKt.asSharedFlow(actions);
    }

    public final Analytics getEventSink() {
        return (Analytics) this.eventSink.getValue();
    }

    public final SubscriptionRepository getAnalyticsLogger() {
        return (SubscriptionRepository) this.analyticsLogger.getValue();
    }

    /**
     * Default presenter reports through the Analytics instance with the base context; subclasses
     * may override it.
     */
    public ScreenPresenter createPresenter() {
        return new SessionEventPresenter(getEventSink(), this.baseContext);
    }

    public void loadInitial() {
        getEventSink().track(new AnalyticsEvent6(this.baseContext, null));
        navigate(this.baseContext, PaymentLandingFlow.INSTANCE);
    }

    /**
     * Returns null when there is no current value or it carries no discounted subscription, and
     * Unit once startDiscountJob was called, even if that call started nothing.
     */
    public final Unit onValueChanged(StateFlow dataSource) {
        SubsDiscounted subsDiscounted = (SubsDiscounted) dataSource.getValue();
        if (subsDiscounted == null) {
            return null;
        }
        Subscription discSubs = subsDiscounted.getDiscSubsDetails();
        if (discSubs == null) {
            return null;
        }
        startDiscountJob(discSubs);
        return Unit.INSTANCE;
    }

    public final void startDiscountJob(Subscription subscriptionDetails) {
        // getClass() throws NullPointerException on a null argument before any state changes.
        subscriptionDetails.getClass();
        Job activeJob = this.activeJob;
        // A new job starts only when none exists or the last one is no longer active; while one
        // runs, repeat calls are ignored and pendingState keeps the running job's subscription.
        if (activeJob == null || !activeJob.isActive()) {
            this.pendingState = subscriptionDetails;
            this.activeJob = PurchaseJob.launch(this, subscriptionDetails);
        }
    }
}
