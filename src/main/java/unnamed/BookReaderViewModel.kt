/*
 * Reader screen view model that builds all of its state in init: state holders, derived streams
 * and long-running collectors that feed from the book ID stream, the player controller, settings,
 * subscriptions, download and connectivity sources. Each collector runs in scopeOf(this) and hands
 * emissions to a handler that receives this view model, so handlers and public methods share the
 * same holders. The init order matters because later streams combine holders assigned earlier.
 * Public methods update the expanded and reader-position holders with compare-and-set loops and
 * then dispatch commands to the controller. Progress is saved on enter, on pause and on format
 * change; the summary button either opens the summary or raises a paywall request, depending on
 * access.
 */
package unnamed

import project.analytics.events.HeadwayContext

/**
 * The constructor casts several collaborators to their concrete implementations
 * (PlayerControllerImpl, PlayerSettingsImpl, DownloadSourceImpl, ConnectivitySourceImpl,
 * SubscriptionSourceImpl, ConfigProviderImpl, PromptManagerImpl), so passing any other
 * implementation throws a ClassCastException during construction or in the method that casts.
 */
class BookReaderViewModel(
    args: ScreenArgs,
    val contentRepository: ContentRepository,
    val libraryRepository: LibraryRepository,
    val playerAnalytics: PlayerAnalytics,
    val playerSettings: PlayerSettings,
    val readerInteractor: ReaderInteractor,
    val eventLogger: EventLogger,
    val readerPreferences: ReaderPreferences,
    val readerStats: ReaderStats,
    val promptManager: PromptManager,
    subscriptionSource: SubscriptionSource,
    configProvider: ConfigProvider,
    dependencyScope: DependencyScope,
    connectivitySource: ConnectivitySource,
    downloadSource: DownloadSource,
    val playerController: PlayerController
) : BaseViewModel(HeadwayContext.BOOK_READER, args) {

    var readerTask: ReaderTask? = null

    /**
     * Last job launched by openSummary; while it is still active, further calls to openSummary
     * return without launching a new one.
     */
    var summaryJob: CoroutineTask? = null

    var pendingItemId: String? = null
    var initialized: Boolean = false
    var completed: Boolean = false

    val readerArgs: ReaderArgs
    val sourceScreen: String
    val messageEvents: MutableEventFlow
    val messages: EventFlow
    val selection: StateHolder
    val selectionUpdates: StreamAdapter
    val readerState: StateHolder
    val readerStateView: DerivedState
    val layoutState: StateHolder
    val layout: StreamMapper
    val readerEvents: Stream
    val startMarker: StateHolder
    val endMarker: StateHolder
    val markerRange: Stream
    val playerState: HeldState
    val textScale: StateHolder
    val expanded: StateHolder
    val expandedState: StateHolder
    val playerProgress: Stream
    val textScaleState: StateHolder
    val searchState: StateHolder
    val searchResults: ReaderStream
    val loading: StateHolder
    val loadingState: StateHolder
    /**
     * Read once from the player settings during init and not refreshed afterwards.
     */
    var settingEnabled: Boolean?
    val playbackSpeed: StateHolder
    val playbackSpeedState: StateHolder
    val navigationEvents: MutableEventFlow
    val navigation: EventFlow
    val activeHighlight: StateHolder
    val activeHighlightUpdates: StreamAdapter
    val bookmarks: StateHolder
    val bookmarksState: StateHolder
    /**
     * Holds a (chapter, page) pair only when the screen opened in TEXT format with both indices
     * present; otherwise it is null.
     */
    var restorePosition: Pair<Int, Int>?
    val annotations: StateHolder
    val annotationItems: Stream
    val visibleAnnotations: Stream
    val savedIds: HeldState
    val summaryItems: HeldState
    val summaryState: JoinedStream
    val related: HeldState
    val relatedState: HeldState
    val paywallEvents: MutableEventFlow
    val paywall: EventFlow
    /**
     * Offered through paywallEvents on each summary click while it reports itself as not consumed.
     */
    var paywallRequest: PaywallRequest
    val chapters: HeldState
    val extraChapters: HeldState
    /**
     * Resolved lazily from the dependency scope on the first hasFullAccess call, and read as a
     * Boolean.
     */
    val fullAccess: LazyValue

    init {
        readerArgs = ReaderArgs(args)
        // Any context other than LEARNING_PLAN or PLAN_TAB yields "player_screen"; for example,
        // PLAN_TAB yields "learning_plan".
        val contextValue = getAnalyticsContext(args).value
        sourceScreen = if (contextValue != HeadwayContext.LEARNING_PLAN.value &&
            contextValue != HeadwayContext.PLAN_TAB.value
        ) "player_screen" else "learning_plan"
        // Lazy, so the config is loaded only when it is first read, when the access stream is
        // built further down.
        val featureConfig = lazyValueOf(ConfigLoader(dependencyScope, 1.toByte()))
        messageEvents = createEventFlow()
        messages = readOnly(messageEvents)

        val analyticsContext = getAnalyticsContext(args)
        playerAnalytics.context = analyticsContext
        playerAnalytics.bookId = readerArgs.bookId()
        val initialFormat = readerArgs.format()
        playerAnalytics.format = initialFormat
        // Set only when still null, so the first format the shared analytics object saw is kept
        // even when the screen is reopened or the format changes.
        if (playerAnalytics.initialFormat == null) {
            playerAnalytics.initialFormat = initialFormat
        }

        // Each pipeline of this shape maps the book ID stream through a repository loader, drops
        // consecutive emissions with equal keys through DistinctStream, and passes each remaining
        // value to a handler bound to this view model.
        launchOn(
            EachStream(
                DistinctStream(
                    switchMap(readerArgs.bookIds(), ContentLoader(null, contentRepository, 3.toByte())),
                    ContentKey(8.toByte()),
                    1.toByte()
                ),
                ReaderHandler(13.toByte(), this, null),
                3.toByte()
            ),
            scopeOf(this)
        )
        // A mutable cell, seeded with the chapter index from the arguments, that ChapterHandler
        // reads across emissions instead of a fixed value.
        val chapterRef = ValueRef(0)
        chapterRef.value = readerArgs.chapterIndex()
        launchOn(
            EachStream(
                DistinctStream(
                    switchMap(readerArgs.bookIds(), ContentLoader(null, contentRepository, 4.toByte())),
                    ContentKey(10.toByte()),
                    1.toByte()
                ),
                ChapterHandler(1.toByte(), null, chapterRef, this),
                3.toByte()
            ),
            scopeOf(this)
        )
        // Reacts to changes in the book ID itself, with no repository load in between.
        launchOn(
            EachStream(
                DistinctStream(readerArgs.bookIds(), ContentKey(11.toByte()), 1.toByte()),
                ReaderHandler(15.toByte(), this, null),
                3.toByte()
            ),
            scopeOf(this)
        )
        // Must be assigned before the collector on selectionUpdates below is launched, because
        // Kotlin requires a val to be set before it is read in init.
        selection = stateHolderOf(null)
        selectionUpdates = StreamAdapter(selection, 8.toByte())
        launchOn(
            EachStream(
                DistinctStream(
                    switchMap(readerArgs.bookIds(), ContentLoader(null, contentRepository, 5.toByte())),
                    ContentKey(5.toByte()),
                    1.toByte()
                ),
                ReaderHandler(0.toByte(), this, null),
                3.toByte()
            ),
            scopeOf(this)
        )
        // Starts at the chapter index from the arguments; readerStateView and visibleAnnotations
        // are derived from this holder, so it has to exist before either of them.
        readerState = stateHolderOf(ReaderState(readerArgs.chapterIndex()))
        readerStateView = mapState(readerState, StateSelector(21.toByte()))
        launchOn(
            EachStream(
                DistinctStream(
                    switchMap(readerArgs.bookIds(), ContentLoader(null, contentRepository, 6.toByte())),
                    ContentKey(6.toByte()),
                    1.toByte()
                ),
                ReaderHandler(1.toByte(), this, null),
                3.toByte()
            ),
            scopeOf(this)
        )
        launchOn(EachStream(selectionUpdates, ReaderHandler(2.toByte(), this, null), 3.toByte()), scopeOf(this))
        layoutState = stateHolderOf(LayoutState())
        layout = StreamMapper(layoutState, 4.toByte())
        readerEvents = readerArgs.events()
        startMarker = stateHolderOf(Pair(null, null))
        endMarker = stateHolderOf(Pair(null, null))
        // Both markers start as (null, null), so the combined range emits as soon as it is
        // collected, before any marker is set.
        markerRange = refine(CombinedStream(startMarker, endMarker, MarkerCombiner(this, null, 0.toByte()), 2.toByte()))

        val controller = playerController as PlayerControllerImpl
        val playback = controller.playback
        // Shared and seeded with PlayerDefaults, so readers see a value before playback emits for
        // the first time.
        playerState = holdSharedState(MappedStream(playback, 9.toByte()), PlayerDefaults())
        // Local alias of readerArgs used by the rest of init.
        val args = readerArgs
        launchOn(
            EachStream(ContentStream(playerState, 0.toByte()), ReaderHandler(3.toByte(), this, null), 3.toByte()),
            scopeOf(this)
        )
        // The text scale starts at 1.0; textScaleState and expandedState are the same holders as
        // textScale and expanded, not copies.
        textScale = stateHolderOf(1.0f)
        expanded = stateHolderOf(false)
        expandedState = expanded
        playerProgress = refine(WrappedStream(PlayerStream(playback, this, 0.toByte()), 1.toByte()))
        launchOn(
            EachStream(PlayerStream(playback, this, 1.toByte()), ReaderHandler(4.toByte(), this, null), 3.toByte()),
            scopeOf(this)
        )
        launchOn(
            EachStream(controller.playerEvents, PlayerEventHandler(this, null), 3.toByte()),
            scopeOf(this)
        )
        launchOn(EachStream(args.bookIds(), ReaderHandler(5.toByte(), this, null), 3.toByte()), scopeOf(this))
        launchOn(EachStream(readerEvents, ReaderHandler(6.toByte(), this, null), 3.toByte()), scopeOf(this))
        textScaleState = textScale

        val emptyItems = EmptyItems.INSTANCE
        // Holds a (query, results) pair that starts with an empty query and no results.
        searchState = stateHolderOf(Pair("", emptyItems))
        searchResults = ReaderStream(searchState, this, 1.toByte())
        launchOn(
            EachStream(
                DistinctStream(
                    switchMap(args.bookIds(), ReaderLoader(1.toByte(), this, null)),
                    ContentKey(7.toByte()),
                    1.toByte()
                ),
                ReaderHandler(7.toByte(), this, null),
                3.toByte()
            ),
            scopeOf(this)
        )
        // The handler receives every combination of the current search state and the current
        // reader view, so a change to either one triggers it.
        launchOn(
            EachStream(
                CombinedStream(searchState, readerStateView, StreamCombiner(1.toByte()), 2.toByte()),
                ReaderHandler(8.toByte(), this, null),
                3.toByte()
            ),
            scopeOf(this)
        )
        // Starts as true before any content has been handled; loadingState is the same holder.
        loading = stateHolderOf(true)
        loadingState = loading
        launchOn(EachStream(readerEvents, ReaderHandler(9.toByte(), this, null), 3.toByte()), scopeOf(this))

        val settings = playerSettings as PlayerSettingsImpl
        settingEnabled = settings.isEnabled()
        // Stored speed falls back to 1.0 when no preference is saved yet
        val store = settings.store as PreferenceStore
        // The snapshot may be null before preferences load; then storedSpeed is null and speed
        // becomes 1.0f, while a stored 1.5f is used as it is.
        val snapshot = store.snapshot.value as PreferenceSnapshot?
        val storedSpeed = snapshot?.get(store.speedKey) as Float?
        val speed = storedSpeed ?: 1.0f
        playbackSpeed = stateHolderOf(speed)
        playbackSpeedState = playbackSpeed

        navigationEvents = createEventFlow()
        navigation = readOnly(navigationEvents)
        activeHighlight = stateHolderOf(null)
        activeHighlightUpdates = StreamAdapter(activeHighlight, 8.toByte())
        launchOn(
            EachStream(
                DistinctStream(
                    switchMap(args.bookIds(), ReaderLoader(2.toByte(), this, null)),
                    ContentKey(9.toByte()),
                    1.toByte()
                ),
                ReaderHandler(10.toByte(), this, null),
                3.toByte()
            ),
            scopeOf(this)
        )
        bookmarks = stateHolderOf(emptyItems)
        bookmarksState = bookmarks

        // For example, TEXT format with chapter 2 and page 5 gives (2, 5); any other format, or a
        // missing chapter or page, leaves the position null.
        var position: Pair<Int, Int>? = null
        if (args.format() == ContentFormat.TEXT) {
            val chapter = args.chapterIndex()
            val page = args.pageIndex()
            if (chapter != null && page != null) {
                position = Pair(chapter, page)
            }
        }
        restorePosition = position

        launchOn(
            EachStream(
                DistinctStream(
                    switchMap(args.bookIds(), LibraryLoader(null, libraryRepository, 0.toByte())),
                    LibraryKey(2.toByte()),
                    1.toByte()
                ),
                ReaderHandler(11.toByte(), this, null),
                3.toByte()
            ),
            scopeOf(this)
        )
        annotations = stateHolderOf(emptyItems)
        // Annotations are first combined with the player content and then with the reader state,
        // so visibleAnnotations depends on annotationItems having been built first.
        val playerContent = StreamAdapter(ContentStream(playerState, 1.toByte()), 8.toByte())
        annotationItems = refine(CombinedStream(annotations, playerContent, StreamCombiner(2.toByte()), 2.toByte()))
        visibleAnnotations = refine(CombinedStream(annotationItems, readerState, StreamCombiner(3.toByte()), 2.toByte()))
        launchOn(
            EachStream(
                DistinctStream(
                    switchMap(args.bookIds(), LibraryLoader(null, libraryRepository, 1.toByte())),
                    LibraryKey(3.toByte()),
                    1.toByte()
                ),
                ReaderHandler(12.toByte(), this, null),
                3.toByte()
            ),
            scopeOf(this)
        )
        launchOn(
            EachStream((downloadSource as DownloadSourceImpl).updates(), SourceHandler(0.toByte(), this, null), 3.toByte()),
            scopeOf(this)
        )
        launchOn(
            EachStream((connectivitySource as ConnectivitySourceImpl).updates(), SourceHandler(1.toByte(), this, null), 3.toByte()),
            scopeOf(this)
        )
        // Runs once at construction with the subscription source, next to the long-running
        // collectors.
        launchTask(scopeOf(this), block = StartupTask(28.toByte(), null, this, subscriptionSource))

        val emptyKeys = EmptyKeys.INSTANCE
        // Starts as the empty key set; isSaved reads an empty set as "not known yet" and returns
        // null.
        savedIds = holdState(MappedStream(controller.savedBookIds, 10.toByte()), emptyKeys)

        // When the config is missing its enabled flag, access falls back to a constant false
        // stream; otherwise it follows the provider state for the config key.
        val config = (featureConfig.value as FeatureConfig).takeIf { it.enabled }
        val accessStream: Stream = if (config != null) {
            val key = config.key
            val configState = (configProvider as ConfigProviderImpl).state
            refine(JoinedStream(configState, key, 21.toByte()))
        } else {
            ConstantStream(false, 2.toByte())
        }

        // Summaries from the controller are mapped, loaded from the content repository and
        // filtered with AccessFilter; the result is merged back with the raw list and then joined
        // with saved IDs and access in summaryState.
        val summarySource = holdState(controller.summaries, emptyItems)
        val accessibleSummaries = holdState(
            switchMap(
                switchMap(
                    transformState(summarySource, ItemMapper(3.toByte()), DEFAULT_MODE),
                    ContentLoader(null, contentRepository, 7.toByte())
                ),
                AccessFilter(null, this, true)
            ),
            emptyItems
        )
        summaryItems = holdState(
            CombinedStream(accessibleSummaries, summarySource, ItemCombiner(2.toByte()), 2.toByte()),
            emptyItems
        )
        summaryState = combineStates(summaryItems, savedIds, accessStream, SummaryStateCombiner.INSTANCE)
        // Built the same way as the summaries, but AccessFilter gets false instead of true.
        related = holdState(
            switchMap(
                switchMap(controller.related, ContentLoader(null, contentRepository, 2.toByte())),
                AccessFilter(null, this, false)
            ),
            emptyItems
        )
        relatedState = related
        paywallEvents = createEventFlow()
        paywall = readOnly(paywallEvents)
        paywallRequest = PaywallRequest()

        val subscriptions = subscriptionSource as SubscriptionSourceImpl
        launchOn(
            EachStream(
                refine(switchMap(subscriptions.updates(), SubscriptionMapper(1.toByte(), null, subscriptions))),
                ReaderHandler(14.toByte(), this, null),
                3.toByte()
            ),
            scopeOf(this)
        )
        chapters = holdSharedState(controller.chapterList, emptyItems)
        // Derived from chapters, so it recomputes whenever the chapter list changes, and starts
        // from the empty key set.
        extraChapters = holdSharedState(switchMap(chapters, ReaderLoader(0.toByte(), this, null)), emptyKeys)
        val accessType = FullAccessFlag::class
        fullAccess = lazyValueOf(ScopedLoader(dependencyScope, accessType, 3.toByte()))
    }

    /**
     * The compare-and-set loop retries until false is stored, even if another writer changes the
     * flag in between; the controller is told only after the local state is updated.
     */
    fun collapse() {
        do {
            val current = expanded.value
        } while (!expanded.compareAndSet(current, false))
        val controller = playerController as PlayerControllerImpl
        controller.dispatch(ExpandCommand(controller, "player_screen", 1.toByte()))
    }

    /**
     * Mirrors collapse: stores true with a retry loop and then dispatches the command with the
     * other variant.
     */
    fun expand() {
        do {
            val current = expanded.value
        } while (!expanded.compareAndSet(current, true))
        val controller = playerController as PlayerControllerImpl
        controller.dispatch(ExpandCommand(controller, "player_screen", 0.toByte()))
    }

    /**
     * Does nothing when there is no book ID; otherwise it launches the save as a task and returns
     * without waiting for it.
     */
    fun saveProgress() {
        val bookId = readerArgs.bookId()
        if (bookId != null) {
            launchTask(scopeOf(this), block = ProgressTask(5.toByte(), null, this, bookId))
        }
    }

    /**
     * The new format is written to the arguments first, so saveProgress and the later format reads
     * in this method all see it; the controller's format cache then records it under the book ID.
     */
    fun changeFormat(format: ContentFormat) {
        val args = readerArgs
        args.setFormat(format)
        saveProgress()
        val bookId = args.bookId()
        if (bookId != null) {
            val controller = playerController as PlayerControllerImpl
            controller.formatCache.formats[bookId] = format
        }
        val currentFormat = args.format()
        val analytics = playerAnalytics
        analytics.format = currentFormat
        if (analytics.initialFormat == null) {
            analytics.initialFormat = currentFormat
        }
        val eventFormat = args.format()
        val event = PlayerEvent(analytics.screenContext, analytics.currentContentId(), eventFormat, analytics.currentExtras())
        analytics.tracker.track(event)
    }

    /**
     * Without full access the controller is reset on every entry; reading hasFullAccess here also
     * forces the lazy access lookup.
     */
    override fun onEnter() {
        if (!hasFullAccess()) {
            (playerController as PlayerControllerImpl).reset(null, false)
        }
        saveProgress()
    }

    override fun onPause() {
        super.onPause()
        saveProgress()
    }

    /**
     * Copies the current ReaderState with the new position inside a compare-and-set loop, so no
     * concurrent update to other fields is lost, and then tells the controller.
     */
    fun selectPosition(index: Int) {
        do {
            val current = readerState.value
        } while (!readerState.compareAndSet(current, (current as ReaderState).copy(position = index)))
        val controller = playerController as PlayerControllerImpl
        controller.dispatch(PositionCommand(index, controller, "player_screen", 0.toByte()))
    }

    /**
     * Delegates to the step of the current reader state; shouldShowPrompt compares it against a
     * threshold.
     */
    fun currentStep(): Int {
        return (readerState.value as ReaderState).step()
    }

    fun hasFullAccess(): Boolean {
        return fullAccess.value as Boolean
    }

    /**
     * For example, with the saved set {"a"}, "b" gives false and "a" gives true; an empty set
     * gives null.
     */
    fun isSaved(id: String): Boolean? {
        val set = (savedIds.state.value as Set<*>).takeIf { it.isNotEmpty() }
        if (set != null) {
            return set.contains(id)
        }
        return null
    }

    /**
     * Only an empty item list can lead to a prompt: with force false and step 1 the check is 1 + 1
     * >= 3, which is false, while step 2 passes and the prompt manager decides; a shown prompt is
     * marked immediately.
     */
    suspend fun shouldShowPrompt(items: List<*>, force: Boolean): Boolean {
        val manager = promptManager
        var show = false
        if (items.isEmpty() && (force || currentStep() + 1 >= 3)) {
            show = (manager as PromptManagerImpl).shouldShow(PromptTrigger.SUMMARY)
        }
        if (show) {
            (manager as PromptManagerImpl).markShown()
        }
        return show
    }

    /**
     * Both branches track an event that differs only in its last argument; without full access, an
     * unconsumed paywall request is offered and the summary is not opened.
     */
    fun onSummaryClick() {
        val full = hasFullAccess()
        val analytics = playerAnalytics
        if (full) {
            val event = PlayerEvent(
                analytics.context ?: analytics.defaultContext,
                analytics.currentContentId(),
                analytics.format,
                analytics.currentExtras(),
                6.toByte()
            )
            analytics.tracker.track(event)
            openSummary()
            return
        }
        val event = PlayerEvent(
            analytics.context ?: analytics.defaultContext,
            analytics.currentContentId(),
            analytics.format,
            analytics.currentExtras(),
            5.toByte()
        )
        analytics.tracker.track(event)
        val request = paywallRequest
        if (!request.isConsumed()) {
            paywallEvents.offer(request)
            return
        }
        openSummary()
    }

    /**
     * With full access both lists are empty; otherwise the task gets the chapters and the chapters
     * followed by the extra chapters. The event is logged on every launch but not when the call
     * returns early.
     */
    fun openSummary() {
        val job = summaryJob
        if (job != null && job.isActive) {
            return
        }
        val full = hasFullAccess()
        val chapterState = chapters
        val items: List<*> = if (!full) chapterState.state.value as List<*> else EmptyItems.INSTANCE
        val allItems: List<*> = if (!full) {
            (chapterState.state.value as Iterable<*>) + (extraChapters.state.value as Iterable<*>)
        } else {
            EmptyItems.INSTANCE
        }
        summaryJob = launchTask(scopeOf(this), block = SummaryTask(this, items, allItems, null))
        eventLogger.logEvent("user_leave_summary")
    }

    companion object {
        @JvmStatic
        fun findEntry(entries: ObservableValue, id: String): Pair<PlaylistItem?, Int?> {
            val index = (entries.value as List<*>).indexOfFirst { entryId(it as Pair<*, *>) == id }
            val position: Int? = if (index == -1) null else index
            var item: PlaylistItem? = null
            if (position != null) {
                val pair = (entries.value as List<*>).getOrNull(position) as Pair<*, *>?
                if (pair != null) {
                    item = pair.first as PlaylistItem?
                }
            }
            return Pair(item, position)
        }
    }
}
