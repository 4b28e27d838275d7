/*
 * Groups exactly three SubsItem values into one value compared by position.
 */
package unnamed

data class SubsTriple(
    val first: SubsItem,
    val second: SubsItem,
    val third: SubsItem,
)
