/*
 * Connects to a media session service through an asynchronously built Media3 MediaController and
 * mirrors the player into a PlaybackState2 state flow. Work that needs the controller goes through
 * withController, which runs it at once when connected and otherwise queues it in pendingActions
 * while a build is in flight. updateState copies player fields into the state with compare-and-set
 * retry loops, and holds back the reported book while a requested book id is still pending. The
 * init block collects the settings source and the update flow on a main-thread supervisor scope.
 * close cancels polling and the scope and releases the controller future.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import feature.book_playback.BookPlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import java.util.Collections

public class BookPlaybackConnector(
    public val context: Context,
    public val settingsProvider: SettingsProvider,
    public val connectorInputs: ConnectorInputs,
    public val mediaProviderSource: MediaProviderSource,
    public val connectorOptions: ConnectorOptions
) : PlaybackController {
    // Book id requested but not yet reported by the player.
    public var pendingBookId: String? = null

    /**
     * startPolling keeps at most one active job here, and close cancels it and clears it.
     */
    public var pollingJob: Job? = null

    /**
     * Null until the first withController call; connectedController reads it, and close releases
     * it and sets it back to null.
     */
    public var controllerFuture: ListenableFuture<MediaController>? = null

    public val sessionToken: SessionToken = SessionToken(context, ComponentName(context, BookPlaybackService::class.java))

    public val mutableState: MutableStateFlow<PlaybackState2> = MutableStateFlow(PlaybackState2())

    /**
     * The same instance as mutableState, so anyone holding state can also write to it.
     */
    public val state: MutableStateFlow<PlaybackState2> = this.mutableState

    public val updates: Flow<*> = this.connectorInputs.updates

    public val mainState: StateFlow<*> = (this.settingsProvider as SettingsProviderImpl).mainState

    public val mutableMainState: MutableStateFlow<*> = (this.settingsProvider as SettingsProviderImpl).mutableMainState

    public val extraState: StateFlow<*> = (this.settingsProvider as SettingsProviderImpl).extraState

    public val mutableExtraState: MutableStateFlow<*> = (this.settingsProvider as SettingsProviderImpl).mutableExtraState

    /**
     * SupervisorJob keeps one failing collector from cancelling the others, and Main.immediate
     * runs work on the main thread without redispatching when already there.
     */
    public val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Both flows stay collected until close cancels the scope.
     */
    init {
        CachedSource((this.settingsProvider as SettingsProviderImpl).sourceState,
                ConnectorStateCollector(this, null, 0.toByte()), 3.toByte()).launchIn(this.scope)
        CachedSource(this.updates, ConnectorStateCollector(this, null, 1.toByte()), 3.toByte()).launchIn(this.scope)
    }

    public val controllerListener: Canvas2 = Canvas2(this, 11.toByte())

    public val pollingListener: PollingListener = PollingListener(this)

    public val stateListener: StateListener = StateListener(this)

    // Actions waiting for the controller to connect.
    public val pendingActions: MutableSet<Function1<MediaController, Unit>> =
            Collections.synchronizedSet(ArraySet(0))

    /**
     * Traced cases: with no future yet, the action is queued and a new build starts; with a build
     * still pending, the action is queued and the method returns without starting another.
     */
    public fun withController(function: (MediaController) -> Unit) {
        this.connectedController()?.also(function) ?: run {
            if (this.controllerFuture?.isDone != true) {
                this.pendingActions.add(function)
            }
            if (this.controllerFuture?.isCancelled == false) {
                return@run
            }
            // The main looper and main executor make the listener and ConnectionCallback run on
            // the main thread once the future completes.
            this.controllerFuture = MediaController.Builder(this.context, this.sessionToken).also { builder ->
                builder.setApplicationLooper(this.context.mainLooper)
                builder.setListener(this.controllerListener)
            }.buildAsync().also { future ->
                future.addListener(ConnectionCallback(this, 12.toByte()), ContextCompat.getMainExecutor(this.context))
            }
        }
    }

    /**
     * releaseFuture releases the controller if connected, or cancels a pending connection; polling
     * is cancelled before the scope.
     */
    public override fun close() {
        this.pollingJob?.cancel()
        this.pollingJob = null
        this.scope.cancel()
        this.controllerFuture?.also {
            MediaController.releaseFuture(it)
        }
        this.controllerFuture = null
    }

    /**
     * Returns null while connecting; Guava's getDone throws if the future failed or was cancelled.
     */
    public fun connectedController(): MediaController? {
        val future: ListenableFuture<MediaController>? = this.controllerFuture
        return if (future == null || !future.isDone) null else Futures.getDone(future)
    }

    /**
     * Writes a full snapshot only when no book is pending or the player already reports the
     * pending book, which also clears the pending id.
     */
    public fun updateState(player: Player) {
        val bookId: String? = AppHelpers.getBookIdOf(player)
        val pendingId: String? = this.pendingBookId
        val state: MutableStateFlow<PlaybackState2> = this.mutableState
        if (pendingId == null || bookId == pendingId) {
            this.pendingBookId = null
            val metadata: MediaMetadata? = player.currentMediaItem?.mediaMetadata
            // Each pass rebuilds the copy from a fresh state.value, so a concurrent write to other
            // fields is not lost; the loop ends on the first successful compareAndSet.
            while (true) {
                val current: PlaybackState2 = state.value
                val source: BookSource = if (bookId != null) ActiveBookSource else NoBookSource
                var request: PrefetchRequest? = null
                // A book request needs an id, metadata and a name; a missing artwork URI or other
                // text becomes an empty string.
                if (bookId != null && metadata != null) {
                    val name: CharSequence? = metadata.b ?: metadata.a
                    if (name != null) {
                        request = PrefetchRequest(bookId, name.toString(),
                                metadata.artworkUri?.toString() ?: "",
                                metadata.c?.toString() ?: "")
                    }
                }
                val subtitle: String? = metadata?.A?.toString()
                val rawIndex: Int = player.j0()
                // An index of -1 becomes 0, so the state never holds a negative index.
                val itemIndex: Int = if (rawIndex == -1) 0 else rawIndex
                val itemCount: Int = player.N0()
                val title: CharSequence? = metadata?.a
                // A negative position is clamped to 0.
                val position: Long = player.J0().let { if (it < 0L) 0L else it }
                val rawDuration: Long = player.duration
                // C.TIME_UNSET or any negative duration becomes 0; for example, 95000 stays 95000.
                val duration: Long = if (rawDuration != C.TIME_UNSET && rawDuration >= 0L) rawDuration else 0L
                val playWhenReady: Boolean = player.d0()
                val isBuffering: Boolean = player.e() == 2
                val isPlaying: Boolean = player.o()
                val speed: Float = player.playbackParameters.a
                if (state.compareAndSet(current, current.copy(
                        bookId = bookId,
                        book = request,
                        source = source,
                        subtitle = subtitle,
                        itemIndex = itemIndex,
                        itemCount = itemCount,
                        title = title,
                        position = position,
                        duration = duration,
                        playWhenReady = playWhenReady,
                        isBuffering = isBuffering,
                        isPlaying = isPlaying,
                        speed = speed))) {
                    return
                }
            }
        } else {
            // The player still reports another book: keep the pending id and mark the switch.
            do {
                val current: PlaybackState2 = state.value
                // Example: pending id is "b2" and the player reports "b1", so the state shows "b2"
                // with SwitchingBookSource, unless its source is already a RetainedBookSource,
                // which is kept.
                val source: BookSource = current.source as? RetainedBookSource ?: SwitchingBookSource
            } while (!state.compareAndSet(current, current.copy(bookId = pendingId, source = source)))
        }
    }

    /**
     * Does nothing when not connected; unlike withController, the command is not queued. The
     * finish flag is always sent, and "source" only when it is non-null.
     */
    public fun endSession(source: String?, finishCurrentBook: Boolean) {
        val controller: MediaController = this.connectedController() ?: return
        controller.sendCustomCommand(SessionCommand("END_SESSION", Bundle.EMPTY), Bundle().apply {
            putBoolean("finish_current_book", finishCurrentBook)
            source?.let {
                putString("source", source)
            }
        })
    }

    /**
     * A finished or cancelled job is replaced by a new one; after close the scope is cancelled, so
     * a newly launched job is already cancelled.
     */
    public fun startPolling() {
        if (this.pollingJob?.isActive == true) {
            return
        }
        this.pollingJob = this.scope.launch(block = StartPollingBlock(this, null, 23.toByte()))
    }
}
