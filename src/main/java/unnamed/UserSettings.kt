package unnamed

/** The user's settings from the remote configuration. */
open class UserSettings
