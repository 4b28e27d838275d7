/*
 * Stand-in for the web billing service, which cancels a subscription bought on the web (the
 * backend's, not here): every request fails as an unreachable server would, so the callers'
 * error path runs.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import java.io.IOException

class WebBillingService {
    fun cancel(reason: String, details: String): Completable =
        Completable.error(IOException("The web billing service is not available"))
}
