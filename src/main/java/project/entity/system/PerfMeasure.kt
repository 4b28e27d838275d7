/*
 * Holds flags that switch on two performance measurements, both off by default.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class PerfMeasure(
    val measureFirestoreCollectionsObserve: Boolean = false,
    val measureDiscoverLoad: Boolean = false,
)
