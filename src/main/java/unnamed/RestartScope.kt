package unnamed

/**
 * What endRestartGroup returns: the scope that takes the block to run on recomposition.
 * Java callers import androidx.compose.runtime.ScopeUpdateScope itself.
 */
typealias RestartScope = androidx.compose.runtime.ScopeUpdateScope
