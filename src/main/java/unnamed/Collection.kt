/*
 * Holds a book collection's display fields and book ids; the two-argument constructor leaves the
 * others null and bookIds empty.
 */
package unnamed

data class Collection(
    val id: String,
    val title: String?,
    val imageUrl: String?,
    val overview: String?,
    val overviewLabel: String?,
    val overviewImageLightThemeUrl: String?,
    val overviewImageDarkThemeUrl: String?,
    val bookIds: List<String>,
) {
    constructor(id: String, title: String?) : this(id, title, null, null, null, null, null, emptyList())
}
