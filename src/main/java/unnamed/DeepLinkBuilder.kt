/*
 * Builds two localized URLs, a link and an auth URL, from a lazily created UrlConfig. Each call
 * resolves the URL for the current locale, adds one credential query parameter and passes the
 * builder through appendLocale before rendering it as a string.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.first

class DeepLinkBuilder(
    serviceLocator: ServiceLocator,

    val localeProvider: LocaleProvider,

    val userProvider: TokenProvider,

    val repository: AccessSource
) : LinkBuilder {
    /**
     * Created on first access, then shared by both builders.
     */
    val urlConfig: UrlConfig by lazy(UrlConfigInitializer(serviceLocator, 0))

    override suspend fun buildLink(): String {
        val config = urlConfig
        val locale = localeProvider.locale()
        val builder = Uri.parse(
            UrlConfig.localizedUrl(config.linkUrl, locale, config.linkDefaultUrl)
        ).buildUpon()
        // Suspends until the token flow emits. The repository must be an AccessSourceImpl and the
        // first value a String, or a cast throws.
        val token = DerivedFlow((repository as AccessSourceImpl).tokens, 16).first() as String
        return appendLocale(
            builder.appendQueryParameter("token", token),
            localeProvider.locale()
        ).toString()
    }

    override suspend fun buildAuthUrl(): String {
        val config = urlConfig
        val locale = localeProvider.locale()
        val builder = Uri.parse(
            UrlConfig.localizedUrl(config.authUrl, locale, config.authDefaultUrl)
        ).buildUpon()
        // A known e-mail is sent instead of the token
        val email = ((userProvider as TokenProviderImpl).currentState() as? SearchQuery)
            ?.email
            ?.takeIf { it.isNotBlank() }
        // A SearchQuery state with a non-blank email yields an email parameter. A blank email or
        // any other state falls back to the token parameter.
        val key = if (email == null) "token" else "email"
        val value = email ?: DerivedFlow((repository as AccessSourceImpl).tokens, 16).first() as String
        return appendLocale(
            builder.appendQueryParameter(key, value),
            localeProvider.locale()
        ).toString()
    }
}
