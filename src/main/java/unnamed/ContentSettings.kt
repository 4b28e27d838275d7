package unnamed

/** The settings of the content the user reads and hears. */
open class ContentSettings
