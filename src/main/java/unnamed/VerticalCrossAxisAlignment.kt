/*
 * Places content through the wrapped vertical aligner and ignores layout direction.
 */
package unnamed

data class VerticalCrossAxisAlignment(val vertical: VerticalAligner) : BundleFactory() {
    override fun position(size: Int, space: Int, layoutDirection: LayoutDirectionMode): Int {
        return vertical.align(space, size)
    }
}
