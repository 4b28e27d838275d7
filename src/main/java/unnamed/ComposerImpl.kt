package unnamed

/**
 * The composer as lowered code casts it; Kotlin reaches its members through the Composer interface.
 * Java callers import androidx.compose.runtime.Composer itself.
 */
typealias ComposerImpl = androidx.compose.runtime.Composer
