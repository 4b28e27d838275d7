/*
 * Suspend and helper blocks for ContentViewModel that load the first entry, await a mapped status
 * value and set the offer-dialog flag.
 */
package unnamed

/**
 * Suspend blocks run by [ContentViewModel].
 */
object StateUpdateLambda {

    suspend fun loadFirstEntry(viewModel: ContentViewModel) {
        // The reload flag is cleared before loading, even when no entry is found.
        AppSessionState.needsReload = false
        val entry = (viewModel.entryRepository as EntryRepositoryImpl).loadFirstEntry()
        // With no entry, nothing changes and no open event is dispatched; if an entry exists,
        // source must be non-null or the !! throws.
        if (entry != null) {
            viewModel.currentEntry = entry
            viewModel.currentEntryState.set(entry)
            EventDispatcher.dispatch(EntryOpenedEvent(8, viewModel.source!!, false), viewModel.events)
        }
    }

    suspend fun awaitStatus(viewModel: ContentViewModel): Any? {
        val source = (viewModel.statusSource as StatusSourceImpl).observeStatus()
        val mapped = MappedFlow(source, 13)
        val errorHandler = StatusErrorHandler(3, null, 10)
        return FlowResults.await(CatchingFlow(mapped, errorHandler, 1))
    }

    fun updateOfferDialog(viewModel: ContentViewModel, readyOffer: Boolean) {
        val state = viewModel.offerDialogState
        // The compare-and-set loop retries until readyOffer is written, whatever value another
        // thread stored in between.
        do {
            val current = state.value
        } while (!state.compareAndSet(current, readyOffer))
    }
}
