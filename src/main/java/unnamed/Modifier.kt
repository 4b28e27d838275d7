package unnamed

/**
 * Compose's modifier chain.
 * Java callers import androidx.compose.ui.Modifier itself.
 */
typealias Modifier = androidx.compose.ui.Modifier
