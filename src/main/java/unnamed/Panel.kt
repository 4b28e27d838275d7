/*
 * Immutable value holding one image URL string; data-class equality compares only that URL.
 */
package unnamed

data class Panel(
    val imageUrl: String
)
