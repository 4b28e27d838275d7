/*
 * A serializable typed item for a chat entry: topic, title, subtitle, placeholder and suggestions,
 * plus optional visibility state, metadata and light or dark themes.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AIChat(
    override val id: String,
    override val type: String,
    val visibilityState: VisibilityState? = null,
    val metadata: Map<String, String>? = null,
    val topic: String,
    val title: String,
    val subtitle: String,
    val placeholder: String,
    val suggestions: List<String> = emptyList(),
    val themeType: String? = null,
    val light: Theme? = null,
    val dark: Theme? = null
) : TypedItem
