/*
 * View model for the main tabbed screen. Its constructor reads the navigation arguments, counts
 * screen openings, and wires repository flows into state and event streams that are launched in
 * the view model's scope. Tab changes go through selectTab, which sets the screen context, sends
 * an analytics event and swaps the selected-tab state. Dialogs, feature events and messages each
 * use their own emitter, and two channels expose one-off events and effects. The init order
 * matters: selectTab needs selectedTabState, and both content pipelines read isRandomBookEnabled.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import project.analytics.events.HeadwayContext

class MainTabsViewModel(
    args: SavedStateHandle,
    val navigator: ScreenContextHolder,
    val sessionHolder: SessionStore,
    val userStore: Handler2,
    val contentSource: ContentSource,
    val analyticsTracker: Analytics,
    val offerDialogState: RenewalOffer,
    val billingManager: GoodlyPlannerUseCase,
    val sessionManager: SessionManager,
    appConfig: AppConfig,
    readingRepository: ReadingRepository,
    startupTracker: AnalyticsTracker2,
    configProvider: ConfigProvider,
    episodeSettings: EpisodeSettings,
    toggleRepository: ToggleRepository,
    val playbackController: PlaybackController,
    val listeningRepository: ListeningRepository,
    val viewModelWrapper: ViewModelWrapper,
    val dataRepository: DataRepository,
    val tabsRepository: TabsRepository,
    apiService: ApiService
) : LifecycleAwareComponent(HeadwayContext.TABS_FLOW, args) {
    var pendingTask: PendingTask? = null
    /**
     * While this is false, onResume may start the main flow through the wrapper.
     */
    var isMainFlowStarted: Boolean = false
    var pendingOverlay: Overlay? = null
    val selectedTabState: MutableStateFlow<NavigationTab?>
    val selectedTab: StateView
    val toggleState: ObservedState
    val episodeSettingsState: ObservedState
    val subscriptionOfferState: MutableStateFlow<Any?>
    val uiStateFlow: MutableStateFlow<Boolean>
    val uiOverlayFlow: MutableStateFlow<Boolean>
    val combinedUiState: DerivedFlow
    val configFlag: LazyValue
    val isRandomBookEnabled: LazyValue
    val randomBookRequestState: MutableStateFlow<RandomBookUiState>
    val randomBookRequest: MutableStateFlow<RandomBookUiState>
    val playbackRequestState: MutableStateFlow<PlaybackUiState>
    val playbackRequest: MutableStateFlow<PlaybackUiState>
    val followUpState: MutableStateFlow<Any?>
    val followUp: StateView
    val commandEmitter: EventEmitter
    val commands: StateView
    val emailConfirmedDialogs: StateView
    val featureEmitter: EventEmitter
    val featureEvents: StateView
    val messageEmitter: EventEmitter
    val messages: StateView
    var pendingMessages: List<Any?>
    val mainFlowState: DerivedFlow
    val eventChannel: EventChannel
    val events: EventFlow
    val effectChannel: EventChannel
    val effects: EventFlow

    init {
        // A missing TAB argument gives null and falls back to HOME. A value of any other type
        // fails this cast.
        val initialTab = args.get("TAB") as NavigationTab?
        val tab = initialTab ?: NavigationTab.HOME
        // Only a stored Boolean true turns these on. A missing or other value counts as false.
        val showOffer = args.get("SHOW_OFFER") == true
        val showEmailConfirmed = args.get("SHOW_EMAIL_CONFIRMED") == true
        // Several collaborators are cast to their implementations to reach members that are not on
        // their interfaces. Any other implementation throws ClassCastException during
        // construction.
        val session = sessionHolder as SessionStoreImpl
        val prefs: SharedPreferences = session.prefs
        // Adds one to the persisted open counter, written asynchronously through apply. The first
        // open stores 1.
        prefs.edit().putInt("count_main_screen", prefs.getInt("count_main_screen", 0) + 1).apply()

        analyticsTracker.track(ScreenEvent(analyticsContext(), 1.toByte()))
        Coroutines.launch(Scopes.of(this), null, null, TabsLaunchTask(2.toByte(), null, this, startupTracker), 3)

        // Starting at null means the first selectTab call always sees a different tab, so the
        // initial tab also sets the context and sends its analytics event.
        selectedTabState = MutableStateFlow(null)
        selectedTab = StateView(selectedTabState, 3.toByte())
        // selectTab reads selectedTabState, so this call has to stay after that field is assigned.
        selectTab(tab, false)

        toggleState = toState((toggleRepository as ToggleRepositoryImpl).flow(), false)
        episodeSettingsState = toState((episodeSettings as EpisodeSettingsImpl).flow(), false)
        subscriptionOfferState = MutableStateFlow(null)
        // Read-only view of the offer state. It is combined with subscription state further down.
        val offerView = StateView(subscriptionOfferState, 3.toByte())

        val reading = readingRepository as ReadingRepositoryImpl
        val readingFlow = reading.flow()
        val progressFlow = (reading.userStore as Handler2Impl).progressFlow()
        val progressCombiner = ProgressCombiner(3, null, 1.toByte())
        val progress = CombinedFlow(readingFlow, progressFlow, progressCombiner, 1.toByte())
        val progressTask = TabsStateTask(this, null, 2.toByte())
        // Every combined reading/progress emission is handed to TabsStateTask in the view model
        // scope.
        FlowOps.launchIn(EachFlow(progress, progressTask, 3.toByte()), Scopes.of(this))

        // A returning user starts with false and a new user with true.
        uiStateFlow = MutableStateFlow(!session.isReturningUser())
        uiOverlayFlow = MutableStateFlow(false)
        combinedUiState = FlowCombiners.combine(uiStateFlow, uiOverlayFlow, selectedTabState, UiStateCombiner(4, null))

        val user = userStore as Handler2Impl
        val userFlow = user.userFlow()
        val content = contentSource as ContentSourceImpl
        val contentFlow = content.contentFlow()
        // Content is filtered and passed through FlowOps.distinct before it is paired with the
        // user flow and mapped.
        val distinctContent = FlowOps.distinct(FilteredFlow(contentFlow, 1.toByte()))
        val userContentCombiner = UserContentCombiner(3, null)
        val userContent = CombinedFlow(userFlow, distinctContent, userContentCombiner, 1.toByte())
        val contentMapper = ContentMapper(3, null, 11.toByte())
        val mappedContent = MappedFlow(userContent, contentMapper, 1.toByte())
        val userTask = TabsUserTask(this, null, 0.toByte())
        FlowOps.launchIn(EachFlow(mappedContent, userTask, 3.toByte()), Scopes.of(this))
        Coroutines.launch(Scopes.of(this), null, null, TabsUserTask(this, null, 1.toByte()), 3)

        // Lazy values run their supplier only on the first getValue call.
        configFlag = Lazies.of(ConfigLookup(configProvider, 4.toByte()))
        isRandomBookEnabled = Lazies.of(ViewModelSupplier(this, 26.toByte()))
        val randomBookEnabled = isRandomBookEnabled

        // Function references resolved by name on this class
        val randomBookAction = ActionReference(
            0, this, MainTabsViewModel::class.java, "onRandomBookRequestedAction",
            "onRandomBookRequestedAction()Lkotlinx/coroutines/Job;", 8, 0.toByte()
        )
        randomBookRequestState = MutableStateFlow(RandomBookUiState(randomBookAction, 5))
        // Exposes the same MutableStateFlow object under a second name.
        randomBookRequest = randomBookRequestState
        // Both this check and the one below read the same lazy flag, so exactly one of the two
        // content-update pipelines is launched. A non-Boolean value would throw ClassCastException
        // here.
        if (!(randomBookEnabled.getValue() as Boolean)) {
            val updates = content.updates()
            val updateMapper = UpdateMapper(3, null, 1.toByte())
            val mappedUpdates = MappedFlow(updates, updateMapper, 1.toByte())
            val updateTask = ViewModelTask(this, null, 16.toByte())
            FlowOps.launchIn(EachFlow(mappedUpdates, updateTask, 3.toByte()), Scopes.of(this))
        }

        // Same target method and signature as randomBookAction. Only the last byte argument
        // differs.
        val playbackAction = ActionReference(
            0, this, MainTabsViewModel::class.java, "onRandomBookRequestedAction",
            "onRandomBookRequestedAction()Lkotlinx/coroutines/Job;", 8, 1.toByte()
        )
        // Points at onPlaybackClick(String, Boolean) by its JVM descriptor. The leading 2 is its
        // parameter count, while the no-argument references above pass 0.
        val playbackClick = PlaybackReference(
            2, this, MainTabsViewModel::class.java, "onPlaybackClick",
            "onPlaybackClick(Ljava/lang/String;Z)V", 0, 2.toByte()
        )
        playbackRequestState = MutableStateFlow(PlaybackUiState(playbackAction, playbackClick, 11))
        playbackRequest = playbackRequestState
        // Enabled path: player state is combined with selected content updates, passed through
        // FlowOps.distinct, and each result goes to ScopedTask.
        if (randomBookEnabled.getValue() as Boolean) {
            val playbackState = (playbackController as PlaybackControllerImpl).state
            val updates = content.updates()
            val selector = UpdateSelector(27.toByte())
            val selectedUpdates = MappedFlow(updates, selector, 1.toByte())
            val playbackCombiner = PlaybackCombiner()
            val playbackUpdates = FlowOps.distinct(CombinedFlow(playbackState, selectedUpdates, playbackCombiner, 1.toByte()))
            val playbackTask = ScopedTask(this, null, 23.toByte())
            FlowOps.launchIn(EachFlow(playbackUpdates, playbackTask, 3.toByte()), Scopes.of(this))
        }

        followUpState = MutableStateFlow(null)
        followUp = StateView(followUpState, 3.toByte())
        val subscription = user.subscriptionState()
        val plannerState = (billingManager as GoodlyPlannerUseCaseImpl).state()
        val subscriptionCombiner = SubscriptionCombiner(3, null, 0.toByte())
        val subscriptionFlow = CombinedFlow(subscription, plannerState, subscriptionCombiner, 1.toByte())
        val dialogCombiner = DialogStateCombiner(this, null)
        // No EachFlow task wraps this pipeline. The combined offer and subscription flow, whose
        // combiner holds this view model, is launched directly.
        FlowOps.launchIn(FlowOps.distinct(CombinedFlow(offerView, subscriptionFlow, dialogCombiner, 1.toByte())), Scopes.of(this))

        commandEmitter = EventEmitter(17.toByte())
        // The emitter's events are cast to StateView, so any other exposed type fails here.
        commands = commandEmitter.events as StateView
        // One bundle is shared by the launch task and the session initializer, so both see the
        // same session, user, billing and session-manager objects.
        val collaborators = UseCaseBundle(sessionHolder, userStore, billingManager, sessionManager)
        val sessionInitializer = SessionInitializer(sessionHolder, userStore, billingManager, collaborators, appConfig)
        Coroutines.launch(Scopes.of(this), null, null, TabsLaunchTask(1.toByte(), null, this, collaborators), 3)
        Coroutines.launch(Scopes.of(this), null, null, BackgroundTask(9.toByte(), null, sessionInitializer, this), 3)
        // Gets the SHOW_OFFER value read at the start of init.
        Coroutines.launch(Scopes.of(this), null, null, OfferLaunchTask(this, showOffer, null), 3)

        val emailEmitter = EventEmitter(17.toByte())
        emailConfirmedDialogs = emailEmitter.events as StateView
        // Only when SHOW_EMAIL_CONFIRMED is true. The user settings choose between a dialog with
        // fixed actions and a prompt whose callbacks hold this view model. Exactly one of them is
        // emitted, followed by an analytics event for the current screen context.
        if (showEmailConfirmed) {
            val dialog: Any
            if (user.settings().isEnabled()) {
                val confirmAction = DialogAction(0.toByte())
                val dismissAction = DialogAction(1.toByte())
                dialog = EmailConfirmedDialog(confirmAction, dismissAction)
            } else {
                val confirmCallback = ViewModelCallback(this, 26.toByte())
                val dismissCallback = ViewModelCallback(this, 27.toByte())
                dialog = EmailConfirmedPrompt(confirmCallback, dismissCallback)
            }
            emailEmitter.emit(dialog)
            val context = screenContext
            analyticsTracker.track(ContextEvent(context, 12.toByte()))
        }
        Coroutines.launch(Scopes.of(this), null, null, StartupTask(this, null, 19.toByte()), 3)

        featureEmitter = EventEmitter(17.toByte())
        featureEvents = featureEmitter.events as StateView
        // The promo task needs three conditions: the pending flag, an enabled PromoConfig and a
        // returning user. The flag is left set here.
        if (AppFlags.promoPending) {
            val key = TypeKeys.of(PromoConfig::class.java)
            if (((configProvider as ConfigProviderImpl).get(key) as PromoConfig).enabled && session.isReturningUser()) {
                Coroutines.launch(Scopes.of(this), null, null, TabsStateTask(this, null, 0.toByte()), 3)
            }
        }

        messageEmitter = EventEmitter(17.toByte())
        messages = messageEmitter.events as StateView
        pendingMessages = emptyList()
        if (AppFlags.bannerPending) {
            val key = TypeKeys.of(BannerConfig::class.java)
            if (((configProvider as ConfigProviderImpl).get(key) as BannerConfig).enabled) {
                // The flag is cleared before launching, so a later read of AppFlags.bannerPending
                // in this process sees false and skips the banner task.
                AppFlags.bannerPending = false
                Coroutines.launch(Scopes.of(this), null, null, OneTimeTask(this, null, 3.toByte()), 3)
            }
        }

        val wrapperFlow = (viewModelWrapper as ViewModelWrapperImpl).flowState
        // Derived from the wrapper's flow state together with this view model.
        mainFlowState = DerivedFlow(wrapperFlow, this, 14.toByte())
        eventChannel = Channels.create(-2, 6, null)
        events = ChannelFlows.asFlow(eventChannel)
        // EventTask is launched only after eventChannel and events exist, because it receives this
        // view model.
        Coroutines.launch(Scopes.of(this), null, null, EventTask(this, null, 8.toByte()), 3)
        effectChannel = Channels.create(-2, 6, null)
        effects = ChannelFlows.asFlow(effectChannel)
        val remoteBundle = UseCaseBundle(dataRepository, apiService, configProvider)
        // The remote task gets the data repository, the API service and the config provider
        // bundled together.
        Coroutines.launch(Scopes.of(this), null, null, RemoteTask(12.toByte(), null, remoteBundle, this), 3)
    }

    /**
     * The user store is refreshed on every resume. The main flow starts at most once per wrapper,
     * because the wrapper's mainFlowLaunched flag is checked and set first.
     */
    override fun onResume() {
        (userStore as Handler2Impl).refresh()
        if (!isMainFlowStarted) {
            val wrapper = viewModelWrapper as ViewModelWrapperImpl
            if (wrapper.isReady()) {
                val origin = FlowOrigin.MAIN_FLOW
                // The flag is set before launching, so a second resume while the task is still
                // pending cannot start it again.
                if (!wrapper.mainFlowLaunched) {
                    wrapper.mainFlowLaunched = true
                    Coroutines.launch(wrapper, null, null, MainFlowTask(7.toByte(), null, wrapper, origin), 3)
                }
            }
        }
    }

    @LifecycleCallback(Lifecycle.Event.ON_START)
    override fun onStart() {}

    /**
     * Compares by identity. A new tab updates the screen context, sends the matching analytics
     * event and stores the tab. Choosing the current tab does nothing, except EXPLORE with
     * reselected true, which dispatches ExploreReselected.
     */
    fun selectTab(selectedTab: NavigationTab, reselected: Boolean) {
        val observable = selectedTabState
        if (observable.value !== selectedTab) {
            val headwayContext: HeadwayContext
            val transition: AnalyticsEvent
            // Maps by ordinal 0 to 4, so changing NavigationTab's declaration order changes which
            // context and event each tab gets. For example, ordinal 1 gives PLAN_TAB with a
            // TabEvent built with byte 1. Any ordinal above 4 throws NoWhenBranchMatchedException.
            when (selectedTab.ordinal) {
                0 -> {
                    headwayContext = HeadwayContext.HOME
                    transition = ScreenEvent(headwayContext, 0.toByte())
                }
                1 -> {
                    headwayContext = HeadwayContext.PLAN_TAB
                    transition = TabEvent(headwayContext, 1.toByte())
                }
                2 -> {
                    headwayContext = HeadwayContext.SHORTS
                    transition = TabEvent(headwayContext, 9.toByte())
                }
                3 -> {
                    headwayContext = HeadwayContext.EXPLORE
                    transition = ContextEvent(headwayContext, 16.toByte())
                }
                4 -> {
                    headwayContext = HeadwayContext.LIBRARY
                    transition = ContextEvent(headwayContext, 25.toByte())
                }
                else -> throw NoWhenBranchMatchedException()
            }
            (navigator as ScreenContextHolderImpl).setContext(headwayContext)
            AnalyticsEvents.send(transition, analyticsTracker)
            var previousValue: NavigationTab?
            do {
                previousValue = observable.value
            } while (!observable.compareAndSet(previousValue, selectedTab))
        } else if (reselected && selectedTab == NavigationTab.EXPLORE) {
            dispatch(screenContext, ExploreReselected)
        }
    }
}
