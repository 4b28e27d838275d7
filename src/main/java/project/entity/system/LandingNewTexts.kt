/*
 * Holds a single availability flag that defaults to false when no value is supplied.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class LandingNewTexts(val available: Boolean = false)
