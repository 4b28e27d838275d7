/*
 * Listens to SQLite transaction events on a TrackedDatabase, giving each begun transaction a fresh
 * id from a shared counter. A commit clears that id, and -1 means no transaction is open.
 */
package unnamed;

import android.database.sqlite.SQLiteTransactionListener;

public final class TransactionTracker implements SQLiteTransactionListener {
    public final TrackedDatabase database;

    public TransactionTracker(TrackedDatabase database) {
        this.database = database;
    }

    @Override
    public final void onBegin() {
        TransactionState state = this.database.transactionState;
        boolean idle = true;
        if (state.transactionId != -1) {
            idle = false;
        }
        // The check fails on any begin while a previous id is still set.
        NodeChainKt.checkState(idle, "Starting a transaction without committing the previous one");
        // The counter is incremented before it is assigned, so a counter at 4 gives the new
        // transaction id 5.
        long next = ((ProgressSnapshot) state.counter).value + 1;
        ((ProgressSnapshot) state.counter).value = next;
        state.transactionId = next;
    }

    @Override
    public final void onCommit() {
        TransactionState state = this.database.transactionState;
        NodeChainKt.checkState(state.transactionId != -1, "Committing a transaction without having started one");
        state.transactionId = -1L;
    }

    @Override
    public final void onRollback() {
    }
}
