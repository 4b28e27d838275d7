/*
 * Starts two async loads at construction, one per source, on the provider's scope, and builds a
 * ConfigHolder from both results through ConfigFactory.fromMaps. fetchConfig gives
 * ServiceCallLambda 1500 ms and, when that yields null, falls back to buildConfig.
 */
package unnamed

class ConfigRepository(
    configSource: ConfigSource,
    remoteSource: RemoteSource,
    scopeProvider: ServiceProvider2
) : ConfigSourceHolder {

    val remoteMap: PendingResult
    val localMap: PendingResult

    init {
        val scope = (scopeProvider as ScopeHolder).scope
        remoteMap = CoroutineLauncher.async(scope, null, ConfigSourceTask(configSource, null, 0), 3)
        localMap = CoroutineLauncher.async(scope, null, RemoteSourceTask(remoteSource, null, 0), 3)
    }

    suspend fun fetchConfig(): ConfigHolder {
        val config = Timeouts.runWithTimeoutOrNull(1500L, ServiceCallLambda(this, null, 0)) as ConfigHolder?
        if (config == null) {
            return buildConfig()
        }
        return config
    }

    fun buildConfig(): ConfigHolder {
        return ConfigFactory.fromMaps(
            AppHelpers.getMap(remoteMap) as Map<*, *>,
            AppHelpers.getMap(localMap) as Map<*, *>
        )
    }
}
