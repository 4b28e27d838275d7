/*
 * Backs the daily insights screen. It keeps the insight list, loading, header, error and
 * selected-position values in StateHolder3 cells, and exposes a refresh event channel as a flow.
 * The constructor sets the header and selection, then starts a coroutine and a collection of the
 * user repository's fetch flow, both in the view-model scope. onInsightSelected reads the current
 * list to find an insight id, then launches work, moves the selection and sends analytics. onReset
 * only records an analytics event.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

import project.analytics.events.HeadwayContext;
import project.analytics.events.common.InsightsType;

public final class DailyInsightsViewModel extends LifecycleAwareComponent {
    public final StateHolder3 errorState;
    public final Dispatcher2 eventTracker;
    public final StateHolder3 headerState;
    public final StateHolder3 insights;
    public final InsightsRepository insightsRepository;
    public final StateHolder3 loadingState;
    public final NotesFlow refreshFlow;
    public final EventChannel refreshEvents;
    public final StateHolder3 selectedIndex;
    public final SessionManager sessionManager;
    public final StringProvider stringProvider;
    public final UserRepository userRepository;

    public DailyInsightsViewModel(PaymentLandingArgs paymentLandingArgs, InsightsRepository insightsRepository, UserRepository userRepository, StringProvider stringProvider, SessionManager sessionManager, Dispatcher2 dispatcher2) {
        super(HeadwayContext.DAILY_INSIGHTS, paymentLandingArgs);
        // Each getClass call throws NullPointerException on a null argument, so a missing
        // dependency fails before this class assigns any field.
        paymentLandingArgs.getClass();
        insightsRepository.getClass();
        userRepository.getClass();
        stringProvider.getClass();
        sessionManager.getClass();
        dispatcher2.getClass();
        this.insightsRepository = insightsRepository;
        this.userRepository = userRepository;
        this.stringProvider = stringProvider;
        this.sessionManager = sessionManager;
        this.eventTracker = dispatcher2;
        this.insights = new StateHolder3();
        this.loadingState = new StateHolder3();
        this.headerState = new StateHolder3();
        this.errorState = new StateHolder3();
        this.selectedIndex = new StateHolder3();
        EventChannel events = Dimens.createEventChannel$default(0, 7, null);
        this.refreshEvents = events;
        // refreshFlow is built from the same channel object that is stored in refreshEvents.
        this.refreshFlow = MiscUtils.wrapAsFlow(events);
        // The header and selection are set before the background work starts; the insight list
        // keeps no value until it is set elsewhere.
        this.headerState.setValue(InsightsHeaderFactory.defaultHeader());
        this.selectedIndex.setValue(new InitialSelectionBuilder(paymentLandingArgs).build());
        CoroutineLauncher.launch$default(CommonUtils3.getViewModelScope(this), null, null, new CoroutineLambda(this, null, (byte) 24), 3);
        // Maps the fetched user flow, wraps it with a StateUpdater bound to loadingState, then
        // filters it, and collects the result in the view-model scope.
        ResourceDisposer.collectIn(new MergedSource(new TransformingFlow3(new FlowMapper(((UserRepositoryImpl) userRepository).fetch(), (byte) 26), new StateUpdater(this.loadingState, (byte) 3), (byte) 3), new FlowFilter((byte) 22), (byte) 1), CommonUtils3.getViewModelScope(this));
    }

    @Override // unnamed.LifecycleAwareComponent
    public final void onReset() {
        this.eventTracker.track(new TrackingEvent(getContext(), InsightsType.DAILY));
    }

    public final void onInsightSelected(int position) {
        InsightItem item;
        List list = (List) this.insights.getValue();
        String str = null;
        if (list != null && (item = (InsightItem) CollectionsKt.M(position, list)) != null) {
            Insight insight = item.insight;
            str = insight != null ? insight.id : null;
        }
        // A null list, no item at the position, or an item without an insight id leaves the
        // selection unchanged and sends no event.
        if (str != null) {
            CoroutineLauncher.launch$default(CommonUtils3.getViewModelScope(this), null, null, new CoroutineLambda((byte) 25, null, this, str), 3);
            this.selectedIndex.setValue(Integer.valueOf(position));
            List list2 = (List) this.insights.getValue();
            if (list2 != null) {
                // The list is read again and indexed directly, and the event also carries the
                // string provider's current state value.
                this.eventTracker.track(new AnalyticsEvent6(getContext(), (InsightItem) list2.get(position), (String) ((StringProviderImpl) this.stringProvider).holder.state.getValue()));
            }
        }
    }
}
