/*
 * Fetches stored book progress for a channel and locale, replaces its rating with the given
 * priority, bumps the repository's version counter and saves it back. Returns true only when
 * progress was found and saved.
 */
package unnamed

import java.util.Locale

class LocalizedFetchAction(
    private val bookRepository: BookRepository,
    private val channel: String,
    private val sort: Locale,
    private val priority: Int,
) {
    suspend operator fun invoke(): Boolean {
        var bookProgress: DatabaseBookProgress? = null
        val result = bookRepository.networkClient.fetchBookProgress(channel, sort)
        if (result != null) {
            // copy keeps every other field and replaces only rating.
            bookProgress = result.copy(rating = priority)
            bookRepository.version.counter.incrementAndGet()
            bookRepository.networkClient.saveBookProgress(bookProgress, sort)
        }
        return bookProgress != null
    }
}
