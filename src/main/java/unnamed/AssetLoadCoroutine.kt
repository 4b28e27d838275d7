/*
 * Defines suspend extensions for several callers: publishing a media browse home node, loading
 * playlist items for a browse request, rendering and resolving images, and writing downloaded Rive
 * assets to a disk cache. loadItems fills listCache before it enqueues a SessionTask that carries
 * the item count. resolveImage runs fetch first, then registers memory callbacks, then writes to
 * the memory cache when possible. writeToCache holds cacheMutex for all of its file work.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.TextUtils
import androidx.media3.session.MediaLibraryService.LibraryParams
import java.io.File
import java.io.FileOutputStream

/**
 * Each of the three sources is passed through ResourceDisposer.track and bundled with a collector
 * over this repository and uriMapper, then published with the id "NODE_HOME".
 */
suspend fun BrowseRepository.connectFlows(
    switchingFlow: SwitchingFlow2,
    configSource: ConfigSource2,
    stateSource: StateSource,
    renderContext: RenderContext,
    controller: BrowserController,
    uriMapper: DispatchingLambda,
) {
    publishNode(
        Block.BlockingObject(
            ResourceDisposer.track(switchingFlow),
            ResourceDisposer.track(configSource),
            ResourceDisposer.track(stateSource),
            FlowCollectorLambda(this, uriMapper, null),
        ),
        renderContext,
        controller,
        "NODE_HOME",
        false,
    )
}

suspend fun BrowseRepository.loadItems(
    id: String,
    ctx: RenderContext,
    request: BrowserController,
    params: LibraryParams,
    uriMapper: DispatchingLambda,
) {
    // Items are read only when fetchCurrentUser returns a FlagHolder2. Any Throwable from read
    // gives an empty list, so the session is still notified, with zero items.
    val raw =
        if (auth.fetchCurrentUser() !is FlagHolder2) {
            emptyList<PlaylistItem>()
        } else {
            try {
                settings.read(10, id)
            } catch (_: Throwable) {
                emptyList<PlaylistItem>()
            }
        }

    val items =
        raw.map { playlist ->
            FontLoader.create(
                playlist.id,
                playlist.title,
                playlist.subtitle,
                uriMapper(playlist.artwork) as Uri,
                15,
                96,
            )
        }

    // The list is cached under id before the task is enqueued, so it is already in listCache when
    // the task is queued.
    listCache.put(id, items)

    val session = ctx.session
    SharedHelpers.checkArgumentFlag(!TextUtils.isEmpty(id))
    SharedHelpers.checkArgumentFlag(items.size >= 0)
    session.enqueue(SessionTask(ctx.session, request, id, items.size, params, 1))
}

/**
 * Unwraps the three CoroutineState values, casting each to the type render expects; a mismatched
 * value throws ClassCastException.
 */
internal suspend fun ComponentHost.renderLayered(
    components: CoroutineState,
    source: CoroutineState,
    request: ImageLoadRequest,
    data: Any?,
    options: CoroutineState,
    listener: LoadListener,
): Any? =
    render(
        components.value as ComponentSet,
        source.value as SourceResult,
        request,
        data,
        options.value as DecodeOptions,
        listener,
    )

internal suspend fun ComponentHost.resolveImage(
    request: ImageLoadRequest,
    data: Any?,
    options: DecodeOptions,
    listener: LoadListener,
    key: ImageKey?,
    chain: LoadChain?,
): ImageRequestResult {
    val fetched = fetch(request, data, options, listener)

    // Under the lock, callbacks is registered with the holder's context once, only while its
    // context is still null. If the weak reference is cleared, it is shut down instead.
    synchronized(callbacks) {
        val holder = callbacks.ref.get()
        if (holder != null) {
            val existing = callbacks.context
            if (existing == null) {
                val ctx = holder.context
                callbacks.context = ctx
                ctx.registerComponentCallbacks(callbacks)
            }
        } else {
            callbacks.shutdown()
        }
    }

    var canWriteToCache = request.memoryCachePolicy.writeEnabled

    if (canWriteToCache) {
        val memoryCache = (logger.imageLoader as ImageLoaderImpl).memoryCacheLazy.value
        // Reset to false so it becomes true only when a bitmap is actually stored; the result
        // exposes key only in that case.
        canWriteToCache = false
        if (memoryCache != null && key != null) {
            val bitmap = (fetched.drawable as? BitmapDrawable)?.bitmap
            if (bitmap != null) {
                val holder =
                    LinkedHashMap<String, Any?>().apply {
                        // The sampled flag is always recorded, but the disk cache key only when it
                        // exists.
                        put("coil#is_sampled", fetched.isSampled)
                        fetched.diskCacheKey?.let { put("coil#disk_cache_key", it) }
                    }
                memoryCache.store.put(ImageKey(key.id, key.extras.toMap()), bitmap, holder.toMap())
                canWriteToCache = true
            }
        }
    }

    return ImageRequestResult(
        fetched.drawable,
        request,
        fetched.source,
        if (canWriteToCache) key else null,
        fetched.diskCacheKey,
        fetched.isSampled,
        chain != null && chain.isCached(),
    )
}

suspend fun RiveAnimationCache.writeToCache(bytes: ByteArray, url: String) {
    val mutex = cacheMutex
    mutex.lock()
    try {
        try {
            // Assets over 52,428,800 bytes are logged and skipped; the return still passes through
            // finally, so the mutex is released.
            if (bytes.size.toLong() > 52_428_800L) {
                (logger as ErrorLogSink).log(
                    "Rive skipping cache for $url; asset is ${bytes.size / 1024}KB which exceeds cache capacity",
                )
                return
            }

            // Data and metadata share the SHA-256 hex of the url as their name, the metadata file
            // adding ".meta".
            val hash = RiveAnimationCache.sha256Hex(url)
            val cacheFile = File(cacheDir, hash)
            val metaFile = File(cacheDir, "$hash.meta")

            // Eviction is given the incoming size before any file is written.
            evictIfOverLimit(bytes.size.toLong())

            FileOutputStream(cacheFile).use { it.write(bytes) }
            metaFile.writeMeta(url)
            metaFile.setLastModified(System.currentTimeMillis())
            // Integer division: 3,145,728 bytes log as 3072KB.
            val size = bytes.size / 1024
            (logger as ErrorLogSink).log("Rive cached: $url (${size}KB)")
        } catch (e: Exception) {
            // Any Exception is only logged; the method does not rethrow it.
            logger.error("Rive error writing to cache: ${e.message}")
        }
    } finally {
        mutex.unlock(null)
    }
}
