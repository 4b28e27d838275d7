/*
 * A suspend function object whose constructor chooses between two jobs: running a block on a
 * database connection, or observing table invalidations and passing them to a FlowSink. Observers
 * keep per-table reference counts in the hub's TableCounters under its shared lock and set
 * pendingSync whenever a count moves away from or back to zero. They may sync before collecting
 * and always decrement their counts in a finally block once collection ends or is cancelled. Write
 * transactions sync the tracker before the outermost transaction opens and refresh it once that
 * transaction has finished.
 */
package unnamed

import data.source.local.database.room.Database_Impl
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext

// Kind 0 runs a block on a connection, kind 1 observes table changes
class TableObserverCoroutine : suspend (Any?) -> Any? {
    private val kind: Byte
    private val database: ReaderDataSource?
    private val block: Function2<*, *, *>?
    private val inTransaction: Boolean
    private val readOnly: Boolean
    private val hub: InvalidationHub?
    private val tableIds: IntArray?
    private val tableNames: Array<String>?
    private val syncFirst: Boolean
    private val emitInitial: Boolean

    constructor(
        hub: InvalidationHub,
        tableIds: IntArray,
        syncFirst: Boolean,
        emitInitial: Boolean,
        tableNames: Array<String>
    ) {
        kind = 1
        this.hub = hub
        this.tableIds = tableIds
        this.syncFirst = syncFirst
        this.emitInitial = emitInitial
        this.tableNames = tableNames
        database = null
        block = null
        inTransaction = false
        readOnly = false
    }

    constructor(
        database: ReaderDataSource,
        block: Function2<*, *, *>,
        inTransaction: Boolean,
        readOnly: Boolean
    ) {
        kind = 0
        this.database = database
        this.block = block
        this.inTransaction = inTransaction
        this.readOnly = readOnly
        hub = null
        tableIds = null
        tableNames = null
        syncFirst = false
        emitInitial = false
    }

    override suspend fun invoke(receiver: Any?): Any? =
        when (kind.toInt()) {
            // The receiver must match the kind: a DbConnection for kind 0 and a FlowSink
            // otherwise, or the cast throws.
            0 -> runTransaction(receiver as DbConnection)
            else -> observeTables(receiver as FlowSink)
        }

    private suspend fun runTransaction(connection: DbConnection): Any? {
        val database = database!!
        val block = block!!
        if (!inTransaction) {
            // Outside a transaction, the block runs directly, with no tracker sync or refresh.
            return (connection as RawConnection).execute(ConnectionBlock(block, null, 0))
        }
        // In SQLite, DEFERRED takes locks only when first needed, while IMMEDIATE takes the write
        // lock at the start.
        val type = if (readOnly) TransactionType.DEFERRED else TransactionType.IMMEDIATE
        // Only a write that opens the outermost transaction syncs the tracker; a nested write
        // finds the connection already in a transaction.
        if (!readOnly && !connection.inTransaction()) {
            val tracker = database.tracker()
            StateChecks.verify(tracker.state)
            tracker.syncer.sync()
        }
        val result = connection.withTransaction(type, ConnectionBlock(null, block))
        if (readOnly) {
            return result
        }
        // A refresh happens only after the outermost write transaction, so changes are picked up
        // once rather than on each nested level.
        if (!connection.inTransaction()) {
            database.tracker().refresh()
        }
        return result
    }

    private suspend fun observeTables(collector: FlowSink): Nothing {
        val hub = hub!!
        val ids = tableIds!!
        val counters = hub.tableStates as TableCounters
        val lock: ReentrantLock = counters.lock
        lock.lock()
        val shouldSync: Boolean
        try {
            // A table seen for the first time needs its triggers synced
            var anyFirst = false
            for (id in ids) {
                // The post-increment compares the old value, so a count going from 0 to 1 marks
                // the table's first observer.
                if (counters.counts[id]++ == 0L) {
                    counters.pendingSync = true
                    anyFirst = true
                }
            }
            // A sync is also needed when an earlier change left pendingSync set or when forceSync
            // is on.
            shouldSync = anyFirst || counters.pendingSync || counters.forceSync
        } finally {
            lock.unlock()
        }
        // The sync runs after the lock is released, on the coroutine context tied to this
        // database.
        if (syncFirst && shouldSync) {
            val db = hub.database as Database_Impl
            val context: CoroutineContext = DatabaseContexts.contextFor(db)
            ContextSwitch.runWith(context, HostTask(hub, null, 20))
        }
        try {
            val state = ObserverState(0)
            val flow = hub.invalidatedIds as TableIdFlow
            // Collection only stops by cancellation or an exception, which is why the function
            // returns Nothing.
            flow.collect(TableChangeCollector(state, emitInitial, collector, tableNames!!, ids))
        } finally {
            // Unregisters the observer from each table
            val releaseCounters = hub.tableStates as TableCounters
            val releaseLock: ReentrantLock = releaseCounters.lock
            releaseLock.lock()
            try {
                var released = false
                for (id in ids) {
                    // The post-decrement old value of 1 means this was the table's last observer.
                    if (releaseCounters.counts[id]-- == 1L) {
                        releaseCounters.pendingSync = true
                        released = true
                    }
                }
                val needsSync = released || releaseCounters.pendingSync || releaseCounters.forceSync
            } finally {
                releaseLock.unlock()
            }
        }
    }
}
