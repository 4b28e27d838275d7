package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import com.miretra.books.R
import okhttp3.Headers
import java.io.Closeable

internal val ALLOWED_CONFIGS = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
internal val HARDWARE_CONFIG = Bitmap.Config.HARDWARE

internal val EMPTY_HEADERS = Headers.Builder().build()


/**
 * Checked exceptions from close are swallowed, while RuntimeExceptions still propagate.
 */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (rethrown: RuntimeException) {
        throw rethrown
    } catch (_: Exception) {
    }
}

/**
 * For example, "a/b.png?x=1#top" becomes "png" before the lookup. A name without a dot looks up an
 * empty extension.
 */
internal fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url.isNullOrBlank()) return null
    return url
        .substringBefore('#') // Remove the URL fragment.
        .substringBefore('?') // Remove the query.
        .substringAfterLast('/') // Remove everything before the last path segment.
        .substringAfterLast('.', missingDelimiterValue = "") // Take the file extension.
        .let(::getMimeTypeFromExtension)
}

internal fun getRequestManager(view: ImageView): ObserverRegistry {
    // Fast path: return the existing request manager.
    val existing = view.getTag(R.id.coil_request_manager) as? ObserverRegistry
    if (existing != null) {
        return existing
    }

    // Slow path: synchronize on the view to avoid setting two request managers.
    return synchronized(view) {
        // Re-read under the lock, because another thread may have set the tag after the fast-path
        // check.
        var manager = view.getTag(R.id.coil_request_manager) as? ObserverRegistry
        if (manager == null) {
            manager = ObserverRegistry(view)
            view.addOnAttachStateChangeListener(manager)
            view.setTag(R.id.coil_request_manager, manager)
        }
        manager
    }
}

internal fun Uri.isAndroidAsset(): Boolean {
    return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
}

internal fun ImageDimension.resolveSize(scale: ScaleMode): Int {
    // A PixelDimension returns its px. Otherwise INEXACT yields Int.MIN_VALUE and EXACT yields
    // Int.MAX_VALUE.
    return if (this is PixelDimension) px else when (scale) {
        ScaleMode.INEXACT -> Int.MIN_VALUE
        ScaleMode.EXACT -> Int.MAX_VALUE
    }
}
