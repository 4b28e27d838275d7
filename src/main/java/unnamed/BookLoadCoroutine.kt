/*
 * Prepares playback of a book and returns a PlaybackRequest holding the start chapter index, start
 * position and media items. If the requested book is already the player's current book, only the
 * chapter or track changes: it throws OperationCanceledException when neither differs, and
 * otherwise reloads the book and chapters. For any other book, the first load with no current book
 * also clears the shared PlayerStateHolder flows and restarts its preload and book-observer jobs.
 * It then loads book data concurrently, rejects locked books and records the result on the
 * service, the recent-books list and the analytics tracker. Because the work runs inside
 * coroutineScope, a failure in any async load cancels its siblings and propagates to the caller.
 */
package unnamed

import android.net.Uri
import android.os.OperationCanceledException
import androidx.lifecycle.lifecycleScope
import feature.book_playback.BookPlaybackService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun BookLoadCoroutine(
    service: BookPlaybackService,
    bookId: String,
    source: String?,
    chapterIndex: Int?,
    positionMs: Int?,
    trackId: String?,
): PlaybackRequest = coroutineScope {
    // Cleared before any early exit, so even a cancelled or failed request clears the flag.
    service.playbackStopped = false
    val currentBookId = service.currentPlayer().currentBookId()

    if (bookId == currentBookId) {
        // Same book is already loaded: only the chapter or the track may change
        val currentIndex = service.currentPlayer().currentChapterIndex().takeUnless { it == -1 }
        // The stored track is reused only if it belongs to this book.
        val currentTrackId = service.currentTrack?.takeIf { it.first == currentBookId }?.second
        // For example, with chapterIndex null and trackId equal to the current track, nothing
        // differs and the request is cancelled.
        if ((chapterIndex == null || chapterIndex == currentIndex) &&
            (trackId == null || trackId == currentTrackId)
        ) {
            throw OperationCanceledException("Nothing has changed")
        }
        // Book and chapters load in parallel, and both must finish before the request is built.
        val bookRequest = async { service.loadBook(bookId) }
        val chaptersRequest = async { service.loadChapters(bookId) }
        val book = bookRequest.await()
        val chapters = chaptersRequest.await()
        val selectedTrackId = trackId ?: currentTrackId
        service.currentTrack = Pair(bookId, selectedTrackId)
        // The fallback order is the requested chapter, then the current chapter, then -1.
        val startIndex = chapterIndex ?: currentIndex ?: -1
        // An explicit positionMs wins; otherwise staying on the current chapter keeps the player's
        // current position.
        val startPositionMs = positionMs?.toLong()
            ?: service.currentPlayer().currentPositionMs().takeIf { startIndex == currentIndex }
            ?: -9223372036854775807L
        val state = service.stateHolder() as PlayerStateHolder
        // Tracks come only from the first chapter, so a book without chapters publishes an empty
        // list.
        val tracks = chapters.firstOrNull()?.tracks ?: emptyList()
        state.tracks.update { tracks }
        // Only an explicit track choice is stored, keyed by book and the language tag of the app
        // locale.
        if (trackId != null) {
            val repository = service.trackSelectionRepository as TrackSelectionRepositoryImpl
            val locale = (repository.localeSource as AppLocaleSource).settings.locale()
            (repository.dataSource as LocalTrackSelectionDataSource).dao
                .insert(TrackSelection(bookId, locale.toLanguageTag(), trackId))
        }
        return@coroutineScope PlaybackRequest(
            startIndex,
            startPositionMs,
            BookPlaybackService.buildMediaItems(book, chapters, selectedTrackId)
        )
    }

    // The stateInitialized flag keeps this reset to a single run while the flag stays set.
    if (currentBookId == null && !service.stateInitialized) {
        // First load in this session: reset the shared state
        service.stateInitialized = true
        val state = service.stateHolder() as PlayerStateHolder
        val scopeProvider = state.scopeProvider as DefaultScopeProvider
        // Old jobs are cancelled before new ones are assigned, so two observers never update the
        // same state.
        state.booksJob?.cancel()
        state.preloadJob?.cancel()
        state.chapterItems.update { emptyList() }
        state.summaryItems.update { emptyList() }
        state.keyPoints.update { emptyList() }
        state.insights.update { emptyList() }
        state.recentBookIds.update { emptyList() }
        state.suggestions.update { emptyList() }
        state.collections.update { emptyList() }
        state.tracks.update { emptyList() }
        val config = (state.configs as DefaultConfigProvider).get(PreloadConfig::class) as PreloadConfig
        // Preloading is skipped when the request comes from the learning_plan source.
        if (config.enabled && source != "learning_plan") {
            state.preloadJob = scopeProvider.scope.launch { state.preload(config, bookId) }
        }
        state.booksJob = (state.repository as BookRepositoryImpl).observeBooks()
            .onEach { state.onBooksUpdated(it) }
            .launchIn(scopeProvider.scope)
        // Any failure to read the user is swallowed, and the user becomes null.
        service.user = runCatching { (service.userStore as UserStoreImpl).observeUser().first() }.getOrNull()
    }

    val bookRequest = async { service.loadBook(bookId) }
    val unlockedRequest = async { service.isBookUnlocked(bookId) }
    val chaptersRequest = async { service.loadChapters(bookId) }
    val trackRequest = async { service.resolveTrackId(bookId, trackId) }
    val progressRequest = async { service.loadProgress(bookId) }

    val book = bookRequest.await()
    // Throwing here cancels the chapter, track and progress loads that are still running.
    if (!unlockedRequest.await()) {
        throw IllegalAccessException("Book is locked")
    }
    service.updateSessionMetadata(Uri.parse(book.imageUrl), book.title, book.subtitle)
    val chapters = chaptersRequest.await()
    val selectedTrackId = trackRequest.await()
    val progress = progressRequest.await()

    // For example, with no requested chapter, saved chapter 7 and 5 chapters, the index clamps to
    // 4. A FINISHED book or an empty chapter list gives -1.
    val startIndex = chapterIndex
        ?: progress.chapterIndex.takeUnless { progress.status == ProgressStatus.FINISHED }
            ?.takeIf { chapters.isNotEmpty() }
            ?.coerceIn(0, chapters.lastIndex)
        ?: -1
    val startPositionMs = positionMs?.toLong() ?: -9223372036854775807L

    // Each value is paired with bookId, so later calls can tell which book it belongs to.
    service.currentBook = Pair(bookId, book)
    service.currentChapters = Pair(bookId, chapters)
    service.currentTrack = Pair(bookId, selectedTrackId)

    val state = service.stateHolder() as PlayerStateHolder
    val tracks = chapters.firstOrNull()?.tracks ?: emptyList()
    state.tracks.update { tracks }

    // This runs in the service's lifecycle scope and is not awaited by this function.
    service.lifecycleScope.launch { service.onBookOpened(bookId) }

    // Move the book to the front of the recently opened list
    val updatedState = service.stateHolder() as PlayerStateHolder
    // For example, [a, b, c] opened at c becomes [c, a, b], and a book not yet in the list is
    // simply prepended.
    updatedState.recentBookIds.update { ids ->
        ids.toMutableList().apply {
            remove(bookId)
            add(0, bookId)
        }
    }

    val tracker = service.analyticsTracker()
    val selectedTrack = chapters.firstOrNull()?.tracks?.firstOrNull { it.id == selectedTrackId }
    tracker.books[bookId] = book
    tracker.tracks[bookId] = selectedTrack
    // A playback event is tracked only when the tracker switches to a different book. The last
    // argument is 0 for IN_PROGRESS and 1 otherwise.
    if (bookId != tracker.currentBookId) {
        tracker.currentBookId = bookId
        val format = tracker.formatOf(bookId)
        tracker.isAudio = format == ContentFormat.AUDIO
        val event = if (progress.status == ProgressStatus.IN_PROGRESS) {
            BookPlaybackEvent(tracker.context, book, format, selectedTrack, source, progress.chapterIndex, 0)
        } else {
            BookPlaybackEvent(tracker.context, book, format, selectedTrack, source, progress.chapterIndex, 1)
        }
        tracker.analytics.track(event)
    }

    PlaybackRequest(startIndex, startPositionMs, BookPlaybackService.buildMediaItems(book, chapters, selectedTrackId))
}
