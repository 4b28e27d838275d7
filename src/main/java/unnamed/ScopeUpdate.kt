package unnamed

/**
 * What endRestartGroup returns under another name: the scope that takes the block to run on
 * recomposition. Java callers import androidx.compose.runtime.ScopeUpdateScope itself.
 */
typealias ScopeUpdate = androidx.compose.runtime.ScopeUpdateScope
