/*
 * Runs an audiobook playback service on Media3: it owns the player and the MediaLibrarySession,
 * forwards library browsing to an injected delegate, and turns controller requests into playback.
 * onSetMediaItems, onPlaybackResumption and onCustomCommand launch coroutines on serviceContext
 * and return futures that those coroutines complete. The Player.Listener callbacks save the
 * current chapter, advance to the next queued book when one ends, and reset per-session state once
 * the playlist is empty. sourceTracker is shared by several callbacks: it is filled on connect or
 * by a media button and consumed by onPlayWhenReadyChanged for analytics. A keep-alive
 * self-binding is set up in ensureKeepAlive, pushed back on every bind and unbind, and released by
 * handleStartIntent or stopServiceNow.
 */
package feature.book_playback

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.miretra.books.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.AudioSourceBuilder
import unnamed.AudioSourceDefaults
import unnamed.BookIds
import unnamed.BookInfo
import unnamed.BookInfoMapper
import unnamed.BookLoadCoroutine
import unnamed.BookPlaybackStartCoroutine
import unnamed.BookRepositoryContract as BookRepository
import androidx.media3.session.MediaLibraryService.LibraryParams
import unnamed.ChapterEntry
import androidx.media3.session.SessionResult
import unnamed.ConfigFlagReader
import unnamed.RemoteConfig as ConfigProvider
import androidx.media3.session.MediaSession.ConnectionResult.AcceptedResultBuilder
import unnamed.ConnectionSettings
import unnamed.ContentSettings
import unnamed.CoroutineErrors
import unnamed.CoroutineLauncher
import unnamed.CoroutineUtils
import androidx.media3.session.SessionCommand
import unnamed.DeepLinkFlag
import unnamed.ForegroundStarter as ExecutorUtils
import unnamed.FlowHelpers
import androidx.media3.session.MediaSession.ControllerInfo
import unnamed.ImageRequestLoader
import unnamed.Injection
import kotlinx.coroutines.Job
import unnamed.KeepAliveFlag
import unnamed.inProgressBookId
import unnamed.lastBookFlow
import unnamed.markFinished
import unnamed.LazyFactory
import unnamed.LibraryRepository
import unnamed.LibrarySessionCallback
import com.google.common.util.concurrent.ListenableFuture
import androidx.media3.common.MediaItem.Builder as MediaItemBuilder
import androidx.media3.common.MediaMetadata.Builder as MediaMetadataBuilder
import unnamed.NotificationChannels
import com.google.common.util.concurrent.SettableFuture
import androidx.media3.common.MediaItem
import unnamed.PlaybackNotificationBuilder
import unnamed.PlaybackResumptionCoroutine
import unnamed.PlaybackStartContext
import unnamed.PlaybackStats
import androidx.media3.common.Player
import unnamed.PlayerEventBus
import unnamed.PlayerStateHolder
import unnamed.ProgressRepository
import unnamed.ProgressRepositoryImpl
import unnamed.QueueStore
import unnamed.QueueStoreImpl
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import unnamed.KeepAliveBinding as ReflectionHelper
import unnamed.ResumptionItems
import unnamed.ResumptionItemsCoroutine
import unnamed.SaveChapterCoroutine
import unnamed.ScopeFactory
import unnamed.ServiceCallback
import unnamed.ServiceLazyInit
import unnamed.ServiceListener
import unnamed.ServiceTask
import unnamed.SessionEventsListener
import unnamed.SessionManager
import unnamed.SessionMonitor
import unnamed.SessionRepository
import unnamed.SourceTracker
import unnamed.SummaryEvent
import unnamed.SuspendTask
import unnamed.SyncManager
import unnamed.UsageLimiter
import unnamed.UserSettings

/**
 * The service is its own player listener and session callback; browse, search and subscription
 * callbacks go to the injected delegate, and playback callbacks are handled here.
 */
class BookPlaybackService : MediaLibraryService(), Player.Listener, LibrarySessionCallback {

