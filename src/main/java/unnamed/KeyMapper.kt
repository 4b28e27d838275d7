/*
 * Converts an input into another key form, with the branch chosen by the kind byte fixed at
 * construction. map casts data to the type its kind expects, so input of the wrong type throws
 * ClassCastException. A null result means the input is not handled.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

class KeyMapper(private val kind: Byte) {
    fun map(data: Any, options: DecodeOptions): Any? {
        return when (kind.toInt()) {
            // The buffer wraps the array without copying it, so later writes to the array show
            // through the buffer.
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                // Assets, non-file schemes, relative paths and paths with no segments all give
                // null; only file URIs and scheme-less absolute paths go on.
                if (ImageUtils.isAndroidAsset(uri) || uri.scheme.let {
                        it != null && it != ContentResolver.SCHEME_FILE
                    } || !uri.path.orEmpty().startsWith('/') || uri.pathSegments.firstOrNull() == null
                ) {
                    null
                } else {
                    when (uri.scheme) {
                        ContentResolver.SCHEME_FILE -> uri.path?.let(::File)
                        else -> File(uri.toString())
                    }
                }
            }

            2 -> (data as HttpUrl).i
            3 -> {
                val resId = data as Int
                val context = options.context
                try {
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$resId")
            }

            4 -> {
                val uri = data as Uri
                if (
                    uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                    uri.authority.let {
                        !it.isNullOrBlank()
                    } && uri.pathSegments.size == 2) {
                    val packageName = uri.authority.orEmpty()
                    val resources =
                        options.context.packageManager.getResourcesForApplication(
                            packageName
                        )
                    val pathSegments = uri.pathSegments
                    val type = pathSegments[0]
                    val name = pathSegments[1]
                    @SuppressLint("DiscouragedApi")
                    val id = resources.getIdentifier(name, type, packageName)
                    // getIdentifier returns 0 when nothing matches; the URI is then passed to
                    // ErrorUtils.fail and null is returned.
                    if (id != 0) {
                        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
                    } else {
                        ErrorUtils.fail(uri, "Invalid android.resource URI: ")
                        null
                    }
                } else null
            }

            else -> Uri.parse(data as String)
        }
    }
}
