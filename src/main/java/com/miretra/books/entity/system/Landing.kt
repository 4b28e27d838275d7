/*
 * Landing settings whose defaults give a daily goal of two, both flags off and an empty
 * OfflineCollectionConfig.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class Landing(
    val dailyGoal:Int = 2,
    val explainersLanding:Boolean = false,
    val limitedSelection:Boolean = false,
    val offlineCollection:OfflineCollectionConfig = OfflineCollectionConfig()
)
