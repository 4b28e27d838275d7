package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import project.entity.book.Book
import project.entity.book.Progress
import project.entity.book.State

/** The book playback names the app's library, which keeps each book's progress, so. */
typealias ProgressRepositoryImpl = LibraryRepository

/** Marks the book finished. */
fun LibraryRepository.markFinished(bookId: String) {
    updateProgress(bookId, ProgressUpdate.NewState(State.FINISHED)).subscribe()
}

/** Keeps the chapter the book is at; the book counts as in progress from then on. */
fun LibraryRepository.saveChapter(bookId: String, chapterIndex: Int) {
    updateProgress(bookId, ProgressUpdate.NewState(State.IN_PROGRESS), ProgressUpdate.ProgressValue(chapterIndex)).subscribe()
}

/** The book in progress that changed last, with its progress; null when no book is in progress. */
fun LibraryRepository.lastBookFlow(): Flow<Pair<Book, Progress>?> =
    library().asFlow().map { items ->
        items.filter { it.progress.state == State.IN_PROGRESS }
            .maxByOrNull { it.progress.updated }
            ?.let { it.book to it.progress }
    }

/** The id of the book in progress that changed last. */
suspend fun LibraryRepository.inProgressBookId(): String? = lastBookFlow().first()?.first?.id
