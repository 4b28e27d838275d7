/*
 * Wraps the Install Referrer client in a coroutine and memoizes the referrer string it returns.
 * Callers go through getInstallReferrer, which checks the cached field, then takes the mutex and
 * checks again before connecting, so concurrent first callers share one fetch. A null result is
 * not cached, so a failed setup is attempted again on the next call.
 */
package unnamed

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches the referrer from the Install Referrer API once and caches it.
 */
class InstallReferrerProvider(
    private val context: Context
) {

    /**
     * Null means either not fetched yet or the last fetch produced no referrer.
     */
    private var referrer: String? = null
    private val mutex = Mutex()

    /**
     * Resumes with the referrer string, or null when the setup does not report success.
     */
    private suspend fun fetchInstallReferrer() = suspendCancellableCoroutine<String?> { continuation ->
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                val result = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    referrerClient.installReferrer.installReferrer
                } else {
                    null
                }
                // The connection is closed before resuming, whether or not a referrer was read.
                referrerClient.endConnection()
                continuation.resume(result)
            }

            // Disconnection does not resume the continuation; only setup completion or
            // cancellation ends the wait.
            override fun onInstallReferrerServiceDisconnected() {}
        })
        // Closes the connection if the caller is cancelled before setup finishes.
        continuation.invokeOnCancellation {
            referrerClient.endConnection()
        }
    }

    suspend fun getInstallReferrer(): String? {
        if (referrer != null) {
            return referrer
        }
        mutex.withLock {
            if (referrer != null) {
                return referrer
            }
            return fetchInstallReferrer().also { referrer = it }
        }
    }
}
