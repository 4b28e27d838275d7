/*
 * Serializable pair of string lists, one for surveys and one for audiences.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class BackendTargetingResult(
    val surveys: List<String>,
    val audiences: List<String>
)
