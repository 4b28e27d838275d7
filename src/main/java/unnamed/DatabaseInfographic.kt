/*
 * Plain value record of id, source, image and category strings.
 */
package unnamed

data class DatabaseInfographic(
    val id: String,
    val src: String,
    val image: String,
    val category: String,
)
