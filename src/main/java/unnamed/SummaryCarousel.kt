/*
 * A serializable typed item: id, type, title and books are required; visibility, metadata,
 * subtitle and highlights default to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SummaryCarousel(
    override val id: String,
    override val type: String,
    val visibilityState: VisibilityState? = null,
    val metadata: Map<String, String>? = null,
    val title: String,
    val subtitle: String? = null,
    val books: List<Any>,
    val highlights: List<Any>? = null,
) : TypedItem
