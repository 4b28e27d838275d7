package unnamed

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader

/**
 * Supplies the app's image loader (coil's SingletonImageLoader.Factory, implemented by the
 * application); the statics return the process-wide loader it made.
 */
interface ImageLoaderProvider : SingletonImageLoader.Factory {
    companion object {
        @JvmStatic
        fun get(context: Context): ImageLoader = SingletonImageLoader.get(context)

        @JvmStatic
        fun getImageLoader(context: Context): ImageLoader = SingletonImageLoader.get(context)

        @JvmStatic
        fun imageLoader(context: Context): ImageLoader = SingletonImageLoader.get(context)
    }
}
