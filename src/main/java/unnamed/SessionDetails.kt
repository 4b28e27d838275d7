/*
 * Holds session identifiers; the serializable start variant adds first-session id, index and
 * microsecond start timestamp.
 */
package unnamed

import kotlinx.serialization.Serializable

data class SessionDetails(
    val sessionId: String,
)

@Serializable
data class SessionStartDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long
)
