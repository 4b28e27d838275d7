package unnamed

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both must be present when decoding.
 */
@Serializable
internal data class Event(
    val name: String,
    val timestampMs: Long,
)
