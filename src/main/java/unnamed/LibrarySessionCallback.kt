/*
 * Splits media3's library callback in two: the interface gives each request a default answer, and
 * the adapter forwards media3's calls to it. The adapter casts each session to
 * MediaLibrarySession, replaces null LibraryParams with empty ones and casts each untyped future
 * to the type media3 expects. Those casts are unchecked, so an implementation must complete its
 * future with the type the adapter names for that call; otherwise the failure shows only where
 * media3 reads the value.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.SessionCommand
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * What the book library's media session asks of the app: its tree of books, what to play and its
 * commands. Each answer is a future of what media3's MediaLibrarySession.Callback answers; a
 * request the app does not serve fails with UnsupportedOperationException, as media3's defaults do.
 */
interface LibrarySessionCallback {
    /**
     * Accepts every controller, granting media3's default session and library commands.
     */
    fun onConnect(librarySession: MediaLibrarySession, controller: ControllerInfo): MediaSession.ConnectionResult =
        MediaSession.ConnectionResult.AcceptedResultBuilder(librarySession)
            .setAvailableSessionCommands(MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS)
            .build()

    /**
     * Does nothing by default; media3 calls it once the connection is accepted.
     */
    fun onPostConnect(librarySession: MediaLibrarySession, controller: ControllerInfo) {}

    /**
     * The future must hold a LibraryResult<MediaItem>, which the adapter casts it to; onGetItem
     * must hold the same.
     */
    fun onGetLibraryRoot(librarySession: MediaLibrarySession, controller: ControllerInfo, params: LibraryParams): ListenableFuture<*> =
        unsupported()

    fun onGetItem(librarySession: MediaLibrarySession, controller: ControllerInfo, mediaId: String): ListenableFuture<*> =
        unsupported()

    /**
     * Must hold a LibraryResult of an ImmutableList<MediaItem>; page and pageSize arrive as media3
     * gives them.
     */
    fun onGetChildren(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams,
    ): ListenableFuture<*> = unsupported()

    /**
     * The params come first here and in onSearch, unlike media3's order; the adapter reorders
     * them. The result type is LibraryResult<Void>.
     */
    fun onSubscribe(params: LibraryParams, librarySession: MediaLibrarySession, controller: ControllerInfo, parentId: String): ListenableFuture<*> =
        unsupported()

    fun onUnsubscribe(librarySession: MediaLibrarySession, controller: ControllerInfo, parentId: String): ListenableFuture<*> =
        unsupported()

    /**
     * The future holds only a LibraryResult<Void>; the matches themselves are asked for through
     * onGetSearchResult.
     */
    fun onSearch(params: LibraryParams, librarySession: MediaLibrarySession, controller: ControllerInfo, query: String): ListenableFuture<*> =
        unsupported()

    fun onGetSearchResult(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        query: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams,
    ): ListenableFuture<*> = unsupported()

    /**
     * Must hold a SessionResult.
     */
    fun onCustomCommand(librarySession: MediaLibrarySession, controller: ControllerInfo, command: SessionCommand, args: Bundle): ListenableFuture<*> =
        unsupported()

    /**
     * Must hold MediaSession.MediaItemsWithStartPosition, as must onPlaybackResumption.
     */
    fun onSetMediaItems(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<*> = unsupported()

    /**
     * The adapter always passes isForPlayback as true.
     */
    fun onPlaybackResumption(librarySession: MediaLibrarySession, controller: ControllerInfo, isForPlayback: Boolean): ListenableFuture<*> =
        unsupported()

    /**
     * Returns nothing, so it cannot change what the adapter answers media3.
     */
    fun onMediaButtonEvent(librarySession: MediaLibrarySession, controller: ControllerInfo, intent: Intent) {}

    /**
     * Each call builds a new failed future holding a new UnsupportedOperationException.
     */
    private fun unsupported(): ListenableFuture<*> = Futures.immediateFailedFuture<Any>(UnsupportedOperationException())
}

/** Hands media3's calls on the library session to [callback], with the answers' types media3 expects. */
@Suppress("UNCHECKED_CAST")
class LibrarySessionAdapter(private val callback: LibrarySessionCallback) : MediaLibrarySession.Callback {
    /**
     * A null from media3 becomes a newly built empty LibraryParams, so callbacks never get null.
     */
    private fun paramsOf(params: LibraryParams?) = params ?: LibraryParams.Builder().build()

