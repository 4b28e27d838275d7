/*
 * Dispatches on a one-byte kind to one of three sources held by the view model and forwards the
 * chosen flow to the collector through FlowLauncher.emitAll.
 */
package unnamed

// Emits into the collector the flow that the given kind selects for the value
suspend fun switchingFlow(kind: Byte, source: BookReaderViewModel, collector: ItemCollector, value: Any?) {
    // Kind 0 expects a list of book ids, kind 1 a sheet id, and every other kind a book id; a
    // value of the wrong type throws on the cast.
    when (kind.toInt()) {
        0 -> {
            val ids = value as List<*>
            // An empty id list skips the repository query and emits a single-value flow instead.
            val books = if (ids.isEmpty()) {
                SingleValueFlow(EmptyValue.INSTANCE, 2)
            } else {
                val flow = (source.bookRepository as BookRepositoryImpl).booksFor(ids)
                MappedFlow(flow, 1)
            }
            FlowLauncher.emitAll(collector, books)
        }

        1 -> {
            val sheetId = value as String
            val flow = (source.settingsStore as SettingsStore).observe(sheetId)
            // The flow is wrapped together with sheetId.
            val keyed = KeyedFlow(flow, sheetId, 1)
            FlowLauncher.emitAll(collector, keyed)
        }

        else -> {
            val bookId = value as String
            val flow = (source.insightsSource as InsightsRepository).observe(bookId, ContentCategory.INSIGHTS)
            FlowLauncher.emitAll(collector, flow)
        }
    }
}
