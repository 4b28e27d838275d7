/*
 * Watches Room tables for changes through a StepHandler tracker built from the database, the
 * shadow-table and view maps, and the table names. createFlow checks that the database is open,
 * maps table names to IDs and wraps an observing flow with start and completion actions tied to
 * this observer. refreshAsync schedules a tracker refresh on the database's coroutine scope, with
 * beforeRefresh and afterRefresh around it.
 */
package unnamed

import data.source.local.database.room.Database_Impl

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.launch

class RoomTableObserver(
    val database: Database_Impl,
    shadowTablesMap: LinkedHashMap<String, String>,
    viewTables: LinkedHashMap<String, Set<String>>,
    vararg tableNames: String,
) {
    /**
     * Tracker used to follow updates to the observed tables.
     */
    val tracker = StepHandler(
        database,
        shadowTablesMap,
        viewTables,
        tableNames,
        database.trackingOption,
    )

    val observerCount = AtomicInteger(0)

    val beforeRefresh = TrackerCallback(this, 0)

    val afterRefresh = TrackerCallback(this, 1)

    val lock = Any()

    init {
        // The three TrackerCallback instances differ only in their int argument: 0 for before a
        // refresh, 1 for after, and 2 for invalidation.
        tracker.invalidationCallback = TrackerCallback(this, 2)
    }

    /**
     * Creates a flow from a set of tables attached to this database.
     *
     * @param tableNames The list of tables to observe for changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun createFlow(tableNames: Array<String>): CompletionFlow {
        database.checkDatabaseNotClosed()

        // The result is a pair: its first value is the array of table names and its second the
        // matching ID array, and both are passed to the observing flow.
        val tableEntityIdDispatcher = tracker.resolveTableIds(tableNames)
        val tables = tableEntityIdDispatcher.first as Array<String>
        val tableIds = tableEntityIdDispatcher.second as IntArray
        val observeFlow = CharacterOperators(
            tracker,
            tableIds,
            hasTempTable = true,
            inTransaction = true,
            tables = tables,
            coroutineScope = null,
        )

        val flow = SimpleFlow(observeFlow, 4)
        val startAction = ObserverLambda(this, null, 2)
        val startFlow = StartFlow(flow, startAction)
        val completionAction = ObserverCompletionLambda(this, null)
        return CompletionFlow(startFlow, completionAction, 0)
    }

    suspend fun syncSuspending(database: TrackerConnection) {
        tracker.syncTriggers(database)
        // Waits until no other thread holds the lock.
        synchronized(lock) {}
    }

    /**
     * Refreshes the room invalidation tracker.
     */
    fun refreshAsync() {
        if ((database.closeBarrier.isClosed as AtomicBoolean).get()) return
        // The method returns at once if the database is closed. compareAndSet admits a refresh
        // only while no other is pending, so calls made while the flag is set do nothing.
        if ((tracker.pendingRefresh as AtomicBoolean).compareAndSet(false, true)) {
            // beforeRefresh runs on the caller's thread before the job is launched, and
            // afterRefresh is handed to the job.
            beforeRefresh.invoke()
            (tracker.database as Database_Impl).coroutineScope.launch(
                CoroutineName("Room Invalidation Tracker Refresh"),
                block = RefreshJob(4, null, tracker, afterRefresh),
            )
        }
    }
}
