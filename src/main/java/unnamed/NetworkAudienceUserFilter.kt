/*
 * Serializable audience filter that matches user values through a relation, with an exclude flag.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAudienceUserFilter constructor(
    val exclude: Boolean,
    val values: List<String>,
    val relation: Relation
) : NetworkFilter()
