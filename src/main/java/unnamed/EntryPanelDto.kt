/*
 * Serializable entry panel data in which every field is optional and defaults to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class EntryPanelDto(
    val id: String? = null,
    val url: String? = null,
    val imageUrl: String? = null,
    val title: String? = null
)
