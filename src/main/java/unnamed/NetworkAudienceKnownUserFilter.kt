/*
 * Serializable network filter holding a list of values and an exclude flag.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAudienceKnownUserFilter(
    val exclude: Boolean,
    val values: List<String>,
) : NetworkFilter()
