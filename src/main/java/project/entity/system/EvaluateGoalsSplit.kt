/*
 * A single availability flag for this split, off by default.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class EvaluateGoalsSplit(
    val available: Boolean = false
)
