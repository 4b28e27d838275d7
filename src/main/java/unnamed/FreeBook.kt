/*
 * Serializable categorized record for a titled book, whose visibility state and string metadata
 * default to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class FreeBook(
    override val id: String,
    override val type: String,
    val visibilityState: VisibilityState? = null,
    val metadata: Map<String, String>? = null,
    val title: String,
    val book: Book
) : Categorized
