/*
 * Resolves the image size as a square whose side is the longer display dimension, so a 1080x2400
 * screen gives 2400x2400.
 */
package unnamed

import android.content.Context
import kotlin.math.max

data class MaxScreenSizeResolver(private val context: Context) : ImageSizeResolver {
    override suspend fun size(): SizePair {
        val displayMetrics = context.resources.displayMetrics
        val maxSize = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = PixelSize(maxSize)
        return SizePair(dimension, dimension)
    }
}
