/*
 * Serializable typed item whose visibility state and metadata are optional and default to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Search(
    override val id: String,
    override val type: String,
    val visibilityState: VisibilityState? = null,
    val metadata: Map<String, String>? = null,
) : TypedItem