    /**
     * The injected values are lazy holders; the typed getters below cast them on each read.
     */
    private val delegateLazy = Injection.inject(LibrarySessionCallback::class.java)
    private val libraryRepository = Injection.inject(LibraryRepository::class.java)
    private val eventBus = Injection.inject(PlayerEventBus::class.java)
    /**
     * Lazily reads KeepAliveFlag from remote config; ensureKeepAlive binds the service to itself
     * only when this is true.
     */
    private val keepAliveEnabled = LazyFactory.create(
        ConfigFlagReader(Injection.inject(ConfigProvider::class.java).value as ConfigProvider, KeepAliveFlag::class, 1)
    )
    private val mediaSessionHolder = LazyFactory.create(ServiceLazyInit(this, 0))
    private val queueStoreLazy = Injection.inject(QueueStore::class.java)
    private val storage = Injection.inject(BookRepository::class.java)
    /**
     * Read as a nullable AudioManager in onIsPlayingChanged, so a missing value only skips the
     * volume step.
     */
    private val audioManagerHolder = LazyFactory.create(ServiceLazyInit(this, 1))
    private val channelFactory = Injection.inject(SessionManager::class.java)
    private val sessionManager = Injection.inject(SessionRepository::class.java)
    private val configProvider = Injection.inject(ConfigProvider::class.java)
    /**
     * Lazily reads DeepLinkFlag; buildContentIntent opens the book deep link only when this is
     * true, and opens the launcher activity otherwise.
     */
    private val deepLinkEnabled = LazyFactory.create(
        ConfigFlagReader(configProvider.value as ConfigProvider, DeepLinkFlag::class, 2)
    )
    private val progressRepositoryLazy = Injection.inject(ProgressRepository::class.java)
    private val contentSettings = Injection.inject(ContentSettings::class.java)
    private val syncManager = Injection.inject(SyncManager::class.java)
    private val userSettings = Injection.inject(UserSettings::class.java)
    private val usageLimiter = Injection.inject(UsageLimiter::class.java)
    /**
     * This is the bus used to emit PlayerStateHolder events when a book ends or is finished
     * through END_SESSION.
     */
    private val playerEventBus = Injection.inject(PlayerEventBus::class.java)
    private val statsLazy = Injection.inject(PlaybackStats::class.java)
    private val sourceTrackerLazy = Injection.inject(SourceTracker::class.java)
    private val sessionEventsListener = SessionEventsListener(this)
    private val playerLazy = LazyFactory.create(ServiceLazyInit(this, 2))
    /**
     * Cast to ImageRequestLoader to decode the large icon for the foreground notification.
     */
    private val bitmapLoader = LazyFactory.create(ServiceLazyInit(this, 3))
    /**
     * The one session handed to every controller by onGetSession and released in onDestroy.
     */
    private val sessionLazy = LazyFactory.create(ServiceLazyInit(this, 4))
    /**
     * Cast to SessionMonitor, started in onCreate and stopped in onDestroy.
     */
    private val sessionLifecycle = LazyFactory.create(ServiceLazyInit(this, 5))
    private val serviceCallback = ServiceCallback(this, 0)

    /**
     * The pending fields and startContext belong to one playback session; onEvents nulls all of
     * them when the playlist empties.
     */
    var pendingItem: Pair<*, *>? = null
    var pendingRequest: Pair<*, *>? = null
    var pendingSession: Pair<*, *>? = null
    var startContext: PlaybackStartContext? = null
    /**
     * Gates the reset in onEvents, which runs only while this is true and then sets it back to
     * false.
     */
    var isSessionActive = false
    /**
     * While true, a finished book does not auto-advance and playback resumption is refused.
     */
    var playbackLocked = false
    /**
     * Holds the job that loads the next queued book, so stopPlayback can cancel it before it
     * starts playback again.
     */
    var nextBookJob: Job? = null

    /** The service's coroutines run on the main thread until it is destroyed. */
    private val serviceContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    /**
     * Every getter resolves its lazy on first use, so injection happens when a callback first
     * needs the value, not at construction.
     */
    val delegate: LibrarySessionCallback
        get() = delegateLazy.value as LibrarySessionCallback

    val progressRepository: ProgressRepository
        get() = progressRepositoryLazy.value as ProgressRepository

    val session: MediaLibrarySession
        get() = sessionLazy.value as MediaLibrarySession

    val stats: PlaybackStats
        get() = statsLazy.value as PlaybackStats

    val queueStore: QueueStore
        get() = queueStoreLazy.value as QueueStore

    val player: Player
        get() = playerLazy.value as Player

    val sourceTracker: SourceTracker
        get() = sourceTrackerLazy.value as SourceTracker

