/*
 * Holds a quiz: its id, the book, category and goal IDs it links to, an audio URL and its
 * questions.
 */
package unnamed

data class ShortsQuiz(
    val id: String,
    val books: List<Id>,
    val categories: List<Id>,
    val goals: List<Id>,
    val audioURL: String,
    val questions: List<Question>
)
