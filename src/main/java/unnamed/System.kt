/*
 * Holds immutable analytics state: configuration, optional Settings, a running flag, initialized
 * and waiting plugin sets, and an enabled flag that defaults to true.
 */
package unnamed

import com.segment.analytics.kotlin.core.Settings

internal data class System(
    val configuration: SystemConfiguration,
    val settings: Settings?,
    val running: Boolean,
    val initializedPlugins: Set<Plugin>,
    val waitingPlugins: Set<Plugin>,
    val enabled: Boolean = true
) : StateHolder {
    companion object {}
}
