/*
 * Immutable record grouping session identifiers, the session index, an event timestamp, the data
 * collection status and installation credentials.
 */
package unnamed

public data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: DataCollectionStatus,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String,
)
