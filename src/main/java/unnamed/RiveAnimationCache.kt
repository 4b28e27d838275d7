package unnamed

import android.content.Context
import java.io.File
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Disk cache for Rive animation bytes.
 *
 * The cache is bounded by [CACHE_SIZE_BYTES] (50 MB).
 * When adding a new entry would exceed the limit, the **oldest** entries
 * (by file last-modified timestamp) are evicted first.
 */
class RiveAnimationCache(
    context: Context,
    private val logger: Logger
) {
    companion object {
        private const val CACHE_SIZE_BYTES = 50 * 1024 * 1024 // 50 MB

        /** Returns `true` if [url] uses the `https` scheme. */
        fun isHttpsUrl(url: String): Boolean = runCatching {
            // Malformed URLs yield false instead of throwing.
            URL(url).protocol.equals("https", ignoreCase = true)
        }.getOrDefault(false)

        val RIVE_HEADER = byteArrayOf(0x52, 0x49, 0x56, 0x45) // "RIVE"

        /**
         * Returns `true` if [bytes] starts with the Rive file magic bytes (`RIVE`).
         */
        fun hasRiveHeader(bytes: ByteArray): Boolean =
            bytes.size >= 4 && bytes.take(4).toByteArray().contentEquals(RIVE_HEADER)

        /**
         * Lowercase hex, two digits per byte, so every key is 64 characters and valid as a file
         * name.
         */
        fun String.sha256Hex(): String {
            val digest = MessageDigest.getInstance("SHA-256")
            val hashBytes = digest.digest(this.toByteArray())
            return hashBytes.joinToString("") { "%02x".format(it) }
        }
    }

    private val cacheDir = File(context.cacheDir, "rive_animations").apply { mkdirs() }
    private val cacheMutex = Mutex()
    private val loadMutex = Mutex()
    private val pendingLoads = LinkedHashMap<String, CompletableDeferred<Unit>>()

    fun evictIfOverLimit(additionalBytes: Long) {
        try {
            // .meta files are left out of the size total but deleted alongside their data file. If
            // the directory can't be listed, eviction is skipped.
            val files = cacheDir.listFiles()?.filter { !it.name.endsWith(".meta") }
                ?: return
            val currentSize = files.sumOf { it.length() }
            if (currentSize + additionalBytes <= CACHE_SIZE_BYTES) return

            // Oldest last-modified first. Stops once remaining size plus incoming bytes fits.
            // Example: 48 MB cached plus 5 MB incoming frees at least 3 MB.
            val sorted = files.sortedBy { it.lastModified() }
            var freedBytes = 0L
            for (file in sorted) {
                val metaFile = File(cacheDir, "${file.name}.meta")
                val fileLength = file.length()
                freedBytes += fileLength
                file.delete()
                metaFile.delete()
                logger.d("Rive Evicted: ${file.name} (${fileLength / 1024}KB)")
                if (currentSize - freedBytes + additionalBytes <= CACHE_SIZE_BYTES) break
            }
            logger.d("Rive Evicted ${freedBytes / 1024}KB to make room")
        } catch (e: Exception) {
            logger.e("Rive Error during eviction: ${e.message}")
        }
    }

    /**
     * Stores the animation at [url] in the cache unless it is already there.
     * Concurrent calls for the same URL wait for the first one to finish.
     */
    suspend fun prefetch(url: String) {
        val cachedFile = withContext(Dispatchers.IO) {
            File(cacheDir, url.sha256Hex()).takeIf { it.exists() }
        }
        if (cachedFile != null) return

        // Only the first caller for a URL loads it; later callers wait for that load.
        val (pending, isOwner) = loadMutex.withLock {
            val existing = pendingLoads[url]
            if (existing != null) {
                existing to false
            } else {
                val created = CompletableDeferred<Unit>()
                pendingLoads[url] = created
                created to true
            }
        }
        if (!isOwner) {
            // Waiters ignore the owner's outcome. The deferred is always completed with Unit, and
            // a failed load leaves nothing cached.
            runCatching { pending.await() }
            return
        }
        try {
            val bytes = withContext(Dispatchers.IO) {
                // Non-https URLs and bodies without the Rive header are dropped and not cached.
                if (isHttpsUrl(url)) URL(url).readBytes().takeIf { hasRiveHeader(it) } else null
            }
            if (bytes != null) {
                withContext(Dispatchers.IO) {
                    cacheMutex.withLock {
                        // Evicts before writing so the incoming bytes count against the limit.
                        evictIfOverLimit(bytes.size.toLong())
                        File(cacheDir, url.sha256Hex()).writeBytes(bytes)
                    }
                }
            }
        } finally {
            // Runs in finally so waiters are released even when the download throws. Removal comes
            // first, so a later caller starts a new load.
            loadMutex.withLock { pendingLoads.remove(url) }
            pending.complete(Unit)
        }
    }

}
