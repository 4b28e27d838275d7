/*
 * A serializable categorized item with a title and a list of category strings, whose visibility
 * state and metadata default to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Categories(
    override val id: String,
    override val type: String,
    val visibilityState: VisibilityState? = null,
    val metadata: Map<String, String>? = null,
    val title: String,
    val categories: List<String>
) : Categorized
