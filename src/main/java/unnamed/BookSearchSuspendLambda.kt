/*
 * Holds three suspend extensions. The first dispatches a request only while its version matches.
 * The second scrolls a list and records the new index. The third starts a session, tracks the call
 * and maps source entries to BookResult values.
 */
package unnamed

import app_functions.functions.common.BookResult

// Runs the request only while its version is still the current one.
internal suspend fun VersionedHandler.runIfCurrent(version: Int, request: HandlerRequest) {
    // A request tagged with version 3 is dropped once the current version has moved on to 4.
    if (currentVersion.get() == version) {
        val requestHandler = handler
        requestHandler.runner.run(0, HandlerTask(6, null, requestHandler, request))
    }
}

internal suspend fun ListScrollState.scrollToIndex(index: Int, selectedIndex: MutableIndexState) {
    if (selectedIndex.currentValue() == index) return
    scrollToItem(index, 0)
    // The index is recorded only after the scroll returns, so a cancelled scroll leaves it
    // unchanged.
    selectedIndex.updateValue(index)
}

internal suspend fun SearchHost.searchBooks(limit: Int, role: String): List<BookResult> {
    sessionManager.start()
    Tracker.track(AnalyticsEvent("searchBooks", 0), analyticsContext)
    // A limit of zero or less falls back to 10: a limit of -5 reads 10 entries, while 25 reads 25.
    val entries = source.read(if (limit > 0) limit else 10, role)
    return entries.map { BookResult(it.id, it.title, it.author) }
}
