/*
 * Records an Android app's screens as replay events and hands them to an upload pipeline.
 * Root-view changes attach pre-draw, layout and touch hooks to each decor view, and every draw or
 * layout pass requests a capture through the debouncer. A capture walks each capturable root view
 * on the calling thread under a time budget. The tree is then post-processed on a background
 * executor and compared with the last tree, giving either a full snapshot or a set of mutations.
 * Those events go to the upload pipeline as WRITE messages, and a flush sends FLUSH. The shared
 * `ReplayState` holds the attached views, the last tree and whether a full snapshot exists, and
 * memory, remote-config and network callbacks switch recording or throttling on and off.
 */
package com.amplitude.android.sessionreplay

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import com.amplitude.SnapshotException
import com.amplitude.android.sessionreplay.config.ConfigManager
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.android.sessionreplay.config.RemoteConfigServer
import com.amplitude.android.sessionreplay.config.SamplingConfig
import com.amplitude.android.sessionreplay.config.SessionReplayConfig
import com.amplitude.android.sessionreplay.internal.InternalOptions
import com.amplitude.common.Logger
import com.amplitude.common.Logger.LogMode
import com.amplitude.core.ServerZone
import com.google.gson.FormattingStyle
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.AddedNodeMutation
import unnamed.AttachMessage
import unnamed.AttachToDecorView
import unnamed.AttachedViewState
import unnamed.AttributeMutation
import unnamed.BackgroundExecutor
import unnamed.BandwidthThrottler
import unnamed.BaseReplayEvent
import unnamed.Debouncer
import unnamed.DebugStats
import unnamed.DecorViewWaiter
import unnamed.DerivedGsonBuilder
import unnamed.DocumentNode
import unnamed.DurationMessage
import unnamed.ElementNode
import unnamed.EnteringLowMemoryMessage
import unnamed.EventStorage
import unnamed.FailureMessage
import unnamed.FullSnapshotMessage
import unnamed.GuardedJob
import unnamed.HierarchyMessage
import unnamed.HousekeepingJob
import unnamed.IncrementalSnapshotMessage
import unnamed.InvalidSessionIdMessage
import unnamed.LeavingLowMemoryMessage
import unnamed.MapBuilder
import unnamed.MemoryStatus
import unnamed.MetaEventMessage
import unnamed.MutationData
import unnamed.NoChangeMessage
import unnamed.NodeIds
import unnamed.NodeImage
import unnamed.NodeStatsComparator
import unnamed.NotRecordingMessage
import unnamed.OnRootViewsChangedListener
import unnamed.OnTouchEventListener
import unnamed.Packer
import unnamed.PendingView
import unnamed.PeriodicFlushJob
import unnamed.PipelineAction
import unnamed.PipelineMessage
import unnamed.PipelineWriteJob
import unnamed.RemovedNodeMutation
import unnamed.ReplayEvent
import unnamed.ReplayNode
import unnamed.ReplayState
import unnamed.RootViewFilter
import unnamed.RootViewsSpy
import unnamed.RootViewsSpyHolder
import unnamed.Sampler
import unnamed.SessionReplayDispatchers
import unnamed.SessionReplayLogger
import unnamed.SessionReplayServer
import unnamed.SessionReplayUtils
import unnamed.SlowestViewsMessage
import unnamed.Snapshot
import unnamed.SnapshotTimingMessage
import unnamed.StartStopJob
import unnamed.TextNode
import unnamed.TouchEventRecorder
import unnamed.Transformer
import unnamed.UnmeteredChangeHandler
import unnamed.UnmeteredConnectivityChecker
import unnamed.UnmeteredNetworkListener
import unnamed.UploadPipeline
import unnamed.ViewCache
import unnamed.ViewInternals
import unnamed.ViewNode
import unnamed.WebViewManager
import unnamed.WindowLookup

/**
 * The constructor needs the Application object itself as `context`, because it is cast to
 * `Application` when the instance is built, so an Activity context fails there. Construction also
 * runs `bootstrap`, which starts the pipeline jobs and, when `autoStart` is true, recording.
 */
