/*
 * Holds four UiStat lists, each empty by default. empty is computed once at construction and is
 * true only when all four lists are empty.
 */
package unnamed

data class UiState(
    val inProgress: List<UiStat> = listOf(),
    val personalized: List<UiStat> = listOf(),
    val other: List<UiStat> = listOf(),
    val finished: List<UiStat> = listOf(),
) {
    val empty: Boolean =
        inProgress.isEmpty() && personalized.isEmpty() && other.isEmpty() && finished.isEmpty()
}
