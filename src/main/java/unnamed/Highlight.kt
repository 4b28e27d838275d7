/*
 * Serializable typed item that requires a highlights list, while visibility, metadata, title and
 * subtitle default to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Highlight(
    override val id: String,
    override val type: String,
    val visibilityState: VisibilityState? = null,
    val metadata: Map<String, String>? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val highlights: List<Highlights>,
) : TypedItem {
}
