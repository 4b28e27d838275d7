package unnamed

/**
 * Holds only the session identifier.
 */
data class SessionDetails(
    val sessionId: String,
)
