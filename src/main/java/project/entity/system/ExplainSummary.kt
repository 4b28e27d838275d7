/*
 * Stores an experiment group that defaults to control; only group A shows the screen on the
 * journey.
 */
package project.entity.system

import androidx.annotation.Keep

import unnamed.ExplainGroup

@Keep
data class ExplainSummary(
    val group: ExplainGroup = ExplainGroup.CONTROL
) {

    val showScreenOnJourney: Boolean
        get() = group == ExplainGroup.A

}
