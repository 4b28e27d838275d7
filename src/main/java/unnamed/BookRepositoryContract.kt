package unnamed

import java.util.Locale
import kotlinx.datetime.Instant

/** The user's library on the backend. */
interface BookRepositoryContract {
    /** One book of the library, null when it cannot be had. */
    suspend fun getBook(id: String): BookProgressItem?

    /** Every book of the library. */
    suspend fun getBooksProgress(): List<BookProgressItem>

    /** Sets how far a book is read. */
    suspend fun updateProgress(id: String, progress: Int, params: Instant, locale: Locale): ApiResult<Unit>

    /** Creates or replaces the progress of one book. */
    suspend fun saveBook(book: BookProgressItem): ApiResult<Unit>
}
