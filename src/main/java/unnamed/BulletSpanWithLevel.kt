/*
 * Pairs a bullet span with its indentation level and a start value.
 */
package unnamed

data class BulletSpanWithLevel(
    val bullet: BulletSpan,
    val indentationLevel: Int,
    val start: Int
)
