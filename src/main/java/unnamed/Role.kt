package unnamed

/**
 * The accessibility role of a clickable element.
 * Java callers import androidx.compose.ui.semantics.Role itself.
 */
typealias Role = androidx.compose.ui.semantics.Role
