/*
 * Bundles an image URL, CTA text, two color ints and the ClickAction required by GiftHeadwayBase.
 */
package unnamed

data class HeadwayShop(
    val imageBgUrl: String,
    val ctaText: String,
    val ctaTextColor: Int,
    val ctaColor: Int,
    override val clickAction: ClickAction
) : GiftHeadwayBase