    companion object {
        /**
         * Uses the Media3 default id; onCreate sets the same id on the media notification
         * provider.
         */
        const val NOTIFICATION_ID = DefaultMediaNotificationProvider.DEFAULT_NOTIFICATION_ID

        /** Builds one playable item per chapter, preferring the audio that matches [variantKey]. */
        @JvmStatic
        fun buildChapterItems(
            book: BookInfo,
            list: List<ChapterEntry>,
            variantKey: String,
        ): ArrayList<MediaItem> {
            // The cover is parsed once, and that single Uri becomes the artwork of every chapter
            // item.
            val source = book.cover
            val bookId = book.id
            val uri = Uri.parse(source)
            // The result is presized to the chapter count; an empty chapter list gives an empty
            // list.
            return list.mapIndexedTo(ArrayList(list.size)) { index, chapter ->
                val item = chapter.audios().firstOrNull { it.variantKey() == variantKey } ?: chapter.audios().first()
                MediaItemBuilder().apply {
                    // Media ids and track numbers are 1-based: book "b7", chapter index 0 and
                    // audio "a3" give "b7_1_a3" and track 1.
                    setMediaId("${bookId}_${index + 1}_${item.id()}")
                    setUri(item.audioUrl())
                    setRequestMetadata(AudioSourceBuilder(AudioSourceDefaults.get(), 21).build())
                    setMediaMetadata(
                        MediaMetadataBuilder().apply {
                            setMediaType(2)
                            setIsBrowsable(false)
                            setIsPlayable(true)
                            setTitle(chapter.title())
                            setArtist(book.author)
                            setAlbumTitle(book.title)
                            setSubtitle(item.variantKey())
                            setArtworkUri(uri)
                            // The 1000L operand keeps the multiplication in Long arithmetic, so a
                            // 3600-second audio gives 3,600,000 ms.
                            setDurationMs(item.durationSeconds() * 1000L)
                            setTrackNumber(index + 1)
                            setTotalTrackCount(list.size)
                            setExtras(
                                Bundle().apply {
                                    // The same extras key is written by loadResumptionItems, so
                                    // items from both paths carry the book id.
                                    putString("EXTRAS_BOOK_ID", bookId)
                                }
                            )
                        }.build()
                    )
                }.build()
            }
        }

        /** Postpones the release of the keep-alive binding while it is held. */
        @JvmStatic
        fun rescheduleIdleStop() {
            // With nothing bound there is no idle stop to schedule.
            if (ReflectionHelper.boundContext() == null) return
            // The callback is removed before it is posted again, so at most one stop is pending,
            // and it fires 30 seconds after the latest call.
            ReflectionHelper.handler().removeCallbacks(ReflectionHelper.stopRunnable())
            ReflectionHelper.handler().postDelayed(ReflectionHelper.stopRunnable(), 30_000L)
        }
    }

    /**
     * Index defaults to the player's current item; an explicit index lets callers save a chapter
     * other than the playing one.
     */
    fun saveCurrentChapter(
        index: Int = player.currentMediaItemIndex,
        chapterPosition: Int? = null,
    ) {
        // Without a current book id there is nothing to save; an index of -1 is skipped as well.
        val bookId = BookIds.currentBookId(player) ?: return
        if (index == -1) return
        // The save runs on the service scope, so it is cancelled if the service is destroyed
        // first.
        CoroutineLauncher.launch(
            ScopeFactory.scopeOf(serviceContext),
            null,
            null,
            SaveChapterCoroutine(index, null, this, chapterPosition, bookId),
            3,
        )
    }

