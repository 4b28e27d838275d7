/*
 * Record of one book's texts, links, counts and integer lists; only microtopics may be null, and
 * data-class equality compares all seventeen fields.
 */
package unnamed

data class RoomBook(
    val id: String,
    val locale: String,
    val slug: String,
    val title: String,
    val imageUrl: String,
    val author: String,
    val authorOverview: String,
    val overviewOld: String,
    val overview: String,
    val learningItems: List<Int>,
    val microtopics: List<Int>?,
    val keyPointsCount: Int,
    val timeToRead: Int,
    val timeToListen: Int,
    val amazonUrl: String,
    val donateUrl: String,
    val eouUrl: String
)
