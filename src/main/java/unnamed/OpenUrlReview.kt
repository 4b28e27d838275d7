/*
 * A ReviewAction that carries a URL to be opened.
 */
package unnamed

data class OpenUrlReview(
    val url: String,
) : ReviewAction
