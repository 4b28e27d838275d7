/*
 * A serializable audience filter that holds locale values and an exclude flag.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAudienceLocaleFilter(
	val exclude: Boolean,
	val values: List<String>
) : NetworkAudienceFilter()
