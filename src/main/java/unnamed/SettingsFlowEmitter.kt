/*
 * Maps each settings snapshot to one value for the downstream collector, choosing the key by kind.
 * Kinds 0 and 1 read the primary and secondary flags and default to false when absent, kind 2
 * passes the primary value as read, and any other kind passes the secondary value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsFlowEmitter(
    private val upstream: FlowCollector<Any?>,
    private val keys: SettingsKeys,
    private val kind: Byte,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val prefs = value as SettingsReader
                val flag = prefs[keys.primaryFlagKey] as Boolean?
                upstream.emit(flag ?: false)
            }
            1 -> {
                val prefs = value as SettingsReader
                val flag = prefs[keys.secondaryFlagKey] as Boolean?
                upstream.emit(flag ?: false)
            }
            2 -> {
                val prefs = value as SettingsReader
                upstream.emit(prefs[keys.primaryValueKey])
            }
            else -> {
                val prefs = value as SettingsReader
                upstream.emit(prefs[keys.secondaryValueKey])
            }
        }
    }
}
