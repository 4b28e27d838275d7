package com.miretra.books.entity.system

import androidx.annotation.Keep

/**
 * Performance measurement flags
 */
@Keep
data class PerfMeasure(
    val measureFirestoreCollectionsObserve: Boolean = false,
    val measureDiscoverLoad: Boolean = false
)
