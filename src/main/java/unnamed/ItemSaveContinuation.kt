/*
 * Saves items within a transaction through the book, category or tag DAO, chosen by type. Any type
 * other than 0 or 1 goes to tags.
 */
package unnamed

suspend fun BooksRepositoryImpl.saveItems(itemType: Int, database: TransactionScope, items: List<*>) {
    when (itemType) {
        0 -> bookDao.save(database, items)
        1 -> categoryDao.save(database, items)
        else -> tagDao.save(database, items)
    }
}
