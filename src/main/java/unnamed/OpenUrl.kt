/*
 * Carries one url string with value-based equality and copy.
 */
package unnamed

data class OpenUrl(
    val url: String,
)
