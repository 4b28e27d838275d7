/*
 * Reads and writes per-locale book rows in BookLocaleDataSource, keyed by book id and the language
 * tag from Locale.toLanguageTag. observeLocalized builds an IN query sized to the id list and
 * wraps it in a query flow tied to the books table. refreshLocalized reconciles stored rows with a
 * supplied list. The fetch methods read once and map the rows to BookLocale.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import java.util.HashSet
import java.util.Locale

internal class LocaleBookRepositoryImpl(
    private val database: BookLocaleDataSource
) : LocaleBookRepository {

    override fun observeLocalized(ids: List<String>, locale: Locale): Flow<List<BookLocale>> {
        val langTag = locale.toLanguageTag()
        val builder = StringBuilder()
        builder.append("\n\t\tSELECT * FROM books\n\t\tWHERE id IN (")
        val size = ids.size
        // The number of placeholders comes from ids.size, and queryBooks receives that same size
        // for binding.
        appendPlaceholders(size, builder)
        val query = builder.append(") AND locale = ").append("?").append("\n").append("\t\t").toString()
        return createQueryFlow(database.db, arrayOf("books")) { connection ->
            connection.queryBooks(query, ids, size, langTag)
        }.distinctUpdates().mapWith(bookLocaleMapper)
    }

    override suspend fun refreshLocalized(ids: List<String>, books: ArrayList<BookLocale>, locale: Locale) {
        val dao = database
        // An empty id list writes nothing, even when books is not empty.
        if (ids.isEmpty()) return

        val langTag = locale.toLanguageTag()

        // ids that were requested but are not among the given books
        val providedIds = books.mapTo(HashSet()) { it.bookId }
        // List minus drops every matching id, e.g. ids [a, b, c] with books for a and b leaves
        // [c], whose rows are deleted below.
        val missingIds = ids - providedIds

        val existing = dao.queryByIds(ids, langTag)
        val existingById = existing.associateBy { it.bookId }

        // only rows that differ from what is stored
        val changed = mapAllWithLocale(books, bookLocaleEntityMapper, langTag).filter { incoming ->
            existingById[incoming.bookId] != incoming
        }

        // Returns before opening a transaction when nothing would be deleted or inserted.
        if (missingIds.isEmpty() && changed.isEmpty()) return

        // Delete and insert share one transaction, so the stale rows are not removed without the
        // changed ones being written.
        performTransaction(dao.db) {
            dao.delete(missingIds, langTag)
            dao.insert(changed)
        }
    }

    override suspend fun fetchLocalizedBook(id: String, locale: Locale): BookLocale? {
        val langTag = locale.toLanguageTag()
        // Gives null when no row matches the id and tag; fetchLocalizedSummary differs only in
        // calling findBookSummary.
        val getBook = performQuery(database.db, true, false) { connection ->
            connection.findBook(id, langTag)
        }
        return getBook?.run {
            BookLocale(
                keyPointsCount, timeToRead, timeToListen,
                bookId,
                slug, title, imageUrl, author, authorOverview,
                overviewOld, overview,
                amazonUrl, donateUrl, eouUrl,
                learningItems, microtopics
            )
        }
    }

    override suspend fun fetchLocalizedSummary(
        id: String,
        locale: Locale
    ): BookLocale? {
        val langTag = locale.toLanguageTag()
        val getBook = performQuery(database.db, true, false) { connection ->
            connection.findBookSummary(id, langTag)
        }
        return getBook?.run {
            BookLocale(
                keyPointsCount, timeToRead, timeToListen,
                bookId,
                slug, title, imageUrl, author, authorOverview,
                overviewOld, overview,
                amazonUrl, donateUrl, eouUrl,
                learningItems, microtopics
            )
        }
    }

    override suspend fun fetchLocalizedBooks(
        ids: List<String>,
        locale: Locale
    ): List<BookLocale> {
        val langTag = locale.toLanguageTag()
        return mapAll(database.queryByIds(ids, langTag), bookLocaleMapper)
    }
}
