package unnamed

/** The user's listening sessions. */
open class SessionRepository
