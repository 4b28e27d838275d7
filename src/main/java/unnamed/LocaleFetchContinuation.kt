/*
 * Looks up or caches a book by name and locale through a BookRepository, choosing the operation by
 * a byte code. Some branches return the fetched value, while others make the call only for its
 * effect and return Unit.
 */
package unnamed

import java.util.Locale

// Runs one of the locale-dependent book operations, chosen by [variant].
class LocaleFetchContinuation(
    private val store: BookRepository,
    private val name: String,
    private val variant: Byte
) : suspend (Locale) -> Any? {
    /**
     * Only codes 0 to 7 have their own branch; any other byte, negatives included, falls to
     * fetchLocalizedSummary.
     */
    override suspend fun invoke(locale: Locale): Any? = when (variant.toInt()) {
        0 -> {
            store.fetchBookCached(name, locale)
            Unit
        }
        // The casts throw ClassCastException if the repository holds a different implementation.
        1 -> (store.bookService as BookRepositoryImpl).getBook(name, locale)
        // Queries the local database with the locale as a language tag; this branch and code 4
        // differ only in the final 0 or 1.
        2 -> (store.localStore as LocaleBookRepositoryImpl).let {
            performSuspending(
                it.database.db,
                LocaleBookQuery(name, locale.toLanguageTag(), null, 0),
                false,
                true
            )
            Unit
        }
        3 -> (store.bookService as BookRepositoryImpl).getBookBySlug(name, locale)
        4 -> (store.localStore as LocaleBookRepositoryImpl).let {
            performSuspending(
                it.database.db,
                LocaleBookQuery(name, locale.toLanguageTag(), null, 1),
                false,
                true
            )
            Unit
        }
        // Does the same as code 0.
        5 -> {
            store.fetchBookCached(name, locale)
            Unit
        }
        6 -> (store.localStore as LocaleBookRepositoryImpl).fetchLocalizedBook(name, locale)
        7 -> {
            store.fetchBookSlugCached(name, locale)
            Unit
        }
        else -> (store.localStore as LocaleBookRepositoryImpl).fetchLocalizedSummary(name, locale)
    }
}
