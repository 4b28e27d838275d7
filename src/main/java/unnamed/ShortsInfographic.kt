/*
 * Plain data holder grouping panels, categories, goals, localized books, two background colors and
 * an audio URL.
 */
package unnamed

data class ShortsInfographic(
    val id: String,
    val panels: ArrayList<String>,
    val categories: List<CategoryOfShort>,
    val goals: List<ReadingGoal>,
    val books: ArrayList<BookOfShort.Localized>,
    val backgroundColor: String,
    val backgroundColorSpilka: String,
    val audioURL: String
)
