/*
 * Serializable record of an event name and its timestamp in milliseconds.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Event(
    val name: String,
    val timestampMs: Long,
) {
    companion object
}
