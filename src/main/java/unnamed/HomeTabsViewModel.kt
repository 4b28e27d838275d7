/*
 * Backs the tab screen. init restores the tab and two flags from saved state, bumps a launch
 * counter in preferences, and wires many flows into state holders and event queues, all launched
 * in the view model's scope. Tab changes go through selectTab, which navigates, optionally tracks
 * an event and then writes tabState, which tabFlow and isPopupFlow read. isAnimationEnabled
 * decides which of two library collectors is started. startPlayback waits on isSessionActive
 * through firstMatching before starting the player.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import project.analytics.events.HeadwayContext

class HomeTabsViewModel(
    savedState: SavedStateHandle,
    val navigatorRef: TabNavigator,
    val appPreferencesRef: AppPreferencesHolder,
    val dataSourceRef: AccessSource,
    val bookRepositoryRef: BookRepository2,
    val eventChannelRef: EventChannel,
    val renewOfferGateRef: RenewOfferGate,
    val featureFlagsRef: FeatureFlagsProvider,
    val flowRepositoryRef: FlowRepository,
    adsProvider: AdsProvider,
    timeProvider: TimeProvider,
    startupTracker: StartupTracker,
    userSession: UserSession,
    appConfigSource: AppConfig,
    sessionFlowSource: SessionFlowSource,
    val tokenProvider: TokenProvider,
    val offerRepository: OfferRepository,
    val flowManagerRef: FlowManager,
    val paywallRepository: PaywallRepository,
    val subscriptionStore: SubscriptionStore,
    val playbackManager: PlaybackManager,
    accountService: AccountService
) : BaseViewModel(HeadwayContext.TABS_FLOW, savedState) {

    var sharedTokenStore: SessionHolder? = null
    var isFlowStarted: Boolean = false
    var pendingRequest: TabRequest? = null
    val giftRepositoryLazy: InjectedLazy
    val giftButtonState: SharedState
    val tabState: MutableState
    val tabFlow: FlowAdapter
    val sessionFlagState: SharedState
    val appConfigState: SharedState
    val headerState: MutableState
    val bannerVisible: MutableState
    val welcomeVisible: MutableState
    val isPopupFlow: DerivedFlow
    val shouldAnimate: LazyValue
    val isAnimationEnabled: LazyValue
    val randomBookAction: MutableState
    val randomBookState: MutableState
    val playbackAction: MutableState
    val playbackState: MutableState
    val bookNavigation: MutableState
    val navigationFlow: FlowAdapter
    val startupJobs: ArrayList<Any?>
    val isSessionActive: MutableState
    val tabEvents: EventQueue
    val tabEventFlow: FlowAdapter
    val dialogFlow: FlowAdapter
    val periodicUpdates: MessageChannel
    val periodicFlow: ReceivedFlow
    val promptEvents: EventQueue
    val promptFlow: FlowAdapter
    val bannerEvents: EventQueue
    val bannerFlow: FlowAdapter
    var pendingItems: List<Any?>
    val surveyFlow: DerivedFlow
    val messageNotifications: MessageChannel
    val messageFeedFlow: ReceivedFlow
    val messageNotificationsChannel: MessageChannel
    val messageNotificationsFlow: ReceivedFlow

    init {
        // A missing TAB falls back to HOME, and each flag counts as set only when the stored value
        // equals true, so null or a non-Boolean reads as false.
        val storedTab = savedState.get("TAB") as ScreenName?
        val initialTab = storedTab ?: ScreenName.HOME
        val showOffer = savedState.get("SHOW_OFFER") == true
        val showEmailConfirmed = savedState.get("SHOW_EMAIL_CONFIRMED") == true

        giftRepositoryLazy = Injection.inject(GiftRepository::class.java)
        // Calling getValue here resolves the lazily injected repository during init rather than on
        // first later use.
        val giftAvailable = (giftRepositoryLazy.getValue() as GiftRepositoryImpl).giftAvailable()
        giftButtonState = toSharedState(giftAvailable, false)

        val preferences = appPreferencesRef as AppPreferences
        val prefs = preferences.prefs
        // Read-modify-write counter: it starts from 0 when absent, each construction of this view
        // model adds one, and apply writes it asynchronously.
        prefs.edit()
            .putInt("count_main_screen", prefs.getInt("count_main_screen", 0) + 1)
            .apply()

        eventChannelRef.send(ScreenEvent(currentContext(), 1))
        CoroutineLauncher.launch(
            ViewModelScopes.scopeOf(this), null, null,
            TabsStartupTask(8, null, this, startupTracker), 3
        )

        tabState = StateFactory.create(null)
        tabFlow = FlowAdapter(tabState, 8)
        // tabState must exist before this call because selectTab reads and writes it. Its initial
        // null differs from every tab, so navigation runs, and mask 6 sets bits 2 and 4, forcing
        // reselect off and tracking the switch.
        selectTab(this, initialTab, false, 6)

        sessionFlagState = toSharedState((sessionFlowSource as SessionFlowSourceImpl).observe(), false)
        appConfigState = toSharedState((appConfigSource as AppConfigImpl).observe(), false)

        headerState = StateFactory.create(null)
        // headerFlow stays local and is reused later as one input of the tab-state combiner.
        val headerFlow = FlowAdapter(headerState, 8)
        val timeSource = timeProvider as TimeProviderImpl
        val timeFlow = timeSource.observe()
        // The header inputs pair the time provider's flow with updates from the profile store,
        // which is reached through the time provider's access source.
        val profileStore = (timeSource.accessSource as AccessSourceImpl).profileStore as ProfileStore
        val profileFlow = profileStore.select(profileStore.database).asFlow()
        val profileUpdates = ProfileFlow(profileFlow, profileStore, 1)
        val pairLambda = PairLambda(3, null, 1)
        val headerInputs = CombinedFlow(timeFlow, profileUpdates, pairLambda, 2)
        val headerCollector = HomeTabsTask(this, null, 1)
        FlowLaunch.launchIn(EachFlow(headerInputs, headerCollector, 3), ViewModelScopes.scopeOf(this))

        // The banner starts visible only for users whom preferences do not mark as existing.
        bannerVisible = StateFactory.create(!preferences.isExistingUser())
        welcomeVisible = StateFactory.create(false)
        // isPopupFlow recomputes whenever the banner flag, the welcome flag or the current tab
        // changes.
        isPopupFlow = FlowCombine.combine(bannerVisible, welcomeVisible, tabState, TripleCombiner(4, null, 1))

        val accessSource = dataSourceRef as AccessSourceImpl
        val accessFlow = accessSource.accessFlow
        val bookRepository = bookRepositoryRef as BookRepositoryImpl
        val booksFlow = bookRepository.observeBooks()
        // Access, deduplicated book updates and gift state are combined and filtered by
        // AccessFilter, and each value that passes goes to HomeTabsTask with index 2.
        val accessState = FlowCombine.combine(
            accessFlow,
            FlowOps.distinct(WrappedFlow(booksFlow, 1)),
            (giftRepositoryLazy.getValue() as GiftRepositoryImpl).observeState(),
            AccessCombiner(4, null)
        )
        val accessFilter = AccessFilter(3, null, 12)
        val filteredAccess = TransformedFlow(accessState, accessFilter, 1)
        val accessCollector = HomeTabsTask(this, null, 2)
        FlowLaunch.launchIn(EachFlow(filteredAccess, accessCollector, 3), ViewModelScopes.scopeOf(this))
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, HomeTabsTask(this, null, 3), 3)

        // Both lazies are computed on first read. isAnimationEnabled is read twice just below
        // during init to choose which library collector to start.
        shouldAnimate = Lazies.create(ConfigFunction(userSession, 13))
        isAnimationEnabled = Lazies.create(TabsFunction(this, 0))

        val onRandomBook = BoundCallable(
            0, this, HomeTabsViewModel::class.java, "onRandomBookRequestedAction",
            "onRandomBookRequestedAction()Lkotlinx/coroutines/Job;", 8, 0
        )
        // randomBookState refers to the same object as randomBookAction.
        randomBookAction = StateFactory.create(ActionState(onRandomBook, 5))
        randomBookState = randomBookAction
        // This filtered collector runs when isAnimationEnabled reads false, and the token-merged
        // collector below runs when it reads true.
        if (!(isAnimationEnabled.getValue() as Boolean)) {
            val libraryFlow = bookRepository.observeLibrary()
            val libraryFilter = LibraryFilter(3, null, 4)
            val filteredLibrary = TransformedFlow(libraryFlow, libraryFilter, 1)
            val libraryCollector = HomeTabsCollector(this, null, 1)
            FlowLaunch.launchIn(EachFlow(filteredLibrary, libraryCollector, 3), ViewModelScopes.scopeOf(this))
        }

        // Bound references to onRandomBookRequestedAction and onPlaybackClick(String, Boolean),
        // both carried by the playback action state.
        val onRandomBookFromPlayback = BoundCallable(
            0, this, HomeTabsViewModel::class.java, "onRandomBookRequestedAction",
            "onRandomBookRequestedAction()Lkotlinx/coroutines/Job;", 8, 1
        )
        val onPlayback = BoundReference(
            2, this, HomeTabsViewModel::class.java, "onPlaybackClick",
            "onPlaybackClick(Ljava/lang/String;Z)V", 0, 2
        )
        playbackAction = StateFactory.create(PlaybackActionState(onRandomBookFromPlayback, onPlayback, 11))
        playbackState = playbackAction
        if (isAnimationEnabled.getValue() as Boolean) {
            val tokens = (tokenProvider as TokenProviderImpl).tokens
            val libraryFlow = bookRepository.observeLibrary()
            val libraryMapper = LibraryMapper(25)
            val mappedLibrary = TransformedFlow(libraryFlow, libraryMapper, 1)
            val pairMerger = PairMerger(1)
            // Tokens and the mapped library are paired and passed through FlowOps.distinct before
            // reaching LibraryCollector.
            val mergedLibrary = FlowOps.distinct(CombinedFlow(tokens, mappedLibrary, pairMerger, 2))
            val libraryCollector = LibraryCollector(this, null, 18)
            FlowLaunch.launchIn(EachFlow(mergedLibrary, libraryCollector, 3), ViewModelScopes.scopeOf(this))
        }

        bookNavigation = StateFactory.create(null)
        navigationFlow = FlowAdapter(bookNavigation, 8)
        val giftRepository = giftRepositoryLazy.getValue() as GiftRepository
        // Tab state is recomputed from the header, access, feature flags and gift state. The
        // combined flow is only launched, with TabStateCombiner doing the work and no separate
        // collector.
        val tabInputs = FlowCombine.combine(
            accessSource.observeAccess(),
            (featureFlagsRef as FeatureFlagsProviderImpl).observeFlags(),
            (giftRepository as GiftRepositoryImpl).observeState(),
            TripleCombiner(4, null, 0)
        )
        val tabStateCombiner = TabStateCombiner(this, null)
        FlowLaunch.launchIn(
            FlowOps.distinct(CombinedFlow(headerFlow, tabInputs, tabStateCombiner, 2)),
            ViewModelScopes.scopeOf(this)
        )

        // Only the three jobs added below go into startupJobs, and the other launches in init are
        // not kept.
        startupJobs = ArrayList()
        isSessionActive = StateFactory.create(false)
        val playerState = playbackManager.state
        val playerFilter = PlayerFilter(2, null, 5)
        val filteredPlayer = EachFlow(playerState, playerFilter, 1)
        // Player state filtered by PlayerFilter feeds a DerivedFlow bound to this, and values that
        // pass FlowOps.distinct go to HomeTabsCollector with index 0.
        val sessionFlow = FlowOps.distinct(DerivedFlow(filteredPlayer, this, 17))
        val sessionCollector = HomeTabsCollector(this, null, 0)
        FlowLaunch.launchIn(EachFlow(sessionFlow, sessionCollector, 3), ViewModelScopes.scopeOf(this))

        tabEvents = EventQueue(16)
        tabEventFlow = tabEvents.flow as FlowAdapter
        // The follow-up job receives accessJob itself, so both tasks share that object.
        val accessJob = StartupJob(appPreferencesRef, dataSourceRef, featureFlagsRef, flowRepositoryRef)
        val followUp = StartupFollowUp(appPreferencesRef, dataSourceRef, featureFlagsRef, accessJob, adsProvider)
        startupJobs.add(
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, ServiceTask(8, null, this, accessJob), 3)
        )
        startupJobs.add(
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, TabsStartupTask(7, null, followUp, this), 3)
        )
        startupJobs.add(
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, OfferTask(this, showOffer, null), 3)
        )

        val dialogQueue = EventQueue(16)
        dialogFlow = dialogQueue.flow as FlowAdapter
        // A premium dialog with no-op actions is posted when access is already granted, and
        // otherwise a free dialog whose actions hold this view model. Either way one context event
        // is sent.
        if (showEmailConfirmed) {
            val dialog: Any
            if (accessSource.currentAccess().hasAccess()) {
                val confirmAction = NoOpAction(0)
                val dismissAction = NoOpAction(1)
                dialog = ConfirmedPremiumDialog(confirmAction, dismissAction)
            } else {
                val confirmAction = DialogAction(this, 1)
                val dismissAction = DialogAction(this, 2)
                dialog = ConfirmedFreeDialog(confirmAction, dismissAction)
            }
            dialogQueue.post(dialog)
            eventChannelRef.send(ContextEvent(screenContext, 12))
        }

        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, HomeTabsTask(this, null, 0), 3)
        periodicUpdates = FlowOps.channel(-1, 6, null)
        periodicFlow = ChannelFlows.asFlow(periodicUpdates)
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, RefreshTask(this, null, 3), 3)

        promptEvents = EventQueue(16)
        promptFlow = promptEvents.flow as FlowAdapter
        // The prompt task starts only on a first launch, with the prompt config enabled and a user
        // marked as existing.
        if (TabsFlags.firstLaunch) {
            val promptConfig = (userSession as UserSessionImpl).get(PromptConfig::class) as PromptConfig
            if (promptConfig.enabled && preferences.isExistingUser()) {
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, PromptTask(this, null, 0), 3)
            }
        }

        bannerEvents = EventQueue(16)
        bannerFlow = bannerEvents.flow as FlowAdapter
        pendingItems = emptyList()
        // If the banner config is disabled the flag stays set, so a later view model checks the
        // config again.
        if (TabsFlags.bannerPending) {
            val bannerConfig = (userSession as UserSessionImpl).get(BannerConfig::class) as BannerConfig
            if (bannerConfig.enabled) {
                // The banner is shown at most once per process
                TabsFlags.bannerPending = false
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, BannerTask(this, null, 8), 3)
            }
        }

        val surveyEvents = (flowManagerRef as FlowManagerImpl).events
        surveyFlow = DerivedFlow(surveyEvents, this, 16)
        messageNotifications = FlowOps.channel(-2, 6, null)
        messageFeedFlow = ChannelFlows.asFlow(messageNotifications)
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, ServiceTask(this, null, 9), 3)
        messageNotificationsChannel = FlowOps.channel(-2, 6, null)
        messageNotificationsFlow = ChannelFlows.asFlow(messageNotificationsChannel)
        // The paywall job runs in its own ServiceTask and is not added to startupJobs.
        val paywallJob = StartupJob(paywallRepository, accountService, userSession)
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, ServiceTask(10, null, paywallJob, this), 3)
    }

    override fun onResume() {
        // Each resume starts an access refresh in the access source's scope rather than the view
        // model's.
        val source = dataSourceRef as AccessSourceImpl
        CoroutineLauncher.launch((source.scopeProvider as ScopeHolder).scope, null, null, RefreshTask(source, null, 4), 3)
        // The manager's started flag is set before the launch, so once it is set, later resumes do
        // not launch the main flow again for that manager.
        if (!isFlowStarted) {
            val manager = flowManagerRef as FlowManagerImpl
            if (manager.isAvailable()) {
                val origin = FlowOrigin.MAIN_FLOW
                if (!manager.started) {
                    manager.started = true
                    CoroutineLauncher.launch(manager, null, null, ServiceCallLambda(8, null, manager, origin), 3)
                }
            }
        }
    }

    @OnLifecycle(Lifecycle.Event.ON_START)
    override fun onStart() {
    }

    suspend fun stopPlayback() {
        playbackManager.stop()
    }

    /**
     * The gift button state picks the event: true opens GiftEvent with gift_button, otherwise
     * HomeEvent with home.
     */
    fun navigateToHome() {
        val event: NavigationEvent = if (giftButtonState.current.getValue() as Boolean) {
            GiftEvent("gift_button")
        } else {
            HomeEvent("home")
        }
        openScreen(screenContext, event)
    }

    /**
     * HomeTabsTask with index 4 runs first under TabsFlags.timeoutMillis, then firstMatching
     * suspends on isSessionActive with ReadyPredicate, and only after both does the player start.
     */
    suspend fun startPlayback(action: PlaybackAction) {
        Timeouts.runWithTimeout(TabsFlags.timeoutMillis, HomeTabsTask(this, null, 4))
        FlowOps.firstMatching(isSessionActive, ReadyPredicate(2, null, 3))
        playbackManager.start(action)
    }

    companion object {
        // Bit 2 of the mask resets the reselect flag, bit 4 turns on event tracking
        @JvmStatic
        fun selectTab(viewModel: HomeTabsViewModel, tab: ScreenName, reselect: Boolean, mask: Int) {
            var reselectExplore = reselect
            if ((mask and 2) != 0) {
                reselectExplore = false
            }
            val track = (mask and 4) != 0
            // Reselect matters only when the tab is already current and is EXPLORE. For example,
            // selectTab(vm, EXPLORE, true, 0) on the explore tab opens ExploreReselected with no
            // navigation, tracking or state write.
            val currentTab = viewModel.tabState

            if (currentTab.getValue() != tab) {
                val context: HeadwayContext
                val event: AnalyticsEvent
                // Branches on ordinal, so the order of the ScreenName constants fixes which
                // context and event each tab gets. An ordinal past 4 reaches WhenBranches.fail and
                // returns without navigating or writing state.
                when (tab.ordinal) {
                    0 -> {
                        context = HeadwayContext.HOME
                        event = ScreenEvent(context, 0)
                    }
                    1 -> {
                        context = HeadwayContext.PLAN_TAB
                        event = TabEvent(context, 1)
                    }
                    2 -> {
                        context = HeadwayContext.SHORTS
                        event = TabEvent(context, 10)
                    }
                    3 -> {
                        context = HeadwayContext.EXPLORE
                        event = ContextEvent(context, 16)
                    }
                    4 -> {
                        context = HeadwayContext.LIBRARY
                        event = ContextEvent(context, 25)
                    }
                    else -> {
                        WhenBranches.fail()
                        return
                    }
                }
                (viewModel.navigatorRef as TabNavigatorImpl).navigate(context)
                if (track) {
                    EventChannels.trackEvent(event, viewModel.eventChannelRef)
                }
                // The compareAndSet loop retries until its write succeeds, so tabState ends as tab
                // even if another writer changes it in between.
                do {
                    val current = currentTab.getValue()
                } while (!currentTab.compareAndSet(current, tab))
            } else if (reselectExplore && tab == ScreenName.EXPLORE) {
                viewModel.openScreen(viewModel.screenContext, ExploreReselected)
            }
        }
    }
}
