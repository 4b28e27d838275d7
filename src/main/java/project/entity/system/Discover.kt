/*
 * Holds a single flag for whether discovery is personalized, which defaults to false.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class Discover(
    val personalized: Boolean = false
)
