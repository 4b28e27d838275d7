/*
 * Wraps landing settings; its only option, the offline collection, is hidden by default.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class Landing(
    val offlineCollection: OfflineCollectionConfig = OfflineCollectionConfig()
)
