package unnamed

/**
 * Compose's composer, as the lowered UI code names it.
 * Java callers import androidx.compose.runtime.Composer itself.
 */
typealias UiComposer = androidx.compose.runtime.Composer
