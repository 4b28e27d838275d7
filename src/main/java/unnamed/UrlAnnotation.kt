/*
 * Text annotation holding only a URL, compared by value.
 */
package unnamed

data class UrlAnnotation(
    val url: String,
) : TextAnnotation
