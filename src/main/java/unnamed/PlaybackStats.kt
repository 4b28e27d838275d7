package unnamed

import project.analytics.events.HeadwayContext

/**
 * What the book playback reports to analytics: the book and voice each playing book is heard
 * in, its plays and pauses, and each book heard to its end. A book the playback did not start is
 * not reported.
 */
class PlaybackStats(val analytics: Analytics) {
    val eventContext: HeadwayContext = HeadwayContext.COMMON
    val books = HashMap<String, Value>()
    val chapters = HashMap<String, Voiceover>()
    val reportedMilestones = HashSet<Int>()
    var lastReport: Long? = null

    /** Skips the report of the next resume, which the playback starts itself. */
    var skipNextResume = false

    /** The book playback plays books as audio. */
    fun progressOf(bookId: String): ContentKind = ContentKind.AUDIO

    /** Reports the end of [bookId]: its last page was heard, or the user ended it ([byUser]). */
    fun trackBookFinished(bookId: String, source: String?, byUser: Boolean) {
        val book = books[bookId] ?: return
        analytics.track(SummaryEvent(eventContext, book, progressOf(bookId), chapters[bookId], source, 0))
    }
}
