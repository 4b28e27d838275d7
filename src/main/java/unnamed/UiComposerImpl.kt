package unnamed

/**
 * The composer as lowered UI code casts it; Kotlin reaches its members through the Composer interface.
 * Java callers import androidx.compose.runtime.Composer itself.
 */
typealias UiComposerImpl = androidx.compose.runtime.Composer
