/*
 * Extension functions on BookRepository that update a book's reading progress and refresh a
 * locale's book list. The first builds new progress from fetched book info, syncs it through the
 * network client, then queues a local upsert keyed by book id. The second stores the remote books
 * and their id list under the locale's language tag.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal suspend fun BookRepository.loadLocaleBook(transform: (DatabaseBookProgress) -> DatabaseBookProgress, bookId: String, locale: Locale) {
    // The transformed progress is stamped with the current time before it is stored
    val bookProgress: DatabaseBookProgress = transform.invoke(fetchBookInfo(bookId, locale)).copy(updatedAt = AppClock.now())
    // Bumps the shared version counter before the network sync and the queued upsert.
    version.counter.incrementAndGet()
    (networkClient as ProgressSyncClient).syncProgress(bookProgress, locale)
    retryGate.enqueue(bookId, UpsertBookProgressContinuation(this, (BookProgressMapper.mapModel(bookProgress) as DatabaseBookProgressEntity), bookId, null as Continuation<in Unit>?))
}

internal suspend fun BookRepository.refreshLocaleBooks(locale: Locale) {
    // Failures are swallowed; only cancellation of the calling coroutine is propagated
    try {
        val remoteBooks: List<RemoteBook> = (bookService as RemoteBookService).fetchBooks(locale)
        val bookIds = remoteBooks.map { it.id }
        val localeSource = this.localeSource
        val mappedBooks = mapAll(remoteBooks, RemoteBookMapper)
        val bookDao = (localeSource as LocalBookSource).bookDao
        bookDao.insertBooks(mapAllWithLanguage(mappedBooks, BookEntityMapper, locale.toLanguageTag()))
        // Ids are stored in the order the service returned them.
        bookDao.insertLocaleBookIds(LocaleBookIds(locale.toLanguageTag(), bookIds))
    } catch (error: Throwable) {
        coroutineContext.ensureActive()
    }
}
