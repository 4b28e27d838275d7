/*
 * Fetches the home configuration for one locale and stores it locally. isFull picks the "full" or
 * "free" variant, and pricing and layout flags are sent along with the request. The returned JSON
 * is saved as an entity keyed by the locale's language tag. A failure anywhere is caught, so
 * nothing is stored.
 */
package unnamed

import java.util.Locale
import java.util.Objects
import kotlin.coroutines.coroutineContext

class LocaleFormatCoroutine(
    private val repository: HomeViewModel2,
    private val locale: Locale,
    private val isFull: Boolean,
    private val pricing: HomePricingSettings,
    private val flags: HomeLayoutFlags
) {

    suspend fun invokeSuspend() {
        try {
            val api = repository.api as HomeConfigApiImpl
            val key = if (isFull) "full" else "free"
            // Only the pricing and flags values vary between calls; the literal booleans and "v5"
            // are the same on every request.
            val json: String = api.fetchConfig(locale, key, true, true, true, true, pricing.showVip.enabled, true, flags.fullChannelLocking, "v5", true, false, false, false, pricing.showCommunityTab.enabled, flags.useHeroCerberusRow, flags.swapDownloadsInPagers, pricing.showPromoPlans.enabled)
            val dao = (repository.localSource as HomeConfigLocalSource).dao
            val entity = HomeConfigEntity(Objects.requireNonNull(locale.toLanguageTag()), json)
            // Stores the fetched config inside a database transaction.
            DatabaseCalls.runSuspending(dao.db, DatabaseTask(15, null, dao, entity), false, true)
        } catch (e: Throwable) {
            // Errors are not rethrown; after a failure only checkActive runs on the current
            // coroutine context.
            JobChecks.checkActive(coroutineContext)
        }
    }
}