    /**
     * This cast holds only when the adapter serves a MediaLibrarySession; with a plain
     * MediaSession it throws ClassCastException. The same holds for every session cast below.
     */
    override fun onConnect(session: MediaSession, controller: ControllerInfo) =
        callback.onConnect(session as MediaLibrarySession, controller)

    override fun onPostConnect(session: MediaSession, controller: ControllerInfo) =
        callback.onPostConnect(session as MediaLibrarySession, controller)

    /**
     * Generic types are erased at runtime, so this cast checks nothing here.
     */
    override fun onGetLibraryRoot(session: MediaLibrarySession, browser: ControllerInfo, params: LibraryParams?) =
        callback.onGetLibraryRoot(session, browser, paramsOf(params)) as ListenableFuture<androidx.media3.session.LibraryResult<MediaItem>>

    override fun onGetItem(session: MediaLibrarySession, browser: ControllerInfo, mediaId: String) =
        callback.onGetItem(session, browser, mediaId) as ListenableFuture<androidx.media3.session.LibraryResult<MediaItem>>

    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ) = callback.onGetChildren(session, browser, parentId, page, pageSize, paramsOf(params))
        as ListenableFuture<androidx.media3.session.LibraryResult<com.google.common.collect.ImmutableList<MediaItem>>>

    /**
     * Moves params to the front to match the interface's order.
     */
    override fun onSubscribe(session: MediaLibrarySession, browser: ControllerInfo, parentId: String, params: LibraryParams?) =
        callback.onSubscribe(paramsOf(params), session, browser, parentId) as ListenableFuture<androidx.media3.session.LibraryResult<Void>>

    override fun onUnsubscribe(session: MediaLibrarySession, browser: ControllerInfo, parentId: String) =
        callback.onUnsubscribe(session, browser, parentId) as ListenableFuture<androidx.media3.session.LibraryResult<Void>>

    override fun onSearch(session: MediaLibrarySession, browser: ControllerInfo, query: String, params: LibraryParams?) =
        callback.onSearch(paramsOf(params), session, browser, query) as ListenableFuture<androidx.media3.session.LibraryResult<Void>>

    override fun onGetSearchResult(
        session: MediaLibrarySession,
        browser: ControllerInfo,
        query: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ) = callback.onGetSearchResult(session, browser, query, page, pageSize, paramsOf(params))
        as ListenableFuture<androidx.media3.session.LibraryResult<com.google.common.collect.ImmutableList<MediaItem>>>

    override fun onCustomCommand(session: MediaSession, controller: ControllerInfo, customCommand: SessionCommand, args: Bundle) =
        callback.onCustomCommand(session as MediaLibrarySession, controller, customCommand, args)
            as ListenableFuture<androidx.media3.session.SessionResult>

    /**
     * The mutable list goes on as a read-only List.
     */
    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ) = callback.onSetMediaItems(mediaSession as MediaLibrarySession, controller, mediaItems, startIndex, startPositionMs)
        as ListenableFuture<MediaSession.MediaItemsWithStartPosition>

    /** media3 asks to resume only to play. */
    override fun onPlaybackResumption(mediaSession: MediaSession, controller: ControllerInfo) =
        callback.onPlaybackResumption(mediaSession as MediaLibrarySession, controller, true)
            as ListenableFuture<MediaSession.MediaItemsWithStartPosition>

    /** The app notes the button and leaves the press itself to media3. */
    override fun onMediaButtonEvent(session: MediaSession, controllerInfo: ControllerInfo, intent: Intent): Boolean {
        callback.onMediaButtonEvent(session as MediaLibrarySession, controllerInfo, intent)
        // false marks the event as unhandled, whatever the callback did.
        return false
    }
}
