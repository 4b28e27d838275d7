/*
 * Starts collecting a paging event flow inside a PageEventScope. It refuses a second collection
 * and launches the snapshot and retry jobs. It then forwards any pending remote-mediator refresh
 * and runs the initial load. Finally it starts consuming hints unless the refresh load state ended
 * in an error.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class PagingPresenterSuspend(
    private val store: PrefetchStore,
) {
    suspend fun PageEventScope.runSuspend() {
        // compareAndSet lets only the first caller flip the flag; every later call throws
        // IllegalStateException with this message.
        check(store.pageEventCollected.compareAndSet(false, true)) {
            "Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you " +
                "forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?"
        }

        launch(block = SnapshotJob(13, null, store, this))

        // The rendezvous channel has no buffer, so a send suspends until the other side receives.
        // Both jobs launched below share this channel.
        val retryEvent = Channel<Unit>(Channel.RENDEZVOUS)
        launch(block = SnapshotJob(14, null, store, retryEvent))
        launch(block = ChannelJob(13, null, retryEvent, store))

        val connection = store.remoteMediatorLink
        if (connection != null) {
            val pagingState = store.previousPagingState
                ?: store.stateHolder.let { holder ->
                    holder.mutex.withLock { holder.state.currentPagingState(null) }
                }
            val accessorState = connection.accessorState
            // Clearing the pending flag, requesting the load and publishing the snapshot all
            // happen under the accessor lock, so other holders of that lock see them as one step.
            synchronized(accessorState.lock) {
                // A pending refresh request is sent once and then cleared.
                val pendingState = accessorState.pending
                if (pendingState.refreshPending) {
                    pendingState.refreshPending = false
                    connection.requestLoad(connection.accessorState, LoadType.REFRESH, pagingState)
                }
                accessorState.stateFlow.updateState(null, accessorState.pending.snapshot())
            }
        }

        store.doInitialLoad()

        // Hints are only consumed when the initial refresh did not end in an error.
        val refreshLoad = store.stateHolder.let { holder ->
            holder.mutex.withLock { holder.state.sourceLoadStates.get(LoadType.REFRESH) }
        }
        if (refreshLoad !is LoadStateError) {
            store.startConsumingHints(this)
        }
    }
}
