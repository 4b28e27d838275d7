/*
 * Immutable book model item holding a link, an image and a colored call-to-action.
 */
package unnamed

data class Activity(
    val id: String,
    val url: String,
    val imageUrl: String,
    val ctaText: String,
    val ctaTextColor: Int,
    val ctaColor: Int,
) : BookModel
