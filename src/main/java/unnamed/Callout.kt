/*
 * Callout block with styled text, an asset id, optional colors and per-attribute backgrounds.
 */
package unnamed

data class Callout(
    val text: StyledText,
    val assetId: String,
    val color: ColorPair?,
    val bySelection: Map<Attribute, BackgroundBlockColor>
) : Block
