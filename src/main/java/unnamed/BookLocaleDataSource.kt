/*
 * Reads and replaces rows of the books table for one locale through the app database, building a
 * WHERE id IN clause sized to the given id list. loadBooks runs a SELECT, while replaceBooks first
 * deletes the listed ids for the locale and then writes the new books; both go through
 * runDatabaseQuery with different flag pairs.
 */
package unnamed

class ReaderDataSource(val database: AppDatabase) {

    val insertAdapter: BookStatementAdapter = BookStatementAdapter(0.toByte())
    val upsertAdapter: BookStatementAdapter = BookStatementAdapter(1.toByte())

    suspend fun loadBooks(ids: List<*>, locale: String): Any? {
        val builder = StringBuilder()
        builder.append("\n\t\tSELECT * FROM books\n\t\tWHERE id IN (")
        val size = ids.size
        appendPlaceholders(size, builder)
        // The placeholder count equals ids.size, so the query binds every id first and the locale
        // last; the trailing newline and tab only mirror the opening text.
        val sql = builder.append(") AND locale = ").append("?").append("\n").append("\t\t").toString()
        val query = SelectBooksQuery(sql, ids, size, locale, null, 0.toByte())
        // The true/false flags here differ from the false/true pair used by both write calls in
        // replaceBooks.
        return runDatabaseQuery(database, query, true, false)
    }

    companion object {

        /** Deletes the given ids for [locale], then stores [books] if there are any. */
        @JvmStatic
        suspend fun replaceBooks(
            dataSource: ReaderDataSource,
            ids: List<*>,
            books: ArrayList<*>,
            locale: String
        ) {
            // With no ids the delete is skipped entirely, so an empty IN list is never built.
            if (ids.isNotEmpty()) {
                val builder = StringBuilder()
                builder.append("\n\t\tDELETE FROM books\n\t\tWHERE id IN (")
                val size = ids.size
                appendPlaceholders(size, builder)
                val sql = builder.append(") AND locale = ").append("?").append("\n").append("\t\t").toString()
                runDatabaseQuery(dataSource.database, DeleteBooksQuery(sql, ids, size, locale, null), false, true)
            }
            if (books.isEmpty()) {
                return
            }
            // Books are written only after the delete above has returned, so replaced rows are not
            // removed again.
            runDatabaseQuery(dataSource.database, DatabaseTask(14.toByte(), null, dataSource, books), false, true)
        }

    }
}
