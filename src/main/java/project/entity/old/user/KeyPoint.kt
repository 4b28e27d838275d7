/*
 * Names one key point by book id and index, serialized as "book" and "chapter".
 */
package project.entity.old.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KeyPoint(
    @SerialName("book") val bookId: String = "",
    @SerialName("chapter") val keyPointIndex: Int = 0
)
