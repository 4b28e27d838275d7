/*
 * Bundles a scale factor, its transform origin and a `Float` animation spec, with a readable
 * `toString`.
 */
package unnamed

data class ScaleSpec(
    val scale: Float,
    val transformOrigin: zhe,
    val animationSpec: ot4<Float>,
) {
    override fun toString(): String =
        "Scale(scale=$scale, transformOrigin=$transformOrigin, animationSpec=$animationSpec)"
}
