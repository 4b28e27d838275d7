/*
 * Builds web URLs from remote-config base URLs and versions plus the current locale, then adds one
 * identifying query parameter. buildTokenUrl always adds the token, while buildAccountUrl adds the
 * signed-in e-mail when there is one and the token otherwise. The config is read lazily once, and
 * the token is the first value of the token flow.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.first

class TokenUrlBuilder(
    firebaseConfig: RemoteConfigSource,
    private val locale: LocaleProvider,
    private val authRepository: MultiRoleWrapper,
    private val tokenRepository: AccessRepository2
) : WebUrlProvider {

    /**
     * Lazy, so the remote config is read only on first use and then reused for every call.
     */
    private val webConfig: WebUrlConfig by lazy {
        firebaseConfig.webUrlConfig
    }

    suspend fun buildTokenUrl(): String {
        val config = webConfig
        val uri = Uri.parse(
            WebUrlConfig.build(config.tokenBaseUrl, locale.get(), config.tokenVersion)
        )
        val builder = uri.buildUpon()
        // The repository is cast to its Impl type; first() suspends until the token flow emits.
        val token = (tokenRepository as AccessRepository2Impl).tokenFlow().first() as String

        return builder
            .appendQueryParameter("token", token)
            .withLocale(locale.get())
            .toString()
    }

    suspend fun buildAccountUrl(): String {
        val config = webConfig
        val uri = Uri.parse(
            WebUrlConfig.build(config.accountBaseUrl, locale.get(), config.accountVersion)
        )
        val builder = uri.buildUpon()

        // The e-mail counts only when the state is AuthSuccess and the address is not blank; a
        // blank e-mail falls back to the token.
        val email = ((authRepository as MultiRoleWrapperImpl).currentState() as? AuthSuccess)
            ?.email
            ?.takeIf(String::isNotBlank)

        // Signed-in users are identified by e-mail, everyone else by token
        val param = if (email == null) "token" else "email"
        // The token flow is collected only when no e-mail is available.
        val data = email ?: (tokenRepository as AccessRepository2Impl).tokenFlow().first() as String

        return builder
            .appendQueryParameter(param, data)
            .withLocale(locale.get())
            .toString()
    }

}
