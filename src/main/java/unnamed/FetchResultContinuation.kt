/*
 * Suspend callback that resolves a placement to a destination and then navigates there. A zero
 * flag fetches through the repository's remote and cached loaders and yields an external link. Any
 * other value fetches a link directly and yields an internal link.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AdHandler(
    private val source: LaunchViewModel,
    private val placement: String,
    private val isInterstitial: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val destination: Destination = if (isInterstitial == 0.toByte()) {
            // Any exception here, including a failed cast, yields FallbackDestination, so
            // navigation still happens.
            runCatching {
                val repository = source.linkRepository as BookRepository
                val result = repository.fetch(
                    { repository.loadRemote(placement) },
                    { repository.loadCached(placement) },
                    { placement },
                    repository.config.store.value(),
                )
                ExternalLink(result.url)
            }.getOrDefault(FallbackDestination)
        } else {
            runCatching {
                val result = (source.linkRepository as BookRepository).fetchLink(placement)
                InternalLink(result.url)
            }.getOrDefault(FallbackDestination)
        }
        source.navigate(destination)
    }
}
