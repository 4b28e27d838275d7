package unnamed

import android.os.OperationCanceledException
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.ControllerInfo
import feature.book_playback.BookPlaybackService
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import project.entity.book.State

/** The book playback's reads of the library: a book as the player shows it, and the chapter it is at. */
private object PlaybackLibrary {
    fun of(service: BookPlaybackService): LibraryRepository = service.progressRepository as ProgressRepositoryImpl

    suspend fun item(service: BookPlaybackService, bookId: String) =
        of(service).library().asFlow().first().firstOrNull { it.book.id == bookId }

    /** The chapter an unfinished book is at, within its [count] chapters; a new or finished book starts at 0. */
    suspend fun savedChapter(service: BookPlaybackService, bookId: String, count: Int): Int {
        val progress = item(service, bookId)?.progress ?: return 0
        if (progress.state != State.IN_PROGRESS) return 0
        return progress.progressCount().coerceIn(0, (count - 1).coerceAtLeast(0))
    }
}

/** Plays [bookId] of the library from the chapter it is at. */
private suspend fun playBook(service: BookPlaybackService, bookId: String) {
    val book = PlaybackLibrary.item(service, bookId)?.book ?: throw IllegalStateException("Book $bookId is not in the library")
    val items = BookChapters.load(service, BookInfoMapper.toInfo(book), null)
    val player = service.player
    player.setMediaItems(items, PlaybackLibrary.savedChapter(service, bookId, items.size), 0L)
    player.prepare()
    player.play()
}

/**
 * Starts loading a book for a controller's request. Request extras override startIndex and
 * startPosition. The result ends in exactly one way: the items to play, a cancel, or an error.
 */
class BookPlaybackStartCoroutine(
    private val service: BookPlaybackService,
    private val bookId: String,
    private val request: MediaItem,
    private val startIndex: Int,
    private val startPosition: Long,
    private val session: MediaLibrarySession,
    private val controller: ControllerInfo,
    private val result: SettableFuture<Any?>,
    private val mediaItems: List<MediaItem>,
    continuation: Any?,
) : ServiceCoroutine() {
    override suspend fun run(scope: CoroutineScope) {
        runCatching {
            val metadata = request.mediaMetadata
            val extras = metadata.extras
            val voiceoverId = extras?.getString("EXTRAS_VOICEOVER")?.takeIf { it.isNotBlank() }
            val startIndexExtra = extras?.getInt("EXTRAS_START_INDEX", -1)?.takeIf { it != -1 }
            // -1 from either source means no start index, so this becomes null.
            val resolvedStartIndex = (startIndexExtra ?: startIndex).takeIf { it != -1 }
            val startPositionExtra = extras?.getInt("EXTRAS_START_POSITION", -1)?.takeIf { it != -1 }
            // An extras position wins. Otherwise startPosition is used unless it is the unset marker.
            val resolvedStartPosition = startPositionExtra ?: startPosition.takeIf { it != C.TIME_UNSET }?.toInt()
            // A missing or blank source falls back to the one worked out from the controller.
            val attribution = extras?.getString("EXTRAS_SOURCE")?.takeIf { it.isNotBlank() }
                ?: service.resolveControllerSource(session, controller)
            service.startContext = PlaybackStartContext(attribution, resolvedStartIndex, resolvedStartPosition)
            // The library's book, or else what the request says of it.
            val book = PlaybackLibrary.item(service, bookId)?.book?.let(BookInfoMapper::toInfo)
                ?: BookInfo(
                    bookId,
                    (metadata.albumTitle ?: metadata.title)?.toString().orEmpty(),
                    metadata.artworkUri?.toString().orEmpty(),
                    metadata.artist?.toString().orEmpty(),
                )
            val items = BookChapters.load(service, book, voiceoverId)
            val index = resolvedStartIndex?.coerceIn(0, items.lastIndex) ?: PlaybackLibrary.savedChapter(service, bookId, items.size)
            ResumptionItems(index, resolvedStartPosition?.toLong() ?: C.TIME_UNSET, items)
        }.onSuccess { value ->
            result.set(value)
        }.onFailure { throwable ->
            when (throwable) {
                is OperationCanceledException, is CancellationException -> result.cancel(false)
                else -> {
                    // Any other failure stops playback and fails the result.
                    service.stopPlayback()
                    result.setException(throwable)
                }
            }
        }
    }
}

