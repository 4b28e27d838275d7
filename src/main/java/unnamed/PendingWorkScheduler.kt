package unnamed

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkManager

/**
 * Queues the background work that retries a failed sync with the server. Without an initialised
 * WorkManager in the process there is no queue, and callers then drop the retry.
 */
interface PendingWorkScheduler {

    fun workManager(): WorkManager? =
        try {
            @Suppress("DEPRECATION")
            WorkManager.getInstance()
        } catch (notInitialized: IllegalStateException) {
            null
        }

    fun workQueue(): WorkManager? = workManager()

    /** A retry only runs with a network, since each one calls the server. */
    fun constraints(): Constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
}
