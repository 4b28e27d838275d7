/*
 * Serializable value holding an id, a cover URL and a URL.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Infographics(
    val id: String,
    val coverUrl: String,
    val url: String,
)
