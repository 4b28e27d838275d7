package unnamed

/** The language settings that books are shown and heard in. */
interface BookSource
