package unnamed

import android.content.Context
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.allowHardware
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Suspending lambda with two variants. Variant 0 loads an image for key at limit by limit pixels,
 * and variant 1 runs variant 0 under a timeout.
 */
class StorageInitCoroutine(
    private val context: Context,
    private val key: String,
    private val limit: Int,
    continuation: Any?,
    private val variant: Byte
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (variant.toInt()) {
            0 -> load()
            // Null once the time is up.
            else -> withTimeoutOrNull(LoadTimeouts.timeoutMillis) { load() }
        }
    }

    private suspend fun load(): ImageResult {
        val imgLoader = ImageLoaderProvider.get(context)
        // A software bitmap, so the caller can draw and compress it. The limit is checked before
        // the request exists: a size of 0 or less fails here.
        val request = ImageRequest.Builder(context)
            .data(key)
            .allowHardware(false)
            .size(limit, limit)
            .diskCachePolicy(CachePolicy.READ_ONLY)
            .build()
        return imgLoader.execute(request)
    }
}
