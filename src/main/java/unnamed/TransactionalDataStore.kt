/*
 * Runs work against a BookDatabase inside transactions, tracking the open transaction type and a
 * nesting counter so callers can tell whether one is active. execute hands runNestedTransaction to
 * the runner. runNamedTransaction takes a named flag from the database and closes it after the
 * block, going through the runner only inside a transaction.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class TransactionalDataStore(
    private val runner: StepRunner,
    private val database: BookDatabase,
) : DataStoreApi, StepTarget {

    private var activeTransaction: TransactionType? = null
    private val nestingDepth = AtomicInteger(0)

    override suspend fun <R : Any?> execute(label: TransactionType, block: suspend (TransactionScope) -> R): R {
        return runner.invoke { runNestedTransaction(label, block) } as R
    }

    override suspend fun <R : Any?> runNamedTransaction(name: String, block: suspend (WaitingFlag) -> R): R {
        if (isTransactionActive()) {
            // Inside a transaction the work is handed to the runner
            return runner.invoke { database.tryLockFlag(name).use { block(it) } } as R
        }
        val waitingFlag = database.tryLockFlag(name)
        return waitingFlag.use { block(it) }
    }

    override suspend fun <R : Any?> invokeWithDatabase(block: suspend (BookDatabase) -> R): R {
        return block(database)
    }

    override suspend fun isTransactionActive(): Boolean {
        return activeTransaction != null || database.inTransaction()
    }

    // Runs the block inside a transaction of the given type and always ends it, also when the block fails
    suspend fun <R : Any?> runNestedTransaction(type: TransactionType, block: suspend (TransactionScope) -> R): R {
        // Begin and end both run under NonCancellable, so cancelling the caller cannot skip either
        // call.
        withContext(NonCancellable) { database.beginTransaction(type) }
        if (nestingDepth.incrementAndGet() > 0) {
            activeTransaction = type
        }
        var success = true
        var error: Throwable? = null
        try {
            return block(TransactionScope(this))
        } catch (t: Throwable) {
            success = false
            // The false success flag and the throwable are passed to endTransaction, and the
            // exception is still rethrown.
            error = t
            throw t
        } finally {
            withContext(NonCancellable) {
                // Only the outermost exit clears the type: depth 2 to 1 keeps it, and 1 to 0
                // clears it.
                if (nestingDepth.decrementAndGet() == 0) {
                    activeTransaction = null
                }
                database.endTransaction(success, error)
            }
        }
    }
}
