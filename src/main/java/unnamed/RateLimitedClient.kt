/*
 * Keeps a SessionConfigs in an atomic reference and uses its update time and duration to decide
 * whether a request may be made. The constructor launches a coroutine in the given context that
 * fills the cache, and any caller that finds it still empty fills it first. syncRateLimit passes a
 * value to the remote service and logs I/O failures instead of throwing them.
 */
package unnamed

import android.util.Log
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RateLimitedClient(
    private val context: CoroutineContext,
    private val clock: Clock,
    private val remote:
    RemoteService<SessionConfigs>
) {

    private val cachedInfo = AtomicReference<SessionConfigs?>()

    init {
        CoroutineScope(context).launch { getRateLimit() }
    }

    fun getRateLimit(): SessionConfigs {
        // Several threads may each build a value; compareAndSet stores only the first one, and the
        // loop ends once any value is present.
        if (cachedInfo.get() == null) {
            val value = runBlocking(EmptyCoroutineContext) {
                SessionConfigs(
                    cacheUpdatedTime = null,
                    cacheDuration = null
                )
            }
            // another thread may have stored a value in the meantime
            while (!cachedInfo.compareAndSet(null, value) && cachedInfo.get() == null) {
            }
        }
        return cachedInfo.get()!!
    }

    fun canRequest(): Boolean {
        val cacheUpdatedTime = getRateLimit().cacheUpdatedTime
        val cacheDuration = getRateLimit().cacheDuration
        if (cacheUpdatedTime == null || cacheDuration == null) return true
        // Example: updated at 100 with duration 60 allows requests from second 160 on; if either
        // field is null, requests are always allowed.
        return clock.now().epochSeconds - cacheUpdatedTime >= cacheDuration
    }

    suspend fun syncRateLimit(value: SessionConfigs) {
        try {
            remote.sync { value }
        } catch (error: IOException) {
            Log.w("RateLimitedClient", "Failed to update config values: $error")
        }
    }
}
