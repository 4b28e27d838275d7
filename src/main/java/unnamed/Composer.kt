package unnamed

/**
 * Compose's composer, handed to each lowered composable.
 * Java callers import androidx.compose.runtime.Composer itself.
 */
typealias Composer = androidx.compose.runtime.Composer
