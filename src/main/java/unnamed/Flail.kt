/*
 * Holds an image URL and a title as one immutable value.
 */
package unnamed

data class Flail(
    val imageUrl: String,
    val title: String,
)
