/*
 * Stand-in for the content backend's summary pages. The backend can't be had here: every fetch
 * fails as an unreachable server would, so the callers' error paths run.
 */
package unnamed

import java.io.IOException

class ContentBackendPagesSource : SummaryPagesSource {
    override suspend fun fetchPages(bookId: String): List<ChapterEntry> =
        throw IOException("The content backend is not available")
}
