/*
 * Answers whether the app's install referrers match caller-supplied whitelists. Both referrers are
 * fetched once, in the app scope, as soon as the checker is built. Each check awaits the shared
 * result. A missing referrer yields null instead of false, so callers can tell "unknown" from "no
 * match".
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.async

class SearchReferrerChecker(
    googleProvider: InstallReferrerProvider,
    metaProvider: AnalyticsInitializer,
    appScope: AppScopeProvider
) {

    /**
     * async starts right away by default, so the fetch begins at construction, and repeated awaits
     * return the same value.
     */
    private val googleReferrerFlow = appScope.scope.async {
        googleProvider.fetchReferrerUrl()
    }

    private val metaReferrerFlow = appScope.scope.async {
        metaProvider.getInstallReferrer()
    }

    suspend fun isGoogleSearchReferrer(queryKeysWhitelist: List<String>, mapKeysWhitelist: List<String>): Boolean? {
        val urlStr = googleReferrerFlow.await() ?: return null
        // The referrer is a bare query string; parse it as a search URL to read its parameters.
        val url = runCatching { Uri.parse("https://www.google.com/search?$urlStr") }
            .getOrElse { return false }

        // Query keys are checked first. Map keys are read from the same URL only when no query key
        // matched.
        val hasMatchingKeys = ReferrerParams.queryKeys().any {
            isMatch(url.getQueryParameter(it), queryKeysWhitelist)
        }

        if (hasMatchingKeys) return true

        return ReferrerParams.mapKeys().any {
            isMatch(url.getQueryParameter(it), mapKeysWhitelist)
        }
    }

    suspend fun matchesMapValues(values: List<String>): Boolean? {
        val referrerKey = metaReferrerFlow.await() ?: return null
        return ReferrerParams.mapKeys().any { key: String ->
            val value = referrerKey[key]?.toString()
            isMatch(value, values)
        }
    }

    /**
     * The comparison ignores case, and a missing value never matches.
     */
    private fun isMatch(target: String?, values: List<String>): Boolean {
        if (target == null) return false
        return values.any { item ->
            target.equals(item, ignoreCase = true)
        }
    }
}
