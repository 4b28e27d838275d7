package unnamed

/** A session's state, as a provider answers it; [TokenSessionState] holds a token string. */
interface SessionState
