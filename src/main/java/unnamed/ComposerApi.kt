package unnamed

/**
 * Compose's composer, as some lowered functions take it.
 * Java callers import androidx.compose.runtime.Composer itself.
 */
typealias ComposerApi = androidx.compose.runtime.Composer
