/*
 * Saves the config map as JSON, and then its timestamp, into the manager's storage, and logs
 * afterwards.
 */
package unnamed

internal class RemoteConfigStoreCoroutine(
    private val manager: RemoteConfigStore,
    private val configs: Map<*, *>,
    private val timestamp: Long,
) {
        suspend operator fun invoke() {
          manager.storage.put(ConfigKey.REMOTE_CONFIG, "${CommonUtils.toJson(configs)}")
          manager.storage.put(ConfigKey.REMOTE_CONFIG_TIMESTAMP, "$timestamp")
          // Reached only after both puts have returned.
          manager.logger.log("Successfully stored remote configs to storage")
    }
}
