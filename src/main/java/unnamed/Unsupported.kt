/*
 * Serializable TypedItem whose fields all have defaults, so any of them may be missing when
 * decoded.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class Unsupported(
    override val id: String = "unknown",
    override val type: String = "",
    val visibilityState: VisibilityState? = null,
    val metadata: Map<String, String>? = null,
) : TypedItem
