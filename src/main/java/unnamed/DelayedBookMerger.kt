/*
 * Starts two fetches as soon as it is constructed and later combines their results into an
 * attribution result. The init block launches both with async in the app scope, so they run while
 * the caller does other work. load waits up to 1.5 seconds for both. If that time runs out, it
 * parses whichever fetch has finished without error and passes null for the other.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

class DelayedBookMerger(
    preferenceSource: RetryPolicy,
    remoteConfigSource: TranslationService,
    scopeProvider: AppScopeProvider
) : AttributionProvider {
    val adAttributionDeferred: Deferred<Map<*, *>?>
    val remoteConfigDeferred: Deferred<Map<*, *>?>

    init {
        val scope = (scopeProvider as AppScope).scope
        adAttributionDeferred = scope.async { preferenceSource.fetch() }
        remoteConfigDeferred = scope.async { remoteConfigSource.fetch() }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun load(): AttributionResult? {
        // Both awaits share one 1500 ms budget, so a slow first fetch also cuts off the second; a
        // null result from parseAttribution itself also reaches the fallback below.
        val timeout = withTimeoutOrNull(1500L) {
            AttributionParser.parseAttribution(adAttributionDeferred.await(), remoteConfigDeferred.await())
        }
        if (timeout != null) return timeout
        // Fall back to whatever has already completed successfully
        val ad = if (adAttributionDeferred.isCompleted &&
            adAttributionDeferred.getCompletionExceptionOrNull() == null
        ) {
            // getCompleted throws on an unfinished Deferred, hence the completion check first and
            // the experimental opt-in above.
            adAttributionDeferred.getCompleted()
        } else null
        val remote = if (remoteConfigDeferred.isCompleted &&
            remoteConfigDeferred.getCompletionExceptionOrNull() == null
        ) {
            remoteConfigDeferred.getCompleted()
        } else null
        return AttributionParser.parseAttribution(ad, remote)
    }
}
