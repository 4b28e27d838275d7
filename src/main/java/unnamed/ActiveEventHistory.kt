/*
 * Serializable record of one event's name, occurrence count and first and last timestamps.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ActiveEventHistory(
    val eventName: String,
    val occurrenceCount: Long,
    val firstOccurrenceMs: Long,
    val lastOccurrenceMs: Long
)
