/*
 * Holds upsell texts, an image URL and a target URL; only libraryTitle may be null.
 */
package unnamed

data class NetworkPhysicalGoodSubUpsellContent(
    val title: String,
    val highlightedTitle: String,
    val libraryTitle: String?,
    val text: String,
    val imageUrl: String,
    val url: String
)
