package unnamed

import kotlinx.serialization.Serializable

@Serializable data class Event(
    val name: String,
    val timestampMs: Long,
) {
    /**
     * Empty companion lets extension members be declared on Event itself.
     */
    companion object
}
