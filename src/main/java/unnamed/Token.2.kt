package unnamed

/**
 * Holds one token string as a SessionState.
 */
data class Token(
    val token: String
) : SessionState
