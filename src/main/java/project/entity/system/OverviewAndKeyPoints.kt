/*
 * Holds the experiment group for overview and key points, defaulting to CONTROL.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class OverviewAndKeyPoints(
    val group: OverviewGroup = OverviewGroup.CONTROL
) {

    enum class OverviewGroup {
        CONTROL, A
    }
}
