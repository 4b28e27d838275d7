/*
 * Keeps an application context and loads typefaces by suspending until a font request answers
 * through a callback, then resolving that result with the font's variation and the context.
 */
package unnamed

import android.app.Service
import android.content.Context
import android.graphics.Typeface
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ConcurrentHashMap

class FontLoader {
    val context: Context

    constructor(context: Context?, kind: Byte) {
        when (kind.toInt()) {
            2 -> {
                ConcurrentHashMap<Any, Any>()
                // Only kind 2 checks the context with a message; any other kind fails on the
                // non-null assertion when the context is null.
                ArgumentChecks.check(context != null, "Context cannot be null")
                this.context = context!!.applicationContext
            }
            else -> this.context = context!!.applicationContext
        }
    }

    constructor(service: Service) {
        val applicationContext = service.applicationContext
        NullChecks.checkNotNull(applicationContext)
        context = applicationContext
    }

    /**
     Loads a [ResourceFontKey].
     */
    suspend fun load(font: ResourceFontKey?): Typeface? {
        // A null font also fails this check and is reported as an unknown type; null is returned
        // only if that report does not throw.
        if (font !is ResourceFontKey) {
            FailureHelper.failWithValue(font, "Unknown font type: ")
            return null
        }
        // The coroutine stays suspended until FontCallback resumes cont, and cancelling the caller
        // cancels the wait.
        return TypefaceResolver.resolve(suspendCancellableCoroutine<Typeface?> { cont ->
            FontRequests.request(context, font.label, FontCallback(cont, font))
        }, font.variation, context)
    }
}
