/*
 * Pairs a number with a title string in an immutable value.
 */
package unnamed

data class KeyPoint(
  val number: Int,
  val title: String
)
