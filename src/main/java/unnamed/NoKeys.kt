package unnamed

/** A registry's key set before any key is added: empty. */
object NoKeys : Set<Any?> by emptySet()

/** A registry without a default value. */
object NoDefaults
