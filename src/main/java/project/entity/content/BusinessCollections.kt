/*
 * Serializable string-keyed collections plus domain and id; defaults let absent fields decode as
 * empty.
 */
package project.entity.content

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BusinessCollections(
    val collections: Map<String, Collection> = mapOf(),
    val domain: String = "",
    val id: String = "",
)