    override fun onEvents(
        player: Player,
        events: Player.Events,
    ) {
        // The playlist was cleared while idle: reset all per-session state.
        val isPlaylistFinished = isSessionActive &&
            (events.contains(4) || events.contains(0)) &&
            player.playbackState == 1 &&
            player.mediaItemCount == 0

        // Every reset below runs only once per session, because isSessionActive is cleared first.
        if (isPlaylistFinished) {
            this.pendingItem = null
            this.pendingRequest = null
            this.pendingSession = null
            this.startContext = null
            this.isSessionActive = false

            // Analytics bookkeeping is wiped, so the next session starts with no known books,
            // chapters, milestones or pending resume skip.
            val stats = stats
            stats.books.clear()
            stats.chapters.clear()
            stats.reportedMilestones.clear()
            stats.lastReport = null
            stats.skipNextResume = false

            // Background queue work is cancelled before the id lists are emptied, so a running
            // load cannot refill them afterwards.
            val queue = queueStore as QueueStoreImpl
            queue.loadJob?.cancel(null)
            queue.loadJob = null
            queue.syncJob?.cancel(null)
            queue.syncJob = null
            val inProgressIds = queue.inProgressIds
            // Each loop retries the compare-and-set until it replaces the value it read, which
            // empties the list even if another writer changes it at the same moment.
            while (!inProgressIds.compareAndSet(inProgressIds.value, emptyList())) {}
            val queueIds = queue.queueIds
            while (!queueIds.compareAndSet(queueIds.value, emptyList())) {}
            val savedIds = queue.savedIds
            while (!savedIds.compareAndSet(savedIds.value, emptyList())) {}
            val downloadedIds = queue.downloadedIds
            while (!downloadedIds.compareAndSet(downloadedIds.value, emptyList())) {}
            val recentIds = queue.recentIds
            while (!recentIds.compareAndSet(recentIds.value, emptyList())) {}
            val historyIds = queue.historyIds
            while (!historyIds.compareAndSet(historyIds.value, emptyList())) {}
            val finishedIds = queue.finishedIds
            while (!finishedIds.compareAndSet(finishedIds.value, emptyList())) {}
            val hiddenIds = queue.hiddenIds
            while (!hiddenIds.compareAndSet(hiddenIds.value, emptyList())) {}

            // Stop unless a controller other than the media notification is still connected.
            val controllers = session.connectedControllers
            // A single connected controller that is not the media notification keeps the service
            // alive; with no controllers, or only the notification, the loop ends and the service
            // stops.
            for (controller in controllers) {
                if (!session.isMediaNotificationController(controller)) return
            }
            stopServiceNow()
        }
    }

    /**
     * Cancels the delayed keep-alive stop and runs it right away, so the self-binding is released
     * before stopSelf.
     */
    fun stopServiceNow() {
        val handler = ReflectionHelper.handler()
        handler.removeCallbacks(ReflectionHelper.stopRunnable())
        ReflectionHelper.stopRunnable().run()
        stopSelf()
    }

    /**
     * The checks run in order: Auto or automotive first, then the media notification, then the
     * package name. This app's own package and unknown packages give null, so they record no
     * source.
     */
    fun resolveControllerSource(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
    ): String? {
        if (librarySession.isAutoCompanionController(controller) || librarySession.isAutomotiveController(controller)) {
            return "android_auto"
        }
        if (librarySession.isMediaNotificationController(controller)) return "media_notification"

        val packageName = controller.packageName
        return when {
            packageName == getPackageName() -> null
            packageName == "com.google.android.wearable.app" -> "wear"
            packageName == "com.google.android.googlequicksearchbox" -> "assistant"
            else -> null
        }
    }

    /**
     * The channel is created only when it is missing, so repeated calls are cheap and keep any
     * changes made to an existing channel.
     */
    fun showPlaybackNotification(
        uri: Uri?,
        author: String?,
        bookTitle: String?,
    ) {
        val nm = getSystemService(NotificationManager::class.java)
        if (nm != null) {
            val name = getString(R.string.book_playback_notification_channel_name)
            if (nm.getNotificationChannel("book_playback_channel") == null) {
                NotificationChannels.create(nm, "book_playback_channel", name)
            }
        }

        // The title falls back in order: the second argument, the current item title, then the
        // channel name string.
        val contentTitle: CharSequence = author
            ?: player.mediaMetadata.title
            ?: getString(R.string.book_playback_notification_channel_name)
        // The third argument, if given, becomes the content text; otherwise the current item's
        // artist is used.
        val displayAuthor: CharSequence? = bookTitle ?: player.mediaMetadata.artist
        // Artwork falls back to the current item's artwork Uri; with neither, the notification has
        // no large icon.
        val imageResId = uri ?: player.mediaMetadata.artworkUri
        val currentBitmap: Bitmap? = if (imageResId != null) {
            (bitmapLoader.value as ImageRequestLoader).decodeBitmap(imageResId)
        } else {
            null
        }

        val notification: Notification = PlaybackNotificationBuilder(this, "book_playback_channel").apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(contentTitle)
            if (displayAuthor != null) setContentText(displayAuthor)
            if (currentBitmap != null) setLargeIcon(currentBitmap)
            setOngoing()
            setSilent()
            setOnlyAlertOnce()
            setLowPriority()
            setContentIntent(buildContentIntent())
        }.build()

