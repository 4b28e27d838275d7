package unnamed

import android.content.Context
import coil3.Extras
import coil3.ImageLoader
import coil3.request.transitionFactory

/** The keys of image loader options. */
object ImageExtras {
    /** How a loaded image replaces the placeholder. */
    @JvmField
    val transitionKey = Extras.Key.transitionFactory
}

/** Builds the app's image loader from the options set in [extras] (coil's ImageLoader.Builder). */
class ImageLoaderBuilder(private val context: Context) {
    val extras = ImageLoaderExtras()

    @Suppress("UNCHECKED_CAST")
    fun build(): ImageLoader {
        val builder = ImageLoader.Builder(context)
        for ((key, value) in extras.values) {
            builder.extras[key as Extras.Key<Any?>] = value
        }
        return builder.build()
    }
}

/** Options of an image loader by key. */
class ImageLoaderExtras {
    val values = LinkedHashMap<Extras.Key<*>, Any?>()
}
