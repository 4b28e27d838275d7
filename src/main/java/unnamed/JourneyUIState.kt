/*
 * Holds five values with value equality; the two-argument constructor sets position 0, controlType
 * 1 and bg DefaultViewEvent.
 */
package unnamed

import java.util.ArrayList

data class JourneyUIState(
    val progressBarVisibility: ValueMapper,
    val position: Int,
    val controlType: Int,
    val journeySteps: List<Any?>,
    val bg: ViewEvent,
) {
    constructor(progressBarVisibility: ValueMapper, journeySteps: ArrayList<Any?>) :
        this(progressBarVisibility, 0, 1, journeySteps, DefaultViewEvent)
}