        // A refused foreground start on Android 12 and later stops the service instead of
        // crashing; every other exception, and any exception on older versions, is rethrown.
        try {
            ExecutorUtils.startForeground(this, notification)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !CoroutineErrors.isForegroundStartNotAllowed(e)) {
                throw e
            }
            stopServiceNow()
        }
    }

    /**
     * Browse, search and subscription callbacks are forwarded unchanged to the injected delegate.
     */
    override fun onSubscribe(
        params: LibraryParams,
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        parentId: String,
    ) = delegate.onSubscribe(
        params,
        librarySession,
        controller,
        parentId,
    )

    override fun onGetLibraryRoot(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        params: LibraryParams,
    ) = delegate.onGetLibraryRoot(
        librarySession,
        controller,
        params,
    )

    override fun onSearch(
        params: LibraryParams,
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        query: String,
    ) = delegate.onSearch(
        params,
        librarySession,
        controller,
        query,
    )

    /**
     * A controller with no known source records nothing. The first resolved source wins until
     * onPlayWhenReadyChanged consumes it.
     */
    override fun onPostConnect(librarySession: MediaLibrarySession, controller: ControllerInfo) {
        val sourceString = resolveControllerSource(librarySession, controller) ?: return
        val tracker = sourceTracker
        if (tracker.source == null) {
            tracker.source = sourceString
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // A missing AudioManager skips the check.
        val audioManager = audioManagerHolder.value as AudioManager?
        // Shows the volume UI when playback starts while the stream is muted.
        if (audioManager != null && isPlaying && audioManager.getStreamVolume(3) == 0) {
            audioManager.setStreamVolume(
                3,
                0,
                1,
            )
        }
    }

    /**
     * A media button always overrides the recorded source, unlike onPostConnect, which only fills
     * an empty one.
     */
    override fun onMediaButtonEvent(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        intent: Intent,
    ) {
        sourceTracker.source = "headset"
    }

    override fun onGetItem(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        mediaId: String,
    ) = delegate.onGetItem(
        librarySession,
        controller,
        mediaId,
    )

    override fun onGetChildren(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams,
    ) = delegate.onGetChildren(
        librarySession,
        controller,
        parentId,
        page,
        pageSize,
        params,
    )

    /**
     * Every controller gets the same lazily created session.
     */
    override fun onGetSession(controller: ControllerInfo): MediaLibrarySession = session

    /**
     * Uses the same rule as showPlaybackNotification: a refused foreground start stops the
     * service, and other errors are rethrown.
     */
    override fun onUpdateNotification(librarySession: MediaSession, startInForegroundRequired: Boolean) {
        try {
            super.onUpdateNotification(librarySession, startInForegroundRequired)
        } catch (error: Exception) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !CoroutineErrors.isForegroundStartNotAllowed(error)) {
                throw error
            }
            stopServiceNow()
        }
    }

    /**
     * Only the first requested item decides the book; startIndex, startPositionMs and the full
     * list go to BookPlaybackStartCoroutine, which completes the returned future.
     */
    override fun onSetMediaItems(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<*> {
        // An empty request gets the unsupported result at once.
        val item = mediaItems.firstOrNull() ?: return CoroutineUtils.unsupportedResult()
        var bookId = BookIds.bookIdOf(item)
        if (bookId == null) {
            val mediaId = item.mediaId
            // Because && binds tighter than ||, the raw media id is accepted only if it is
            // non-blank and the controller is Auto or automotive. A phone controller sending "b7"
            // with no book id gets the unsupported result.
            bookId = if (mediaId.isBlank() ||
                !librarySession.isAutoCompanionController(controller) && !librarySession.isAutomotiveController(controller)
            ) {
                null
            } else {
                mediaId
            }
            if (bookId == null) return CoroutineUtils.unsupportedResult()
        }

        // The notification is posted before the load starts, so the service is already in the
        // foreground while the book is resolved.
        showPlaybackNotification(null, null, null)

        val result = SettableFuture.create<Any?>()
        CoroutineLauncher.launch(
            ScopeFactory.scopeOf(serviceContext),
            null,
            null,
            BookPlaybackStartCoroutine(
                this,
                bookId,
                item,
                startIndex,
                startPositionMs,
                librarySession,
                controller,
                result,
                mediaItems,
                null,
            ),
            3,
        )
        return result
    }

    /**
     * Changes with reasons 2, 3 or 5 are ignored entirely and leave the recorded source in place.
     */
    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
        if (reason != 2 && reason != 3 && reason != 5) {
            val tracker = sourceTracker
            val source = tracker.source
            // The source is cleared as soon as it is read, so it is attributed to one play or
            // pause change only.
            tracker.source = null
            val id = BookIds.currentBookId(player)
            if (id != null) {
                if (playWhenReady) {
                    val stats = stats
                    // A set skipNextResume suppresses exactly one play event and is then reset.
                    if (stats.skipNextResume) {
                        stats.skipNextResume = false
                        return
                    }
                    // Books not registered in stats.books produce no event; play events are sent
                    // with 2 and pause events with 1.
                    val sourceBlock = stats.books[id] ?: return
                    stats.analytics.track(
                        SummaryEvent(
                            stats.eventContext,
                            sourceBlock,
                            stats.progressOf(id),
                            stats.chapters[id],
                            source,
                            2,
                        ),
                    )
                } else {
                    val stats = stats
                    val sourceBlock = stats.books[id] ?: return
                    stats.analytics.track(
                        SummaryEvent(
                            stats.eventContext,
                            sourceBlock,
                            stats.progressOf(id),
                            stats.chapters[id],
                            source,
                            1,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The session activity is rebuilt on each transition, so tapping the session UI opens the book
     * now playing.
     */
    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
    ) {
        buildContentIntent()?.let { intent ->
            session.setSessionActivity(intent)
        }
    }

    /**
     * Any exception while building the intent, or a missing launcher intent, results in null, and
     * callers then skip setting it.
     */
    fun buildContentIntent(): PendingIntent? {
        val intent = runCatching {
            val bookId = BookIds.currentBookId(player)
            if (bookId != null && (deepLinkEnabled.value as Boolean)) {
                Intent("android.intent.action.VIEW", Uri.parse("exampleapp://bookReader/$bookId")).apply {
                    setPackage(packageName)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            } else {
                packageManager.getLaunchIntentForPackage(packageName)?.apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }
            }
        }.getOrNull() ?: return null

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one slot for matching intents;
        // FLAG_IMMUTABLE lets the system fill in nothing.
        return PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    override fun onBind(intent: Intent?): IBinder? {
        // The keep-alive binding gets a null binder and does not delay the idle stop; every other
        // bind pushes the stop back 30 seconds.
        if (intent?.action == "feature.book_playback.KEEP_ALIVE") {
            return null
        }
        rescheduleIdleStop()
        return super.onBind(intent)
    }

    /**
     * ensureKeepAlive calls super.onCreate itself, so it must run before the rest of the setup
     * here.
     */
    override fun onCreate() {
        ensureKeepAlive()
        (sessionLifecycle.value as SessionMonitor).start()

        CoroutineLauncher.launch(
            ScopeFactory.scopeOf(serviceContext),
            null,
            null,
            ServiceTask(this, null, 24),
            3,
        )

        // The media notification shares the channel of the notification that starts the service.
        val notificationProvider = DefaultMediaNotificationProvider.Builder(this)
            .setChannelId("book_playback_channel")
            .setChannelName(R.string.book_playback_notification_channel_name)
            .setNotificationId(NOTIFICATION_ID)
            .build()
        notificationProvider.setSmallIcon(R.drawable.ic_notification)
        // The provider must be set here, before the session posts its first media notification.
        setMediaNotificationProvider(notificationProvider)

        val listener = ServiceListener(this)
        setListener(listener)
    }

    /**
     * Cancelling serviceContext at the end stops every coroutine these callbacks launched, after
     * the player and session are released.
     */
    override fun onDestroy() {
        (sessionLifecycle.value as SessionMonitor).stop()
        player.release()
        session.release()
        serviceContext.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // A null intent means the system restarted the service after it was killed, because
        // START_STICKY is returned; with nothing to play, the restart stops the service.
        if (intent == null) {
            stopServiceNow()
            return Service.START_NOT_STICKY
        }
        // In state 1 no media notification may be showing yet, so a foreground notification is
        // posted before the start is handled.
        if (player.playbackState == 1) {
            showPlaybackNotification(null, null, null)
        }
        return handleStartIntent(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Removing the app's task always ends the service, whatever is playing.
        stopServiceNow()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Returning false for the keep-alive binding asks for no onRebind; other unbinds push back
        // the idle stop.
        if (intent?.action == "feature.book_playback.KEEP_ALIVE") {
            return false
        }
        rescheduleIdleStop()
        return super.onUnbind(intent)
    }

    override fun onGetSearchResult(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        query: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams,
    ) = delegate.onGetSearchResult(
        librarySession,
        controller,
        query,
        page,
        pageSize,
        params,
    )

    override fun onUnsubscribe(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        parentId: String,
    ) = delegate.onUnsubscribe(
        librarySession,
        controller,
        parentId,
    )

    override fun onPlaybackStateChanged(
        state: Int,
    ) {
        // State changes are handled only while the player is not playing.
        if (!player.isPlaying()) {
            when (state) {
                1 -> {
                    // In state 1 the chapter is saved first; playback is stopped only if the
                    // player also reports an error.
                    saveCurrentChapter()
                    if (player.playerError != null) {
                        stopPlayback()
                    }
                }

                4 -> {
                    val id = BookIds.currentBookId(player)
                    if (id != null) {
                        (progressRepository as ProgressRepositoryImpl).markFinished(id)
                        val finishedIds = (queueStore as QueueStoreImpl).finishedIds
                        while (true) {
                            val current = finishedIds.value
                            if (finishedIds.compareAndSet(current, listOf(id) + (current - id))) break
                        }
                        stats.trackBookFinished(id, null, false)
                    }

                    val queue = queueStore as QueueStoreImpl
                    // Only the first id that availableIds keeps from the queue is considered.
                    val nextBookId = queue.availableIds(queue.queueIds.value).firstOrNull()

                    if (!playbackLocked && nextBookId != null) {
                        // The job is stored so that stopPlayback or a later end can cancel the
                        // pending load of the next book.
                        this.nextBookJob = CoroutineLauncher.launch(
                            ScopeFactory.scopeOf(serviceContext),
                            null,
                            null,
                            SuspendTask(this, nextBookId, id, null, 6),
                            3,
                        )
                        // Returning skips stopPlayback, so the player is not cleared while the
                        // next book loads.
                        return
                    }
                    // With no next book, or while playbackLocked is set, an ended event is emitted
                    // for the book and playback stops.
                    if (id != null) {
                        (playerEventBus.value as PlayerEventBus).events.tryEmit(
                            PlayerStateHolder(id, false, startContext, null),
                        )
                    }
                    stopPlayback()
                }
            }
        }
    }

    override fun onCustomCommand(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        command: SessionCommand,
        args: Bundle,
    ): ListenableFuture<*> {
        // Any other custom action is refused with result -6, and nothing changes.
        if (command.customAction != "END_SESSION") {
            return CoroutineUtils.immediateResult(SessionResult(-6))
        }
        val finishCurrentBook = args.getBoolean("finish_current_book", false)
        // A blank or missing "source" argument falls back to the controller's own source, which
        // may still be null.
        val source = args.getString("source")?.takeUnless { it.isBlank() }
            ?: resolveControllerSource(librarySession, controller)

        val id = BookIds.currentBookId(player)
        // Finishing needs both the flag and a current book; otherwise the command only stops
        // playback.
        if (finishCurrentBook && id != null) {
            val finishedIds = (queueStore as QueueStoreImpl).finishedIds
            while (true) {
                val current = finishedIds.value
                // The finished id moves to the front the same way as when playback ends.
                if (finishedIds.compareAndSet(current, listOf(id) + (current - id))) break
            }
            stats.trackBookFinished(id, source, true)

            (playerEventBus.value as PlayerEventBus).events.tryEmit(
                PlayerStateHolder(id, true, startContext, null),
            )

            // The reload runs in the background; the command reports code 0 at once, before it
            // completes.
            CoroutineLauncher.launch(
                ScopeFactory.scopeOf(serviceContext),
                null,
                null,
                BookLoadCoroutine(this, id, null, 0),
                3,
            )
        } else {
            stopPlayback()
        }

        return CoroutineUtils.immediateResult(SessionResult(0))
    }

    override fun onPlaybackResumption(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        isForPlayback: Boolean,
    ): ListenableFuture<*> {
        // While playbackLocked is set, resumption is refused, the same way an ended book does not
        // auto-advance.
        if (playbackLocked) {
            return CoroutineUtils.unsupportedResult()
        }
        val result = SettableFuture.create<Any?>()
        CoroutineLauncher.launch(
            ScopeFactory.scopeOf(serviceContext),
            null,
            null,
            PlaybackResumptionCoroutine(this, isForPlayback, librarySession, controller, result, null),
            3,
        )
        return result
    }

    /** Returns the items to resume: the book in progress, either fully resolved or as a single entry. */
    suspend fun loadResumptionItems(
        parentId: String,
        forPlayback: Boolean,
    ): Any? {
        // A missing or blank in-progress id throws, which fails the resumption coroutine that
        // called this.
        val bookId = (progressRepository as ProgressRepositoryImpl).inProgressBookId()
        if (bookId == null || bookId.isBlank()) {
            throw IllegalStateException("Nothing in progress")
        }
        // For playback, the book is resolved fully into playable chapters by
        // ResumptionItemsCoroutine.
        if (forPlayback) {
            return CoroutineLauncher.runScoped(
                ResumptionItemsCoroutine(this, bookId, parentId, null, null, null, null),
            )
        }
        // Otherwise, only the first value of the last-book flow is used; a null pair or a book
        // that cannot be mapped throws below.
        val pair = FlowHelpers.firstValue((progressRepository as ProgressRepositoryImpl).lastBookFlow()) as Pair<*, *>?
        if (pair != null) {
            val book = BookInfoMapper.fromPair(pair)
            if (book != null) {
                val id = book.id
                val item = MediaItemBuilder().apply {
                    setMediaId(id)
                    setMediaMetadata(
                        MediaMetadataBuilder().apply {
                            // A single non-playable entry with start index 0 and position 0 is
                            // enough to show the book without loading its chapters.
                            setMediaType(15)
                            setIsBrowsable(false)
                            setIsPlayable(false)
                            setTitle(book.title)
                            setArtist(book.author)
                            setArtworkUri(Uri.parse(book.coverUrl))
                            setTotalTrackCount(book.chapterCount)
                            setExtras(
                                Bundle().apply {
                                    putString("EXTRAS_BOOK_ID", id)
                                }
                            )
                        }.build()
                    )
                }.build()
                return ResumptionItems(0, 0L, listOf(item))
            }
        }
        throw IllegalStateException("Book data is empty")
    }

    /** Counts service creations and, once the threshold is reached, binds the service to itself. */
    fun ensureKeepAlive() {
        // The base onCreate runs here because onCreate calls this before anything else.
        super.onCreate()
        // The count rises on every service creation, whether or not a binding follows.
        ReflectionHelper.setLaunchCount(ReflectionHelper.launchCount() + 1)
        // Binding needs all four conditions: not already bound, never started through
        // onStartCommand, at least 50 creations, and the flag on. The 49th creation does not bind;
        // the 50th does.
        if (ReflectionHelper.boundContext() == null &&
            !ReflectionHelper.isStarted() &&
            ReflectionHelper.launchCount() >= 50 &&
            (keepAliveEnabled.value as Boolean)
        ) {
            val appContext = applicationContext
            // If bindService throws, boundContext stays null, so a later creation tries again.
            runCatching {
                val bindIntent = Intent("feature.book_playback.KEEP_ALIVE").setClass(this, javaClass)
                appContext.bindService(bindIntent, ReflectionHelper.connection, Context.BIND_AUTO_CREATE)
            }.onSuccess {
                ReflectionHelper.setBoundContext(appContext)
            }
            // This schedules the release of the new binding 30 seconds later; rescheduleIdleStop
            // does nothing when no context was recorded.
            rescheduleIdleStop()
        }
    }

    /**
     * Every controller is accepted with the default commands plus END_SESSION, which
     * onCustomCommand needs in order to receive it.
     */
    override fun onConnect(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
    ) =
        AcceptedResultBuilder(librarySession).apply {
            setAvailablePlayerCommands(ConnectionSettings.DEFAULT_PLAYER_COMMANDS)
            setAvailableSessionCommands(
                ConnectionSettings.DEFAULT_SESSION_COMMANDS.buildUpon().apply {
                    add(SessionCommand("END_SESSION", Bundle.EMPTY))
                }.build(),
            )
        }.build()

    /**
     * Marks the service as started, releases the keep-alive binding and forwards the command
     * to the base service.
     */
    fun handleStartIntent(service: Intent, flags: Int, startId: Int): Int {
        // Once marked started, ensureKeepAlive never binds again, and any existing binding is
        // released at once.
        ReflectionHelper.markStarted()
        ReflectionHelper.handler().removeCallbacks(ReflectionHelper.stopRunnable())
        ReflectionHelper.stopRunnable().run()
        super.onStartCommand(service, flags, startId)
        // This always returns START_STICKY, whatever the base class returned.
        return Service.START_STICKY
    }

    /** Cancels the pending next-book job, stops the player and clears its items. */
    fun stopPlayback() {
        // The next-book job is cancelled first, so it cannot start another book after the stop.
        // Clearing the items while isSessionActive is set can then send onEvents into its reset
        // path.
        nextBookJob?.cancel(null)
        player.stop()
        player.clearMediaItems()
    }
}
