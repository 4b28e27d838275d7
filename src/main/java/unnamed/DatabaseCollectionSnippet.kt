/*
 * Stored collection summary with a required id and an optional title and image URL.
 */
package unnamed

data class DatabaseCollectionSnippet(
    val id: String,
    val title: String?,
    val imageUrl: String?
)
