/*
 * Pairs an image with its extras as passed through KtUtils.toImmutableMap. Equality and hashing
 * use both fields.
 */
package unnamed

class ImageWithExtras(
    val image: ImageHandle,
    extras: Map<String, Any?>,
) {
    val extras: Map<String, Any?> = KtUtils.toImmutableMap(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageWithExtras && image == other.image && extras == other.extras
    }

    override fun hashCode(): Int {
        // For example, extras hash 5 and image hash 2 give 5 + 2 × 31 = 67.
        return extras.hashCode() + image.hashCode() * 31
    }

    override fun toString(): String {
        return "Value(image=$image, extras=$extras)"
    }
}
