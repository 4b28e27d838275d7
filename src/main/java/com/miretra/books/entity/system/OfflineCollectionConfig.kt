/*
 * Controls whether the offline collection is shown and its list of books; by default it is hidden
 * and empty.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class OfflineCollectionConfig(
    val show:Boolean = false,
    val books:List<String> = listOf()
)
