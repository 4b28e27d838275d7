/*
 * Holds a visibility flag and an optional index and total.
 */
package unnamed

data class Progress(
    val isVisible: Boolean,
    val index: Int?,
    val total: Int?,
)
