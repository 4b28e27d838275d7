/*
 * Describes one short: cover, categories, goals, books, ideas, texts and an optional audio URL.
 */
package unnamed

data class ShortsKeyIdea(
    val id: String,
    val cover: String,
    val categories: List<String>,
    val goals: List<String>,
    val books: ArrayList<String>,
    val ideas: ArrayList<String>,
    val suggestion: String,
    val reflection: String,
    val audioURL: String?
)
