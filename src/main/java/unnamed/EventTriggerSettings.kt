package unnamed

import kotlinx.serialization.Serializable

/**
 * Delay and occurrence settings of an event trigger.
 */
@Serializable
data class EventTriggerSettings(
        val delay: Long? = null,
        val occurrences: OccurrenceSettings? = null,
        val firstOccurrence: OccurrenceTime? = null,
        val lastOccurrence: OccurrenceTime? = null,
)
