/*
 * Keeps the offline collection hidden and empty unless configuration supplies values.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class OfflineCollectionConfig(
    val show: Boolean = false,
    val books: List<String> = emptyList()
)
