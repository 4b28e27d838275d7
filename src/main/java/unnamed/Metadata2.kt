package unnamed

/**
 * Equality and hashCode depend only on feedId.
 */
data class Metadata(val feedId: String)
