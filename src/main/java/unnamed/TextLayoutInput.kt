/*
 * An immutable bundle of everything a text layout depends on: text, style, placeholders, line
 * limit, wrapping, overflow, density, direction, font resolver and packed constraints. Data class
 * equality compares all ten fields.
 */
package unnamed

data class TextLayoutInput(
    val text: RichText,
    val style: TextStyling,
    val placeholders: List<Any?>,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: Int,
    val density: Timeline2,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: FontResolver,
    val constraints: Long) {

    // overflow and constraints are packed values and print through their own formatters
    override fun toString(): String =
        "TextLayoutInput(text=$text, style=$style, placeholders=$placeholders, maxLines=$maxLines, softWrap=$softWrap, overflow=${OverflowLabels.label(overflow)}, density=$density, layoutDirection=$layoutDirection, fontFamilyResolver=$fontFamilyResolver, constraints=${LayoutConstraints.describe(constraints)})"
}
