/*
 * Serializable breakdown of a date into calendar fields, ordered only by its timestamp.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long,
) : Comparable<GMTDate> {

    /**
     * Equal timestamps compare as 0 even when other fields differ, so this ordering can disagree
     * with equals.
     */
    override fun compareTo(other: GMTDate) = timestamp.compareTo(other.timestamp)

    companion object {
        val GMT = sample(0L)
    }
}
