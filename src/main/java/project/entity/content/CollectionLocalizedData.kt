/*
 * Serializable title and image pair, each defaulting to empty when absent.
 */
package project.entity.content

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CollectionLocalizedData(
    val title: String = "",
    val image: String = "",
)
