/*
 * Replaces stored subscriptions in two steps on the reader database: a clear keyed by the two
 * string arguments, then an insert of the given list.
 */
package unnamed

class MissionTaskSync(
    val database: ReaderDatabase,
) {
    /**
     * InsertSubscriptions receives this instance, which exposes this adapter to the insert step.
     */
    val clearAndInsertDataSubscriptions =
        MultiEntityInsertionAdapter(8)

    suspend fun clearAndInsertData(
        firstArg: String,
        secondArg: String,
        insertData: List<*>,
    ) {
        database.executeSuspendWithFlags<Unit>(
            ClearAllSubscriptions(
                firstArg,
                secondArg,
                null
            ), false, true
        )
        // Starts only after the clear call has returned, and runs as a separate database call.
        database.executeSuspendWithFlags<Unit>(
            InsertSubscriptions(
                null,
                this,
                insertData
            ), false, true
        )
    }
}
