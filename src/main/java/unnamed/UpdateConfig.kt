/*
 * A remote config entry carrying an optional enabled flag and sample rate.
 */
package unnamed

data class UpdateConfig(
    val enabled: Boolean?,
    val sampleRate: Double?
) : RemoteConfigEntry()