/** The user ended the session with the book finished: the next book of the queue plays, or playback stops. */
class BookLoadCoroutine(
    private val service: BookPlaybackService,
    private val finishedBookId: String,
    continuation: Any?,
    private val kind: Int,
) : ServiceCoroutine() {
    override suspend fun run(scope: CoroutineScope) {
        val queue = service.queueStore as QueueStoreImpl
        val next = queue.availableIds(queue.queueIds.value).firstOrNull { it != finishedBookId }
        if (next == null) {
            service.stopPlayback()
            return
        }
        runCatching { playBook(service, next) }.onFailure { service.stopPlayback() }
    }
}

/** At the end of a book, [kind] 6 plays the next one of the queue. */
fun SuspendTask(
    service: BookPlaybackService,
    nextBookId: String,
    finishedBookId: String?,
    continuation: Any?,
    kind: Int,
): ServiceCoroutine = ServiceBlock {
    runCatching { playBook(service, nextBookId) }.onFailure { service.stopPlayback() }
}

/** Saves the chapter a book is at, so it resumes there. */
class SaveChapterCoroutine(
    private val index: Int,
    continuation: Any?,
    private val service: BookPlaybackService,
    private val chapterPosition: Int?,
    private val bookId: String,
) : ServiceCoroutine() {
    override suspend fun run(scope: CoroutineScope) {
        PlaybackLibrary.of(service).saveChapter(bookId, index)
    }
}

/** Answers a controller that asks to resume: the items of the book in progress, or the error. */
class PlaybackResumptionCoroutine(
    private val service: BookPlaybackService,
    private val isForPlayback: Boolean,
    private val session: MediaLibrarySession,
    private val controller: ControllerInfo,
    private val result: SettableFuture<Any?>,
    continuation: Any?,
) : ServiceCoroutine() {
    override suspend fun run(scope: CoroutineScope) {
        runCatching { service.loadResumptionItems(MediaLibraryTree.ROOT_ID, isForPlayback) }
            .onSuccess { result.set(it) }
            .onFailure { result.setException(it) }
    }
}

/** The chapters of the book in progress, from the chapter it is at. */
class ResumptionItemsCoroutine(
    private val service: BookPlaybackService,
    private val bookId: String,
    private val parentId: String,
    vararg continuation: Any?,
) : ServiceCoroutine() {
    override suspend fun run(scope: CoroutineScope): MediaSession.MediaItemsWithStartPosition {
        val book = PlaybackLibrary.item(service, bookId)?.book ?: throw IllegalStateException("Book data is empty")
        val items = BookChapters.load(service, BookInfoMapper.toInfo(book), null)
        return ResumptionItems(PlaybackLibrary.savedChapter(service, bookId, items.size), 0L, items)
    }
}

/**
 * Run when the book playback service is created; [kind] 24 keeps the service's lists of books
 * as the library and the downloads change.
 */
fun ServiceTask(service: BookPlaybackService, continuation: Any?, kind: Int): ServiceCoroutine = ServiceBlock { scope ->
    val queue = service.queueStore as QueueStoreImpl
    val library = PlaybackLibrary.of(service)
    queue.loadJob = scope.launch {
        library.library().asFlow().collect { items ->
            fun ids(state: State) = items.filter { it.progress.state == state }.map { it.book.id }
            queue.inProgressIds.value = ids(State.IN_PROGRESS)
            queue.queueIds.value = ids(State.TO_READ)
            queue.finishedIds.value = ids(State.FINISHED)
            queue.recentIds.value = items.sortedByDescending { it.progress.updated }.map { it.book.id }
        }
    }
    queue.syncJob = scope.launch {
        org.koin.java.KoinJavaComponent.get<AudioDownloadManager>(AudioDownloadManager::class.java)
            .getDownloadStates()
            .collect { states -> queue.downloadedIds.value = states.filterValues { it == DownloadCompleted }.keys.toList() }
    }
}
