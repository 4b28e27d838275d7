/*
 * Plain data holder pairing a text with its context and heading.
 */
package unnamed

data class Fact(
    val text: String,
    val context: String,
    val heading: String
)
