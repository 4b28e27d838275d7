/*
 * Picks one of three lookups on the playback service by a mode byte: a content block, a list of
 * key points, or a string. The block and key-point lookups first reuse the service's pending pair
 * when its first element equals the key. They fall back to the repository call with the book id
 * when the pair is absent, stored under another key, or holds null. The string lookup returns the
 * book id when it is non-null, and otherwise queries localized text for the key in the current
 * locale.
 */
package unnamed

import feature.book_playback.BookPlaybackService

/**
 * Runs one of the playback service's lookups, selected by [mode].
 */
class PlaybackFetchContinuation(
    private val mode: Byte,
    private val service: BookPlaybackService,
    private val bookId: String?,
    private val key: String
) {
    /**
     * Mode 0 selects the block, mode 1 the key points, and any other value the string lookup.
     */
    suspend fun run(): Any? = when (mode) {
        MODE_FETCH_BLOCK -> fetchBlock()
        MODE_FETCH_KEY_POINTS -> fetchKeyPoints()
        else -> fetchString()
    }

    private suspend fun fetchString(): String? {
        if (bookId != null) {
            return bookId
        }
        var preferenceManager = service.preferences.value as SurveyPageRepository
        val textSource = preferenceManager.textSource
        val locale = (preferenceManager.bookSource as BookSourceImpl).localeProvider.currentLocale()
        val textDao = (textSource as LocalizedTextRepository).dao
        // The language tag is built from the current locale at call time, so a locale change
        // affects the next lookup.
        val languageTag = locale.toLanguageTag()
        // Looks up the text for the key in the current language on the database
        return runDatabaseCall(textDao.database, LocalizedTextQuery(key, languageTag, null, 8), true, false) as String?
    }

    private suspend fun fetchBlock(): ContentBlock? {
        val pendingItem = service.pendingItem
        // A pending item is reused only when it was stored for the same key
        return if (pendingItem != null && pendingItem.first == key) {
            pendingItem.second as ContentBlock?
                ?: (service.storage as BookRepository).getBook(bookId)
        } else {
            (service.storage as BookRepository).getBook(bookId)
        }
    }

    private suspend fun fetchKeyPoints(): List<*> {
        val pendingRequest = service.pendingRequest
        val keyPoints = if (pendingRequest != null && pendingRequest.first == key) {
            pendingRequest.second as List<*>?
                ?: (service.preferences.value as SurveyPageRepository).getKeyPoints(bookId)
        } else {
            (service.preferences.value as SurveyPageRepository).getKeyPoints(bookId)
        }
        // An empty list is never returned: it becomes an IllegalAccessException, so callers get
        // either key points or a failure.
        return keyPoints.ifEmpty {
            throw IllegalAccessException("No key points")
        }
    }

    private companion object {
        const val MODE_FETCH_BLOCK: Byte = 0
        const val MODE_FETCH_KEY_POINTS: Byte = 1
    }
}
