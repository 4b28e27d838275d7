/*
 * Draws a bitmap into a draw scope, stretched to the scope's size, with an optional alpha and
 * color filter. The source size is one Long with width in the high 32 bits and height in the low
 * 32 bits, and the constructor checks it against the bitmap. applyAlpha and applyColorFilter only
 * store state that onDraw reads later, so they take effect on the next draw. Equality and hashing
 * cover image, source size and filter quality, but not alpha or color filter.
 */
package unnamed

class BitmapPainter(val image: ImageHandle, val srcSize: Long) : Painter() {
    var colorFilter: ColorFilter2? = null
    var filterQuality: Boolean = true
    val size: Long
    var alpha: Float

    init {
        // Unpacks srcSize; for example (100L shl 32) or 50L gives width 100 and height 50.
        val width: Int = (srcSize shr 32).toInt()
        val height: Int = (srcSize and 0xFFFFFFFFL).toInt()
        // Throws IllegalArgumentException on a negative dimension or one larger than the bitmap,
        // such as width 120 on a bitmap 100 pixels wide.
        require(width >= 0 && height >= 0 && width <= image.bitmap.width && height <= image.bitmap.height)
        this.size = srcSize
        this.alpha = 1.0f
    }

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter2?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is BitmapPainter) {
                if (this.image == other.image && IntOffsets.areEqual(0L, 0L) && IntSizes.areEqual(this.srcSize, other.srcSize) && this.filterQuality == other.filterQuality) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override val intrinsicSize: Long
        get() = CommonUtils3.toSize(this.size)

    override fun hashCode(): Int {
        val offsetHash = HashUtils.mix(0L, this.image.hashCode() * 31, 31)
        val sizeHash = HashUtils.mix(this.srcSize, offsetHash, 31)
        return (if (this.filterQuality) 1 else 0).hashCode() + sizeHash
    }

    override fun onDraw(drawScope: DrawScope) {
        // The scope size holds two floats as raw int bits; each is rounded and repacked as an int
        // pair, so 99.6 by 40.2 becomes a destination of 100 by 40.
        val width: Long = Math.round(java.lang.Float.intBitsToFloat((drawScope.getSize() shr 32).toInt())).toLong() shl 32
        val height: Long = Math.round(java.lang.Float.intBitsToFloat((drawScope.getSize() and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL
        // filterQuality true is passed as 1 and false as 0.
        DrawScope.drawImageDefault(drawScope, this.image, this.srcSize, width or height, this.alpha, this.colorFilter, if (this.filterQuality) 1 else 0, 328)
    }

    override fun toString(): String {
        return "BitmapPainter(image=${this.image}, srcOffset=${IntOffsets.asString(0L)}, srcSize=${IntSizes.asString(this.srcSize)}, filterQuality=${FilterQualities.asString(if (this.filterQuality) 1 else 0)})"
    }
}
