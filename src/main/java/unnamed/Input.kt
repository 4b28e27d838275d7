/*
 * Bundles an image loader, a request and an equality delegate so that equality and hashing of the
 * request go through the delegate instead of ImageRequest's own equals.
 */
package unnamed

import unnamed.ImageLoader
import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.request.ImageRequest

public class Input(
    val imageLoader: ImageLoader,
    val request: ImageRequest,
    val modelEqualityDelegate: AsyncImageModelEqualityDelegate,
) {

    /**
     * Two inputs whose requests the delegate treats as equal compare equal, even if the request
     * objects differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Input) return false
        return imageLoader == other.imageLoader &&
            modelEqualityDelegate == other.modelEqualityDelegate &&
            modelEqualityDelegate.equals(request, other.request)
    }

    /**
     * Hashes the request through the delegate, which keeps equal inputs on equal hash codes.
     */
    override fun hashCode(): Int {
        var result = imageLoader.hashCode()
        result = 31 * result + modelEqualityDelegate.hashCode()
        result = 31 * result + modelEqualityDelegate.hashCode(request)
        return result
    }

    override fun toString(): String {
        return "Input(imageLoader=$imageLoader, request=$request, modelEqualityDelegate=$modelEqualityDelegate)"
    }
}
