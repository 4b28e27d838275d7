/*
 * Serializable typed item for a titled recap of profile books; title is required, while books
 * defaults to an empty list.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Recap(
    override val id: String,
    override val type: String,
    val visibilityState: VisibilityState? = null,
    val metadata: Map<String, String>? = null,
    val title: String,
    val titleToHighlight: String = "",
    val subtitle: String? = null,
    val books: List<BookRecap.ProfileRecapBook> = emptyList()

) : TypedItem {


}
