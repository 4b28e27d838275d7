/*
 * Fetches a book's highlights, turns them into assets and then into rows tagged with the locale's
 * language tag, and upserts them.
 */
package unnamed

import java.util.Locale

suspend fun BookRepositoryImpl.fetchAssets(
    bookId: String,
    locale: Locale,
    apiVersion: String?,
) {
    val apiRes = api.getHighlightsByBook(bookId, apiVersion, locale)
    val mapped = apiRes.mapSafely { it.toAsset() }
    val tag = locale.toLanguageTag()
    val rows = mapped.mapSafelyWithTag(tag) { it.toEntity() }
    dao.upsert(tag, bookId, apiVersion, rows)
}
