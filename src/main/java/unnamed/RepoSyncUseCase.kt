/*
 * Syncs book state by taking the store's current book event, or the pending book when there is no
 * event, and mapping it to a book state with SYNC origin. When the resulting sync code is 0 or 1,
 * the planner's books are activated. Any throwable is caught and passed to nze.q with the
 * coroutine context.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class RepoSyncUseCase(
    val bookStore: BookStore,
    val bookMapper: BookMapper,
    val bookPlannerUseCase: BookPlannerUseCase
) : SyncBooksUseCase {
    override suspend fun getAllBooks() {
        try {
            val store = bookStore as DefaultBookStore
            val event = store.bookEventFlow.value as? BookEvent
            // The current event's entity wins; the pending one is only used when there is no event.
            val bookEnt = if (event != null) {
                event.toEntity()
            } else {
                (store.pendingBookFlow.value as? PendingBook)?.toEntity()
            }
            // Stays null when neither source yields an entity, and syncCode then receives null.
            var booksToSync: BookState? = null
            if (bookEnt != null) {
                booksToSync = (bookMapper as DefaultBookMapper).entToBook(bookEnt, BookOrigin.SYNC)
            }
            // Codes other than 0 and 1 do nothing.
            when (BookStateMapping.syncCode(booksToSync)) {
                0 -> {
                    (bookPlannerUseCase as DefaultBookPlannerUseCase).booksActive()
                }
                1 -> {
                    (bookPlannerUseCase as DefaultBookPlannerUseCase).booksActive()
                }
            }
        } catch (e: Throwable) {
            nze.q(coroutineContext)
        }
    }
}
