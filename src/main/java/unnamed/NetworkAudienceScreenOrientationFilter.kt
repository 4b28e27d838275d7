/*
 * A serializable network filter on screen orientation values, with an exclude flag.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAudienceScreenOrientationFilter(val exclude: Boolean, val values: List<Int>) : NetworkFilter()
