/*
 * Pairs an image load request with a non-null error and an optional drawable.
 */
package unnamed

import android.graphics.drawable.Drawable

data class ImageLoadResult(
    val drawable: Drawable?,
    override val request: ImageLoadRequest,
    val error: Throwable
) : BaseImageResult()
