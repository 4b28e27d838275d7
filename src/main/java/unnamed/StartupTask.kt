/*
 * Runs one startup step on the owner, chosen by mode: sync, cache load, waiting for readiness, or
 * enabling feature flags.
 */
package unnamed

import kotlinx.coroutines.flow.first

class StartupTask(
    private val mode: Byte,
    private val owner: StartupHost,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        return when (mode.toInt()) {
            0 -> {
                owner.syncService.sync()
                Unit
            }

            1 -> {
                owner.cacheLoader.load()
                Unit
            }

            2 -> {
                // Suspends until readyState emits true and returns that value, unlike the other
                // branches, which return Unit.
                owner.readyState.first { it }
            }

            else -> {
                owner.featureFlags.setEnabled(true)
                Unit
            }
        }
    }
}
