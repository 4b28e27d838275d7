/*
 * Applies saved-state changes for one book through the data source. Saving runs a SAVED-flag
 * content query with isSaved false, then inserts the items into the primary queue. Deleting runs
 * the same query with isSaved true, then removes the items from the secondary queue.
 */
package unnamed

class ItemSyncHelper(
    val dataSource: ReaderDataSource,
) {

    /**
     * The two queues are built with different arguments, so saves and deletes go through separate
     * ItemQueue instances.
     */
    val primaryQueue = ItemQueue(5)
    val secondaryQueue = ItemQueue(6)

    // Each step is a write (not read-only) run inside a transaction
    suspend fun saveItems(bookId: String, items: ArrayList<SaveState>) {
        executeSuspending(dataSource, false, true) { connection ->
            ContentQuery(bookId, isSaved = false, flags = ContentFlags.SAVED).execute(connection)
        }
        executeSuspending(dataSource, false, true) { connection ->
            primaryQueue.insert(connection, items)
        }
    }

    suspend fun deleteItems(bookId: String, items: ArrayList<SaveState>) {
        executeSuspending(dataSource, false, true) { connection ->
            ContentQuery(bookId, isSaved = true, flags = ContentFlags.SAVED).execute(connection)
        }
        executeSuspending(dataSource, false, true) { connection ->
            secondaryQueue.delete(connection, items)
        }
    }
}
