package unnamed

import java.util.Locale

/**
 * Builds the suspend call that runs the page request for [pageKey] with [locale] applied;
 * [variant] selects which request is made.
 */
fun localizedPageCall(
    repository: SurveyPageRepository,
    locale: Locale,
    pageKey: String,
    variant: Byte
): suspend () -> Any? = {
    repository.withLocale(locale, LocalizedPageRequest(repository, pageKey, null, variant))
}
