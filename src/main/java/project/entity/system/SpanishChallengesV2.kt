/*
 * Records a cohort assignment, CONTROL or A, and a start time that defaults to Long.MAX_VALUE.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class SpanishChallengesV2(
    val group: Cohort = Cohort.CONTROL,
    val timeStartFrom: Long = Long.MAX_VALUE
) {
    enum class Cohort {
        CONTROL, A
    }

    companion object
}
