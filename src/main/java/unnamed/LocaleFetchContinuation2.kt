/*
 * Fetches remote items for a locale and maps them to local models. It maps them again with the
 * locale's language tag and inserts the result into the locale DAO.
 */
package unnamed

import java.util.Locale

suspend fun HighlightRemoteDataSource.fetchLocaleBooks(locale: Locale) {
    val synchronousCandidates =
        mapSafely(remoteSource.fetch(null, null, locale), RemoteMappers.toLocal)

    val languageTag = locale.toLanguageTag()
    (localSource as LocaleLocalSourceImpl).dao.insert(
        languageTag,
        null,
        null,
        mapSafelyWithTag(synchronousCandidates, LocalMappers.withLanguageTag, languageTag)
    )
}
