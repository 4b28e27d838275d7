/*
 * Holder mapping string keys to Desire records, empty by default.
 */
package project.entity.old.content

import androidx.annotation.Keep

@Keep
data class Desires(
    val desires: Map<String, Desire> = emptyMap()
)