class SessionReplay(
    val apiKey: String,
    val context: Context,
    deviceId: String,
    sessionId: Long,
    var optOut: Boolean = false,
    var sampleRate: Number = 0.0,
    var logger: Logger? = LogcatLogger(),
    enableRemoteConfig: Boolean = true,
    var serverZone: ServerZone = ServerZone.US,
    private var serverUrl: String? = null,
    bandwidthLimitBytes: Int? = null,
    storageLimitMB: Int? = null,
    val internalOptions: InternalOptions = InternalOptions(),
    privacyConfig: PrivacyConfig = PrivacyConfig(),
    val library: String = "$LIBRARY/$VERSION",
    private val autoStart: Boolean = true,
    val uiChangeCallback: (() -> Unit)? = null,
) : Application.ActivityLifecycleCallbacks,
    ComponentCallbacks2,
    CoroutineScope {
    /**
     * Checked first by `shouldRecord`; while it is false, nothing is captured and no session
     * properties are reported.
     */
    var isStarted = false

    /**
     * Once this is set, only a session-id change clears it, because `onTrimMemory` returns early
     * while it is true.
     */
    private var lowMemoryMode = false
    private lateinit var unmeteredConnectivityChecker: UnmeteredConnectivityChecker
    private lateinit var unmeteredNetworkListener: UnmeteredNetworkListener

    /**
     * The replay id is built from both ids, so changing the device id recomputes it at once.
     */
    var deviceId: String = deviceId
        set(value) {
            field = value
            sessionReplayId = getSessionReplayId()
        }

    /**
     * Assigning the same id again is a no-op. A new id runs the memory check, config fetch and
     * cleanup first, and only then commits the value and rebuilds the replay id.
     */
    var sessionId: Long = sessionId
        set(value) {
            if (value == field) {
                return
            }

            // A new session is the only point where low-memory mode can be left. If the system no
            // longer reports low memory, recording may resume.
            if (lowMemoryMode) {
                checkMemory()

                if (!lowMemoryMode) {
                    sessionReplayLogger.info(LeavingLowMemoryMessage)
                }
            }

            // The remote config is fetched again for each new session, and changes reach
            // `onConfigChangedHandler`.
            configManager
                .fetchRemoteConfig(context, library, ::onConfigChangedHandler)

            storageCleanup()

            field = value
            sessionReplayId = getSessionReplayId()

            // The housekeeping job is launched after the field is committed, so it sees the new
            // session id.
            sessionReplayDispatchers.launch(HousekeepingJob(this, null, 3))
        }

    private val sessionReplayDispatchers = SessionReplayDispatchers()

    /**
     * With no limit given, the default is 10,000,000 bytes.
     */
    private var bandwidthLimitBytes = bandwidthLimitBytes ?: 10000000
    /**
     * The limit never drops below the fixed floor. With 50 MB the product, 50,000,000, is under
     * the floor, so the floor wins. With the null default of 100 MB the limit is 100,000,000.
     */
    var storageLimitBytes = maxOf(94371840L, (storageLimitMB ?: 100) * 1000000L)
    var captureEnabled = true

    /**
     * Holds the image identifiers whose CSS rule has already been emitted since the last full
     * snapshot. A rule is emitted only for an identifier not yet in the list.
     */
    private var existingImageIdentifiers = mutableListOf<String>()
    /**
     * The value has the form "deviceId/sessionId", so device "abc" with session 42 gives "abc/42".
     */
    private var sessionReplayId = getSessionReplayId()
    val sessionReplayLogger = SessionReplayLogger(logger)
    /**
     * Capture requests are queued here by `submitSnapshot` rather than run directly, so bursts of
     * draw and layout callbacks can be coalesced.
     */
    private val debouncer =
        Debouncer(
            this,
            sessionReplayLogger,
        )
    private val viewCache = ViewCache(privacyConfig, sessionReplayLogger)
    /**
     * The executor is created on first use. It runs snapshot processing, cache eviction, flushes
     * and background event storage.
     */
    val backgroundProcessor: ScheduledExecutorService by lazy { BackgroundExecutor.create() }
    /**
     * Web view events come back through `storeEventsForSessionInBackgroundQueue`, so they pass the
     * same `shouldRecord` gate as screen captures.
     */
    private val webViewManager =
        WebViewManager(
            this::storeEventsForSessionInBackgroundQueue,
            sessionReplayLogger,
            context,
        )
    val gson = Gson()
    /**
     * This formatter is used only to log payloads when both `logPayloads` and `pack` are set.
     */
    val prettyGson: Gson =
        DerivedGsonBuilder(Gson()).apply {
            formattingStyle = Objects.requireNonNull(FormattingStyle.PRETTY)
        }.create()
    val replayState = ReplayState()
    /**
     * Each event built here takes the next value, so events are numbered in the order they are
     * created.
     */
    val snapshotSequence = AtomicLong()
    private val snapshot =
        Snapshot(
            sessionReplayLogger,
            viewCache,
            webViewManager,
        )
    private val packer = Packer()

    /**
     * The serializer is chosen once, at construction: the packer when packing is enabled, and
     * plain Gson JSON otherwise.
     */
    val packFn: (BaseReplayEvent) -> String =
        if (internalOptions.pack) {
            packer::pack
        } else {
            this::eventToJson
        }

    /**
     * This is replaced whenever remote config supplies a new sample rate.
     */
    var sampler = Sampler(sampleRate)
    private val transformer = Transformer()
    val storage = EventStorage(this, context, sessionReplayLogger)
    /**
     * Throttling is switched on or off by `attachNetworkListener` according to whether the current
     * network is unmetered.
     */
    val bandwidthThrottler =
        BandwidthThrottler(
            this.bandwidthLimitBytes,
            storage,
            sessionReplayLogger,
        )
    /**
     * `bootstrap` starts the pipeline. Events arrive through its `messages` channel as WRITE or
     * FLUSH messages.
     */
    private val uploadPipeline =
        UploadPipeline(
            this,
            storage,
            sessionReplayDispatchers,
            sessionReplayLogger,
            bandwidthThrottler,
        )

    val sessionReplayServer = SessionReplayServer(sessionReplayLogger)
    private val remoteConfigServer: RemoteConfigServer = RemoteConfigServer(
        serverZone,
        sessionReplayLogger,
    )
    /**
     * The initial config has capture enabled and the constructor's privacy and sample settings.
     * Remote values later override them through `onConfigChangedHandler`.
     */
    private val configManager =
        ConfigManager(
            apiKey,
            optOut,
            enableRemoteConfig,
            SessionReplayConfig(
                privacyConfig = privacyConfig,
                samplingConfig =
                    SamplingConfig(
                        captureEnabled = true,
                        sampleRate = sampleRate.toDouble(),
                    ),
            ),
            remoteConfigServer,
            storage,
            sessionReplayDispatchers,
            sessionReplayLogger,
        )

    /**
     * The Application is held weakly, so each use goes through `get()` and is skipped if it
     * returns null.
     */
    private val application: WeakReference<Application> = WeakReference(context as Application)

    /**
     * This single listener object is both added and removed from the spy, so the removal in
     * `detachAllListeners` matches the registration.
     */
    private val onRootViewsChangedListener =
        OnRootViewsChangedListener { view, added ->
            if (added) {
                rootViewAdded(view)
            } else {
                rootViewRemoved(view)
            }
        }
    private val windowManager: WindowManager by lazy {context.getSystemService(Context.WINDOW_SERVICE) as WindowManager}
    val startMutex: Mutex = Mutex()

    /**
     * The init block sits below every property initializer, so `bootstrap` sees them all. Moving
     * it higher would run it against fields that are still unset.
     */
    init {
        warmUpReflectionUtils()
        bootstrap()
    }

    /**
     * This requires `attachNetworkListener` to have run already (it runs from `bootstrap`),
     * because it starts the lateinit listener. Any failure is tracked and logged, and the
     * remaining steps are skipped.
     */
    fun attachAllListeners() {
        try {
            startNetworkListener()

            val rootViewsSpy = RootViewsSpyHolder.spy.value as RootViewsSpy
            rootViewsSpy.listeners.add(onRootViewsChangedListener)
            // The spy's current roots are copied first, so the views that existed before the
            // listener was added are also attached.
            rootViewsSpy.rootViews.toList().forEach { view ->
                rootViewAdded(view)
            }

            application.get()?.registerActivityLifecycleCallbacks(this)
            application.get()?.registerComponentCallbacks(this)
        } catch (t: Throwable) {
            Diagnostics.trackError(t, "startup")
            sessionReplayLogger.warn(FailureMessage(3, t))
        }
    }

    /**
     * This sets the initial throttling state and creates the listener, without starting it. The
     * network check runs only with permission. Without permission, with no active network, or on
     * an error, the network counts as metered and throttling stays on.
     */
    private fun attachNetworkListener() {
        unmeteredConnectivityChecker =
            UnmeteredConnectivityChecker(
                context,
                sessionReplayLogger,
            )

        var isUnmetered = false
        if (unmeteredConnectivityChecker.hasPermission) {
            try {
                val connectivityService = context.getSystemService(Context.CONNECTIVITY_SERVICE)

                if (connectivityService is ConnectivityManager) {
                    connectivityService.activeNetwork?.let { network ->
                        connectivityService.getNetworkCapabilities(network)?.let { capabilities ->
                            isUnmetered =
                                capabilities.hasCapability(
                                    NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
                                )
                        }
                    }
                } else {
                    sessionReplayLogger.debug("Service is not an instance of ConnectivityManager. Offline mode is not supported")
                    // When the system service is not a ConnectivityManager, the network is treated
                    // as unmetered, so throttling is turned off.
                    isUnmetered = true
                }
            } catch (t: Throwable) {
                sessionReplayLogger.warn("Error checking network connectivity: ${t.message}")
                sessionReplayLogger.warn(t.stackTraceToString())
            }
        }

        // Throttling is on exactly when the network is not known to be unmetered.
        bandwidthThrottler.enabled = !isUnmetered

        // Later connectivity changes go to `UnmeteredChangeHandler` once `startNetworkListener`
        // starts this listener.
        unmeteredNetworkListener =
            UnmeteredNetworkListener(context, sessionReplayLogger).apply {
                this.onChange = UnmeteredChangeHandler(this@SessionReplay, 23)
            }
    }

    /**
     * Attaching the same decor view again does nothing: the listeners built for the repeat call
     * are discarded, because registration happens only when the view has no stored state. The
     * stored state keeps the listener objects so that `replayState.detach` can remove them later.
     */
    fun attachToView(
        decorView: View,
        window: Window,
    ) {
        sessionReplayLogger.debug(AttachMessage(0, decorView))

        // Every pre-draw pass requests a capture. The handler returns true, so the draw goes
        // ahead.
        val onPreDrawListener =
            ViewTreeObserver.OnPreDrawListener { onViewUpdatedHandler() }
        val onGlobalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener { onViewUpdatedHandler() }
        val onTouchEventListener =
            getOnTouchEventListener()

        val stateData =
            AttachedViewState(
                onPreDrawListener,
                onGlobalLayoutListener,
                onTouchEventListener,
                window,
            )

        // Membership in the list and the state map are checked separately, so neither holds a
        // duplicate.
        if (!replayState.decorViews.contains(decorView)) {
            replayState.decorViews.add(decorView)
        }
        if (!replayState.viewStates.containsKey(decorView)) {
            replayState.viewStates[decorView] = stateData
            decorView.viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
            decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
            (SessionReplayUtils.windowCallbacks(window).touchListeners as CopyOnWriteArrayList<OnTouchEventListener>).add(onTouchEventListener)
        }
    }

    /**
     * Runs once from init, in a fixed order: replay id, network listener, config fetch, storage
     * cleanup, housekeeping, the pipeline jobs, then the optional auto start.
     */
    private fun bootstrap() {
        sessionReplayId = getSessionReplayId()

        attachNetworkListener()

        configManager
            .fetchRemoteConfig(context, library, ::onConfigChangedHandler)

        storageCleanup()

        sessionReplayDispatchers.launch(HousekeepingJob(this, null, 2))

        // start the upload pipeline
        uploadPipeline.isRunning = true
        // The pipeline is marked running before its writer and periodic flush jobs are launched.
        val pipelineDispatchers = uploadPipeline.dispatchers
        pipelineDispatchers.launch(PipelineWriteJob(uploadPipeline, null, 15))
        // The periodic flush runs on the pipeline's IO dispatcher, wrapped in a guard job.
        pipelineDispatchers.scope.launch(pipelineDispatchers.io, block = GuardedJob(PeriodicFlushJob(uploadPipeline, null), null, 6))

        if (autoStart) {
            start()
        }
    }

    /**
     * Runs the tree walk on the calling thread. If any root fails, the whole capture is discarded
     * and another is requested. Otherwise the roots are wrapped in one screen-sized node and
     * handed to `processSnapshot` on the background executor.
     */
    fun captureSnapshot() {
        if (!shouldRecord()) {
            return
        }

        // This start time is also the event timestamp and the base for the staleness check in
        // `processSnapshot`.
        val t0 = System.currentTimeMillis()

        val screenDimensions = getScreenDimensions()
        // Only root views passing RootViewFilter.isCapturable are captured. Each one gets its own
        // 10 ms walk.
        val snapshots =
            replayState.decorViews
                .filter { d ->
                    RootViewFilter.isCapturable(d)
                }.map { view ->
                    // walk the view tree within a 10 ms time budget
                    val queue = ArrayDeque<PendingView>()
                    // Each root has its own 10 ms budget, so three capturable roots can take about
                    // 30 ms in total.
                    val start = System.currentTimeMillis()
                    var rootNode: ViewNode? = null
                    try {
                        queue.addLast(PendingView(view, null))
                        // `captureNext` takes nodes from the queue and may add more. The first
                        // node it returns becomes the root of the tree.
                        while (queue.isNotEmpty() && System.currentTimeMillis() - start < 10L) {
                            val node = snapshot.captureNext(queue)
                            if (rootNode == null) {
                                rootNode = node
                            }
                        }

                        // The walk succeeds only if the queue was drained and a root was produced.
                        // A queue that still holds views means the budget ran out.
                        if (queue.isEmpty() && rootNode != null) {
                            Result.success(rootNode)
                        } else if (queue.isNotEmpty()) {
                            Result.failure(SnapshotException("Time limit reached"))
                        } else {
                            Result.failure(SnapshotException("Root node is null"))
                        }
                    } catch (t: Throwable) {
                        Diagnostics.trackError(t, "Snapshot.create")
                        Result.failure(t)
                    }
                }

        // A single failed root discards every root from this pass.
        val err = snapshots.firstOrNull { it.isFailure }
        if (err != null) {
            val t = System.currentTimeMillis() - t0
            sessionReplayLogger.warn(DurationMessage(err, t, 2))
            // The failure is logged with the elapsed time, and a new capture is queued through the
            // debouncer rather than retried at once.
            submitSnapshot()
            return
        }

        val successfulResults = snapshots.mapNotNull { it.getOrNull() }
        successfulResults.forEach {
            it.r = 2
        }

        // The synthetic root always has the `SR_ROOT` tag and the current screen size, and its
        // children are the captured roots in decor-view order.
        val rootElement =
            ViewNode(
                r = 2,
                tag = SR_ROOT,
                w = screenDimensions.x,
                h = screenDimensions.y,
                t = successfulResults.toMutableList(),
            )

        // This duration covers only the walk on the calling thread. Background processing is
        // measured separately in `processSnapshot`.
        val t = System.currentTimeMillis() - t0
        // capture timing statistics, collected only when debug logging is enabled
        if (DebugStats.logger?.isEnabled(LogMode.DEBUG) == true) {
            DebugStats.captureTimeMs += t.toFloat()
            DebugStats.captureCount++
        }
        Diagnostics.trackCaptureMs(t)
        sessionReplayLogger.debug(SnapshotTimingMessage(t, 1))

        // Exceptions inside the task are caught and logged, so a failed snapshot does not surface
        // from the executor.
        backgroundProcessor.submit {
            try {
                processSnapshot(rootElement, t0, screenDimensions)
            } catch (t: Throwable) {
                Diagnostics.trackError(t, "submitSnapshot")
                sessionReplayLogger.error(t, FailureMessage(7, t))
            }
        }
    }

    /**
     * Asks the system whether memory is low and updates `lowMemoryMode`. A missing application or
     * ActivityManager gives UNKNOWN.
     */
    private fun checkMemory() {
        val mi =
            (application.get()?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.let {
                val memoryInfo = ActivityManager.MemoryInfo()
                it.getMemoryInfo(memoryInfo)
                if (memoryInfo.lowMemory) MemoryStatus.LOW else MemoryStatus.OK
            } ?: MemoryStatus.UNKNOWN

        lowMemoryMode =
            when (mi) {
                MemoryStatus.OK -> false
                // UNKNOWN keeps the previous mode, so a lost Application reference neither enters
                // nor leaves low-memory mode.
                MemoryStatus.UNKNOWN -> lowMemoryMode
                MemoryStatus.LOW -> true
            }
    }

    /**
     * Stops the network listener, removes the root-view listener and detaches every decor view
     * before the callbacks are unregistered. Any error is tracked and ends the remaining steps.
     */
    fun detachAllListeners() {
        try {
            stopNetworkListener()
            (RootViewsSpyHolder.spy.value as RootViewsSpy).listeners.remove(onRootViewsChangedListener)

            replayState.decorViews.forEach { replayState.detach(it) }

            application.get()?.unregisterComponentCallbacks(this)
            application.get()?.unregisterActivityLifecycleCallbacks(this)
        } catch (t: Throwable) {
            Diagnostics.trackError(t, "detach all listeners")
        }
    }

    private fun detachFromView(decorView: View) {
        sessionReplayLogger.debug(AttachMessage(1, decorView))

        replayState
            .detach(decorView)
    }

    fun eventToJson(event: BaseReplayEvent): String = gson.toJson(event)

    /**
     * Does nothing when the user has opted out or capture is disabled. Otherwise a FLUSH message
     * is queued from the background executor.
     */
    fun flush() {
        if (!optOut && captureEnabled) {
            backgroundProcessor.submit {
                uploadReplayEvents()
            }
        }
    }

    /**
     * Emits a meta event with the app's package href and the screen size, then the full document.
     * The tree is wrapped in html, head and body elements when transform is on. Clearing the image
     * list first means that every image in this snapshot gets its CSS rule again.
     */
    private fun fullSnapshot(
        viewNodeTree: ViewNode,
        screenSize: Point,
        timestamp: Long,
    ) {
        sessionReplayLogger.debug(FullSnapshotMessage)

        // The meta event takes the next sequence value and the snapshot event the one after, so a
        // counter at 7 gives 8 and 9.
        val metaEvent =
            ReplayEvent(
                4,
                timestamp,
                snapshotSequence.incrementAndGet(),
                mapOf(
                    "href" to "android://${context.packageName}",
                    "width" to screenSize.x,
                    "height" to screenSize.y,
                ),
            )
        sessionReplayLogger.debug(MetaEventMessage(15, this, metaEvent))

        existingImageIdentifiers.clear()
        val images = ArrayList<NodeImage>()
        var node: ReplayNode = viewNodeTree
        val bodyNode = Transformer.toElement(viewNodeTree, images)

        val cssRules = ArrayList<String>()
        // Duplicate images within one tree yield one rule. Two nodes sharing identifier "a"
        // produce a single rule for "a".
        for (image in images) {
            if (!existingImageIdentifiers.contains(image.identifier)) {
                existingImageIdentifiers.add(image.identifier)
                cssRules.add(Transformer.cssRule(image.data, image.identifier))
            }
        }
        val css = cssRules.joinToString("\n")

        if (internalOptions.transform) {
            val textId = NodeIds.next()
            // The style element has the fixed id 1, which `incrementalSnapshot` uses as the parent
            // when it adds CSS rules for new images.
            val style = ElementNode(1, "style", null, listOf(TextNode(css, textId)))
            val headId = NodeIds.next()
            val head = ElementNode(headId, "head", null, listOf(style))
            // The body element has the fixed id 0. Head, html and the style text take ids from
            // `NodeIds`.
            val body = ElementNode(0, "body", null, listOf(bodyNode))
            val htmlId = NodeIds.next()
            node = ElementNode(htmlId, "html", null, listOf(head, body))
        }

        val fullSnapshotEvent =
            ReplayEvent(
                2,
                timestamp,
                snapshotSequence.incrementAndGet(),
                mapOf(
                    "node" to DocumentNode(NodeIds.next(), listOf(node)),
                    "initialOffset" to mapOf("left" to 0, "top" to 0),
                ),
            )

        if (internalOptions.logPayloads && internalOptions.pack) {
            logger?.debug(prettyGson.toJson(fullSnapshotEvent))
        }

        // Enqueueing the events and setting the flag and screen size happen under one lock on
        // `replayState`, so the three change together.
        synchronized(replayState) {
            storeEventsForSession(listOf(metaEvent, fullSnapshotEvent), sessionId)
            replayState.hasFullSnapshot = true
            replayState.screenSize = screenSize
        }
    }

    /**
     * Each read builds a new SupervisorJob on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob().plus(Dispatchers.Main)

    private fun getOnTouchEventListener(): OnTouchEventListener = TouchEventRecorder(this)

    /**
     * Returns the full window bounds on API 30 and later. Older versions use the display's real
     * size, which includes system decorations.
     */
    private fun getScreenDimensions(): Point {
        val point = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            point.x = bounds.width()
            point.y = bounds.height()
            return point
        }
        windowManager.defaultDisplay.getRealSize(point)
        return point
    }

    fun getServerUrl(serverZone: ServerZone): String {
        // An explicitly set server URL always wins. Otherwise the EU zone gets the EU endpoint,
        // and every other zone gets the default endpoint.
        serverUrl?.let { return it }
        if (serverZone == ServerZone.EU) {
            return "https://api-sr.eu.amplitude.com/sessions/v2/track"
        }
        return "https://api-sr.amplitude.com/sessions/v2/track"
    }

    private fun getSessionReplayId(): String = "$deviceId/$sessionId"

    /**
     * Returns an empty map unless `shouldRecord` passes. When it does, the map holds the replay id
     * and the library name mapped to `VERSION`.
     */
    fun getSessionReplayProperties(): Map<String, Any> {
        val props = MapBuilder()
        if (shouldRecord()) {
            props.put(AMPLITUDE_SR_ID, sessionReplayId)
            props.put(LIBRARY, VERSION)
        }
        return props.build()
    }

    /**
     * Diffs the new tree against the last one and emits a single mutation event. Nothing is
     * emitted when the diff is empty. New images get their CSS rule as an added text node under
     * the style element with id 1.
     */
    private fun incrementalSnapshot(
        viewNodeTree: ViewNode,
        timestamp: Long,
    ) {
        // Without a previous tree there is nothing to compare against. `processSnapshot` takes
        // this path only when `lastTree` is set.
        val previousTree = replayState.lastTree ?: return

        val images = ArrayList<NodeImage>()
        sessionReplayLogger.debug(IncrementalSnapshotMessage)

        // Each changed pair holds the new node as its second element, and only that node's
        // attributes are emitted.
        val diff = SessionReplayUtils.diff(listOf(previousTree), listOf(viewNodeTree))
        val addedTrees = diff.added as List<ViewNode>
        val removedTrees = diff.removed as List<ViewNode>
        val updatedTrees = diff.changed as List<Pair<*, ViewNode>>
        if (addedTrees.isEmpty() && removedTrees.isEmpty() && updatedTrees.isEmpty()) {
            sessionReplayLogger.debug(NoChangeMessage)
            return
        }

        val adds =
            addedTrees.map { added ->
                val transformed: ReplayNode =
                    if (internalOptions.transform) {
                        Transformer.toElement(added, images)
                    } else {
                        added
                    }
                // A missing parent value falls back to 0.
                AddedNodeMutation(transformed, added.r ?: 0, added.s)
            }

        val removes = removedTrees.map { RemovedNodeMutation(it.id, it.r) }

        val attributes =
            updatedTrees.map { update ->
                val updated = update.second
                val id = updated.id
                AttributeMutation(Transformer.attributes(updated, images), id)
            }

        // Only identifiers not yet seen since the last full snapshot get a rule, so an image that
        // is already on screen is not sent again.
        val imageAdds = ArrayList<AddedNodeMutation>()
        for (image in images) {
            if (!existingImageIdentifiers.contains(image.identifier)) {
                existingImageIdentifiers.add(image.identifier)
                val id = NodeIds.next()
                imageAdds.add(AddedNodeMutation(TextNode(Transformer.cssRule(image.data, image.identifier), id), 1, null))
            }
        }

        val mutationData = MutationData(adds + imageAdds, removes, attributes)
        // The events are emitted even when `transform` is off and no style element was built.
        val event = ReplayEvent(3, timestamp, snapshotSequence.incrementAndGet(), mutationData)

        if (internalOptions.logPayloads && internalOptions.pack) {
            logger?.debug(prettyGson.toJson(event))
        }

        storeEventsForSession(listOf(event), sessionId)
    }

    /**
     * Zero and negative ids are invalid, and `shouldRecord` refuses to record with them.
     */
    private fun isSessionIdValid(): Boolean = sessionId > 0L

    /**
     * Logs the captured node tree at debug level, one line per node. Depth 0 has no prefix, depth
     * 1 uses "|-- " and depth 2 uses "|  |-- ".
     */
    fun logRRMobileViewNodeHierarchy(rootNode: ViewNode) {
        fun traverseNode(
            node: ViewNode,
            depth: Int,
        ): String {
            var tree = ""

            var indent = ""
            if (depth > 0) {
                for (i in 0 until depth - 1) {
                    indent += "|  "
                }
                indent += "|-- "
            }

            tree += "$indent- ${node.d} (id: ${node.c}, width: ${node.k}, height: ${node.l})\n"

            tree +=
                node.t.joinToString("\n") { child ->
                    traverseNode(child, depth + 1)
                }

            // Trailing newlines are trimmed at each level, so children are joined with exactly one
            // newline.
            return tree.trimEnd('\n')
        }

        val treeString = traverseNode(rootNode, 0)
        sessionReplayLogger.debug(HierarchyMessage(treeString, 4))
    }

    /**
     * Logs the live View tree with its class name, id and visibility. Each level of depth adds one
     * "|  ", so depth 2 is indented by "|  |  ".
     */
    fun logViewHierarchy(rootView: View) {
        fun traverseViewHierarchy(
            view: View,
            depth: Int,
        ): String {
            var tree = ""

            val indent = "|  ".repeat(depth)
            val viewName = "$indent- ${view.javaClass.simpleName} (id: ${view.id}, visible: ${view.visibility == View.VISIBLE})"

            tree += "$viewName\n"

            if (view is ViewGroup) {
                tree +=
                    (0 until view.childCount).joinToString("\n") { index ->
                        val childView = view.getChildAt(index)
                        traverseViewHierarchy(childView, depth + 1)
                    }
            }

            return tree.trimEnd('\n')
        }

        val treeString = traverseViewHierarchy(rootView, 0)
        sessionReplayLogger.debug(HierarchyMessage(treeString, 5))
    }

    /**
     * Applies a new remote config. A change of mask level swaps the privacy config and clears the
     * view cache. A sample rate or capture flag replaces the current value, and any null field is
     * left unchanged.
     */
    fun onConfigChangedHandler(
        oldConfig: SessionReplayConfig,
        newConfig: SessionReplayConfig,
    ) {
        val newPrivacyConfig = newConfig.privacyConfig
        if (newPrivacyConfig != null && oldConfig.privacyConfig?.maskLevel != newPrivacyConfig.maskLevel) {
            // This runs on the same executor as `processSnapshot`, whose post-processing reads
            // `viewCache`.
            backgroundProcessor.submit {
                viewCache.privacyConfig = newPrivacyConfig
                viewCache.cache.evictAll()
            }
        }

        val samplingConfig = newConfig.samplingConfig
        if (samplingConfig != null) {
            // A new sample rate also replaces the sampler, so the next `shouldRecord` call uses
            // it.
            samplingConfig.sampleRate?.let {
                sampleRate = it
                sampler = Sampler(it)
            }
            samplingConfig.captureEnabled?.let {
                captureEnabled = it
            }
        }
    }

    /**
     * Shared by the pre-draw and layout listeners. It always returns true, so pre-draw never
     * cancels a draw.
     */
    private fun onViewUpdatedHandler(): Boolean {
        submitSnapshot()
        return true
    }

    /**
     * Walks the whole tree depth first and, for each node, stores the result of reading through
     * `viewCache`.
     */
    private fun postProcessSnapshot(viewNodeTree: ViewNode) {
        viewNodeTree.y = viewNodeTree.z.a?.read(viewCache, sessionReplayLogger)
        viewNodeTree.t.forEach { child ->
            postProcessSnapshot(child)
        }
    }

    /**
     * Runs on the background executor. It drops stale captures, post-processes the tree and
     * chooses a full or an incremental snapshot, then stores this tree as the base for the next
     * diff.
     */
    private fun processSnapshot(
        viewNodeTree: ViewNode,
        timestamp: Long,
        screenSize: Point,
    ) {
        val delay = System.currentTimeMillis() - timestamp
        sessionReplayLogger.debug(SnapshotTimingMessage(delay, 2))
        // A capture started at 1000 ms and processed at 1600 ms has a delay of 600, so it is
        // dropped. `lastTree` then stays on the older tree.
        if (delay > 500L) {
            sessionReplayLogger.debug(SnapshotTimingMessage(delay, 3))
            return
        }

        postProcessSnapshot(viewNodeTree)

        // node statistics, collected only when debug logging is enabled
        if (DebugStats.logger?.isEnabled(LogMode.DEBUG) == true) {
            DebugStats.countNodes(viewNodeTree)
            // The slowest-view report is logged every 50 snapshots, listing at most 5 entries.
            if (++DebugStats.snapshotCount % 50 == 0) {
                val entries = DebugStats.nodeStats.values.sortedWith(NodeStatsComparator(10))
                DebugStats.logger?.debug(SlowestViewsMessage)
                for (i in 0 until minOf(5, entries.size)) {
                    val entry = entries[i]
                    val average = 0L / entry.count
                    DebugStats.logger?.debug(DurationMessage(entry, average, 1))
                }
            }
        }

        // A full snapshot is needed when there is no previous tree, no full snapshot yet, or a new
        // screen size. Rotating from 1080x2400 to 2400x1080 fails the size check.
        if (replayState.lastTree != null && replayState.hasFullSnapshot && replayState.screenSize == screenSize) {
            incrementalSnapshot(viewNodeTree, timestamp)
        } else {
            fullSnapshot(viewNodeTree, screenSize, timestamp)
        }
        // This is updated after both paths, including an incremental pass that found no changes.
        replayState.lastTree = viewNodeTree
    }

    /**
     * Attaches to the window that owns the new root view. If the view has never been attached to a
     * window, attachment waits until the decor view exists.
     */
    private fun rootViewAdded(view: View) {
        val window = WindowLookup.windowOf(view) ?: return

        // A decor view that already exists is handled at once. Otherwise a waiter is registered on
        // the window's callbacks to run `onDecorViewReady` later.
        if (ViewInternals.windowAttachCount(view) == 0) {
            val onDecorViewReady = AttachToDecorView(0, this, window)
            val decorView = window.peekDecorView()
            if (decorView != null) {
                onDecorViewReady.invoke(decorView)
                return
            }
            val callbacks = SessionReplayUtils.windowCallbacks(window)
            (callbacks.decorViewListeners as CopyOnWriteArrayList<Any>).add(DecorViewWaiter(callbacks, window, onDecorViewReady))
            return
        }

        // The view has been attached before, so the decor view is attached directly if it exists.
        window.peekDecorView()?.let { decorView ->
            attachToView(decorView, window)
        }
    }

    /**
     * Detaches the decor view of the window that owned the removed root. Nothing happens if no
     * window or decor view is found.
     */
    private fun rootViewRemoved(view: View) {
        WindowLookup.windowOf(view)?.peekDecorView()?.let { decorView ->
            detachFromView(decorView)
        }
    }

    /**
     * The lifecycle callbacks are empty. Registering them in `attachAllListeners` has no effect
     * beyond these no-ops.
     */
    override fun onActivityCreated(
        p0: Activity,
        p1: Bundle?,
    ) {
    }

    override fun onActivityDestroyed(p0: Activity) {
    }

    override fun onActivityPaused(p0: Activity) {
    }

    override fun onActivityResumed(p0: Activity) {
    }

    override fun onActivitySaveInstanceState(
        p0: Activity,
        p1: Bundle,
    ) {
    }

    override fun onActivityStarted(p0: Activity) {
    }

    override fun onActivityStopped(p0: Activity) {
    }

    override fun onConfigurationChanged(p0: Configuration) {
    }

    override fun onLowMemory() {
    }

    /**
     * Only levels at or above TRIM_MEMORY_RUNNING_CRITICAL trigger a check.
     * TRIM_MEMORY_RUNNING_LOW is ignored, and TRIM_MEMORY_COMPLETE proceeds.
     */
    override fun onTrimMemory(level: Int) {
        if (lowMemoryMode || level < ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            return
        }

        checkMemory()

        // Entering low-memory mode clears the view cache on the background executor and stops
        // recording until a later session change rechecks memory.
        if (lowMemoryMode) {
            sessionReplayLogger.info(EnteringLowMemoryMessage)
            backgroundProcessor.submit {
                viewCache.cache.evictAll()
            }
        }
    }

    fun setServerUrl(serverUrl: String) {
        this.serverUrl = serverUrl
    }

    /**
     * Checks the gates in a fixed order and logs the first reason for not recording. The order is:
     * started, not low on memory, capture enabled, not opted out, a positive session id, then
     * sampling for this session id.
     */
    fun shouldRecord(): Boolean {
        if (!isStarted) {
            sessionReplayLogger.debug(NotRecordingMessage(this, 6))
            return false
        }

        if (lowMemoryMode) {
            sessionReplayLogger.debug(NotRecordingMessage(this, 0))
            return false
        }

        if (!captureEnabled) {
            sessionReplayLogger.debug(NotRecordingMessage(this, 1))
            return false
        }

        // The opt-out reason is logged only when the session id is valid, so an opted-out user
        // with id 0 returns false without a message.
        if (optOut) {
            if (isSessionIdValid()) {
                sessionReplayLogger.debug(NotRecordingMessage(this, 2))
            }

            return false
        }

        if (!isSessionIdValid()) {
            sessionReplayLogger.warn(InvalidSessionIdMessage)
            return false
        }

        // The sampling decision depends only on the session id and the current sampler.
        return sampler.isSampled(sessionId)
            .also {
                if (!it) {
                    sessionReplayLogger.debug(NotRecordingMessage(this, 3))
                }
            }
    }

    /**
     * Listeners are detached first so that no new captures start. Then the upload job and message
     * channel are cancelled, the pipeline is marked stopped, the cache's handler thread is quit
     * and this scope is cancelled.
     */
    fun shutdown() {
        sessionReplayLogger.logger?.debug("shutdown")

        detachAllListeners()

        uploadPipeline.uploadJob.cancel(null)
        uploadPipeline.messages.cancel(null)
        uploadPipeline.isRunning = false

        // `quitSafely` lets messages already due run before the thread's looper stops.
        viewCache.handlerThread.quitSafely()

        cancel(null)
    }

    /**
     * `Main.immediate` runs the start job without redispatch when called on the main thread.
     */
    fun start() {
        launch(Dispatchers.Main.immediate, block = StartStopJob(this, null, 0))
    }

    fun stop() {
        launch(Dispatchers.Main.immediate, block = StartStopJob(this, null, 1))
    }

    /**
     * `trySend` never suspends, so this can be called from the executor and other non-coroutine
     * threads. Each event becomes its own WRITE message, in list order.
     */
    fun storeEventsForSession(
        events: List<BaseReplayEvent>,
        sessionId: Long,
    ) {
        events.forEach {
            uploadPipeline.messages.trySend(PipelineMessage(PipelineAction.WRITE, it))
        }
    }

    /**
     * The recording check runs on the calling thread. The session id is read later, when the task
     * runs on the executor.
     */
    fun storeEventsForSessionInBackgroundQueue(events: List<BaseReplayEvent>) {
        if (shouldRecord()) {
            backgroundProcessor.submit {
                storeEventsForSession(events, sessionId)
            }
        }
    }

    /**
     * Requires `unmeteredNetworkListener` to be set by `attachNetworkListener`. Errors from
     * `start` are only logged.
     */
    private fun startNetworkListener() {
        val listener = unmeteredNetworkListener
        try {
            listener.start()
        } catch (t: Throwable) {
            listener.logger.warn("Error starting network listener: ${t.message}")
        }
    }

    private fun stopNetworkListener() {
        // The lateinit check lets detachment run even when the listener was never created.
        if (!::unmeteredNetworkListener.isInitialized) {
            return
        }
        val listener = unmeteredNetworkListener
        try {
            // The IllegalArgumentException that `unregisterNetworkCallback` throws for an
            // unregistered callback is ignored without logging, as is IllegalStateException.
            val connectivityManager = listener.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            listener.networkCallback?.let { callback ->
                connectivityManager.unregisterNetworkCallback(callback)
            }
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalStateException) {
        } catch (t: Throwable) {
            listener.logger.warn("Error stopping network listener: ${t.message}")
        }
    }

    private fun storageCleanup() {
        sessionReplayDispatchers.launch(
            HousekeepingJob(this, null, 0),
        )
    }

    /**
     * Capture requests go through the debouncer's task channel. `trySend` does not block the draw
     * or layout callback that calls this.
     */
    private fun submitSnapshot() {
        val task: () -> Unit = { captureSnapshot() }
        debouncer.tasks.trySend(task)
    }

    /**
     * `trySend` does not suspend, and the send result is not checked. Exceptions are tracked and
     * logged.
     */
    private fun uploadReplayEvents() {
        try {
            uploadPipeline.messages.trySend(PipelineMessage(PipelineAction.FLUSH, null))
        } catch (t: Throwable) {
            Diagnostics.trackError(t, "uploadReplayEvents")
            sessionReplayLogger.error(t, FailureMessage(2, t))
        }
    }

    /**
     * Launched on the Default dispatcher from init, so the housekeeping job does not block
     * construction.
     */
    private fun warmUpReflectionUtils() {
        launch(Dispatchers.Default, block = HousekeepingJob(this, null, 1))
    }

    companion object {
        const val SR_ROOT = "sr_root"
        const val VERSION = "0.20.14"
        const val LIBRARY = "session-replay-android"
        const val AMPLITUDE_SR_ID = "[Amplitude] Session Replay ID"
        const val DEBOUNCER_DELAY_MS = 100L

        /**
         * Each helper overwrites the view's tag, replacing any tag the app had set.
         */
        fun block(view: View) {
            view.tag = "amp-block"
        }

        fun mask(view: View) {
            view.tag = "amp-mask"
        }

        fun unmask(view: View) {
            view.tag = "amp-unmask"
        }
    }
}
