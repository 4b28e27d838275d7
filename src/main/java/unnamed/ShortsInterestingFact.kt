/*
 * Holds a short's id, audio URL and related lists; facts and books are mutable ArrayLists.
 */
package unnamed

data class ShortsInterestingFact(
    val id: String,
    val facts: ArrayList<BookEntity>,
    val goals: List<PlannerIdProject>,
    val books: ArrayList<BookEntity>,
    val categories: List<CategoryProject>,
    val audioURL: String,
)
