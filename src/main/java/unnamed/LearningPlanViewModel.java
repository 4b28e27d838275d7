/*
 * View model for a learning-plan screen. The constructor requires a PLAN_ID argument and builds
 * bookList by combining the mapped content state with the plan store's stream. Only when the
 * PlaybackToggleConfig remote value is true does it also collect combined playback and audio
 * progress into the view-model scope. buildUiState looks this plan up in the network source.
 * onEventStarted launches the fetch job, and handleEffect routes screen actions to navigation,
 * coroutine tasks or playback.
 */
package unnamed;

import project.analytics.events.HeadwayContext;

public final class LearningPlanViewModel extends AbstractChatViewModel {
    public final ReadableState bookList;
    public final String planId;
    public LaunchHandle fetchJob;
    public boolean fetchStarted;
    public final PlaybackController host;
    public final WritableState uiState;
    public final WritableState uiStateFlow;

    public LearningPlanViewModel(PaymentLandingArgs args, LearningPlanSource learningPlanRepository, Analytics analytics, RemoteConfigSource remoteConfig, AudioStore bookRepository, PlaybackController host) {
        super(HeadwayContext.LEARNING_PLAN, args, learningPlanRepository, bookRepository, analytics);
        // These getClass() calls throw NullPointerException for any null dependency, though super
        // has already received them.
        args.getClass();
        learningPlanRepository.getClass();
        analytics.getClass();
        remoteConfig.getClass();
        bookRepository.getClass();
        host.getClass();
        this.host = host;
        Object a = args.get("PLAN_ID");
        // A missing PLAN_ID goes to ErrorHelper.illegalState, and the following throw null raises
        // NullPointerException if that call returns, so planId is never null.
        if (a == null) {
            ErrorHelper.illegalState("Required value was null.");
            throw null;
        }
        this.planId = (String) a;
        StateStream contentStream = new StateStream(contentState, (byte) 3);
        ReadableState mappedState = toState(new FlowCollector3(contentStream, (byte) 4), null);
        PlanStore planStore = (PlanStore) ((SubscriptionStateRepository) learningPlanRepository).planStore;
        DataStream planStream = planStore.query(planStore.key).stream();
        DataStream distinctPlans = StreamOps.distinctValues(new TaggedCollectorFlow(planStream, planStore, (byte) 2));
        LocaleVoiceoverLambda combiner = new LocaleVoiceoverLambda(3, null, (byte) 12);
        this.bookList = toState(new CombinedStream(mappedState, distinctPlans, combiner, (byte) 1), SharingPolicy.standard);
        initialize();
        KClassRef configClass = ReflectionHelper.classRef(PlaybackToggleConfig.class);
        // The remote config is read once through this lazy value at the check below, so the
        // playback wiring is decided when the view model is built.
        LazyValue query = LazyFactory.create(new RemoteConfigLookup(remoteConfig, configClass, (byte) 4));
        this.uiState = StateFactory.mutable(new UiStatePlayer(null, false));
        // uiStateFlow is the same object as uiState, so writes to uiState are what observers of
        // uiStateFlow see.
        this.uiStateFlow = this.uiState;
        if ((Boolean) query.getValue()) {
            WritableState playbackState = ((BookPlaybackConnector) host).playbackState;
            DataStream progress = ((AudioStoreImpl) bookRepository).observeState();
            ProgressMapper progressMapper = new ProgressMapper(3, null, (byte) 17);
            MergedSource mergedProgress = new MergedSource(progress, progressMapper, (byte) 1);
            AudioProgressFunction progressCombiner = new AudioProgressFunction(3, null, (byte) 0);
            // Playback state from the connector is combined with the store's progress, mapped by
            // ProgressMapper, and passed through distinctValues before SuspendTaskLambda collects
            // it in the view-model scope.
            DataStream playerUpdates = StreamOps.distinctValues(new CombinedStream(playbackState, mergedProgress, progressCombiner, (byte) 1));
            SuspendTaskLambda collector = new SuspendTaskLambda(this, null, (byte) 21);
            StreamOps.collectIn(new CachedSource(playerUpdates, collector, (byte) 3), CommonUtils3.getViewModelScope(this));
        }
    }

    @Override
    public final DataStream buildUiState() {
        SubscriptionStateRepository repository = (SubscriptionStateRepository) this.params;
        repository.getClass();
        String planId2 = this.planId;
        planId2.getClass();
        ReadableState plans = ((BookSourceImpl) repository.networkSource).plans;
        // Both the repository and planId are null-checked first. PlanLookup then selects this plan
        // from the network source's plans, and BookMapping.mapper transforms the result.
        return StreamOps.distinctValues(FlowOps.transform(new PlanLookup(plans, repository, planId2, (byte) 11), BookMapping.mapper));
    }

    @Override
    public final void onEventStarted() {
        // A new fetch is launched only while fetchStarted is false and no job is active. A null
        // fetchJob counts as inactive, so the first call launches, and a call while the job is
        // still running does nothing.
        if (!this.fetchStarted) {
            ActiveJob currentJob = this.fetchJob;
            boolean active = currentJob != null && currentJob.isActive();
            if (!active) {
                this.fetchJob = CoroutineLaunchKt.launch(CommonUtils3.getViewModelScope(this), null, null, new SuspendTaskLambda2(this, null, (byte) 20), 3);
            }
        }
    }

    public final void handleEffect(PlanScreenAction event) {
        if (event instanceof CommonScreenAction) {
            handleEvent((CommonScreenAction) event);
            return;
        }
        // Common actions go to the base class's handleEvent before any screen-specific checks.
        boolean z = event instanceof CloseAction;
        AnalyticsContext baseContext = this.baseContext;
        if (z) {
            navigate(baseContext, CloseScreenCommand.INSTANCE);
        } else if (event instanceof SecondaryTaskAction) {
            CoroutineLaunchKt.launch(CommonUtils3.getViewModelScope(this), null, null, new PlanActionTask(this, null, (byte) 1), 3);
        } else if (event instanceof PrimaryTaskAction) {
            CoroutineLaunchKt.launch(CommonUtils3.getViewModelScope(this), null, null, new PlanActionTask(this, null, (byte) 0), 3);
        } else if (event instanceof OpenTargetAction) {
            OpenTargetAction openAction = (OpenTargetAction) event;
            navigate(baseContext, new OpenTargetCommand(openAction.target, openAction.source));
        } else if (event instanceof PlaybackAction) {
            PlaybackAction playbackAction = (PlaybackAction) event;
            String str = playbackAction.bookId;
            // For the book already current, only a PlaybackSourceAction of kind 1 is dispatched.
            // Any other book first starts playback of bookId with source "learning_plan", then
            // dispatches kind 0.
            if (playbackAction.isCurrent) {
                BookPlaybackConnector connector = (BookPlaybackConnector) host;
                connector.getClass();
                connector.dispatch(new PlaybackSourceAction(connector, "learning_plan", (byte) 1));
            } else {
                PlaybackController.startPlayback(this.host, str, null, null, "learning_plan", 14);
                BookPlaybackConnector connector = (BookPlaybackConnector) this.host;
                connector.getClass();
                connector.dispatch(new PlaybackSourceAction(connector, "learning_plan", (byte) 0));
            }
        } else {
            // Any action type not matched above goes to Assertions2.unexpected.
            Assertions2.unexpected();
        }
    }
}
