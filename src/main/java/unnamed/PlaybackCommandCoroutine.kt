/*
 * A suspend block, bound to one service and one bookId, that mode, fixed at construction, routes
 * to one of four actions: a book lookup, a key-points lookup, a book-detail lookup, or launching
 * BookLoadCoroutine with "autoplay".
 */
package unnamed

import feature.book_playback.BookPlaybackService

/** Suspend block run for [service] and [bookId]; [mode] selects which command it runs. */
class PlaybackCommandCoroutine(
    val service: BookPlaybackService,
    val bookId: String,
    val mode: Byte,
) : suspend (TaskScope) -> Any? {
    /**
     * Modes 0 and 2 read from service.storage and mode 1 reads from service.preferences. Any other
     * byte, negative ones included, falls through to the autoplay load.
     */
    override suspend fun invoke(scope: TaskScope): Any? {
        return when (mode.toInt()) {
            0 -> (service.storage as BookRepository).getBook(bookId)
            1 -> {
                val points = (service.preferences.value as SurveyPageRepository)
                    .getKeyPoints(bookId)
                // An empty key-point list becomes an IllegalAccessException, so callers get a
                // failure instead of an empty result.
                if (points.isEmpty()) {
                    throw IllegalAccessException("No key points")
                }
                points
            }
            2 -> (service.storage as BookRepository).getBookDetail(bookId)
            else -> CoroutineLauncher.runScoped(
                BookLoadCoroutine(
                    service,
                    bookId,
                    "autoplay",
                    null,
                    null,
                    null,
                    null,
                ),
            )
        }
    }
}
