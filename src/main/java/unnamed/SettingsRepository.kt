/*
 * Settings store that fetches review data from the remote source, turning any failure into null,
 * and exposes the holder's stored settings as state.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.map
import java.io.Serializable

class SettingsRepository(
    private val remoteSource: RemoteSource,
    private val settingsHolder: ReviewStateSource
) : SettingsStore {

    override suspend fun fetchValue(s: String): Serializable? {
        val result = try {
            Result.success(remoteSource.fetchReviewData(s))
        } catch (e: Throwable) {
            // ensureActive rethrows when the coroutine has been cancelled, so cancellation
            // propagates instead of becoming a null result.
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        return result.getOrNull()
    }

    override fun observeSettings(): SettingsState =
        settingsHolder.settingsStore.data
            .map { it.settings }
            .mapState()

}
