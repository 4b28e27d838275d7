/*
 * Wraps a remote configuration client. Construction registers an update listener, reports the new
 * listener count, adopts any already activated config, and chains an activation step onto the
 * client's load task whose success reaches an activation callback. The suspend methods fetch
 * values, activate and read a snapshot, or run a retry delay action under a 2000 timeout,
 * returning a ThrowableHolder for failures they detect.
 */
package unnamed

class RemoteConfigManager : ConfigProvider {

    var config: ConfigSnapshot? = null

    val remoteConfig: RemoteConfigClient

    init {
        val firebaseConfig = AppRegistry.instance().component(RemoteConfigClient::class.java) as RemoteConfigClient

        val listener = ConfigUpdateListener(this)

        val listeners = firebaseConfig.updateListeners
        listeners.add(listener)

        val tracker = firebaseConfig.listenerTracker
        val activeCount = firebaseConfig.activeListeners.size
        // The reported count is the update listeners, including the one just added, plus the
        // active listeners.
        tracker.onCountChanged(listeners.size + activeCount)

        if (firebaseConfig.hasActivatedConfig()) {
            config = firebaseConfig.activeConfig
        }

        remoteConfig = firebaseConfig

        val fetchTask = remoteConfig.loadTask
        val setTask = fetchTask.continueWithTask(remoteConfig.executor, ActivateContinuation(remoteConfig))
        val callback = ActivationCallback(this, 3.toByte())

        setTask.addOnSuccessListener(
            SuccessListenerAdapter(callback, 1.toByte()))
    }

    suspend fun fetchValues(): Any? {
        val fetchTask = remoteConfig.fetchInfo(false)

        val result = NodeChainKt.await(fetchTask) as FetchResult
        val error = result.error

        if (error != null) {
            // A fetch error is returned wrapped, not thrown.
            return ThrowableHolder(error)
        }

        return result.data
    }

    suspend fun fetchConfig(): Any? {
        val outcome: Any? = try {
            val setTask = remoteConfig.loadTask.continueWithTask(remoteConfig.executor, ActivateContinuation(remoteConfig))
            NodeChainKt.await(setTask) as ConfigSnapshot?
        } catch (t: Throwable) {
            ThrowableHolder(t)
        }
        // A caught failure is passed back as its holder. Otherwise the activated snapshot's values
        // are returned.
        return if (outcome !is ThrowableHolder) (outcome as ConfigSnapshot).values() else outcome
    }

    suspend fun waitBeforeRetry(): Any? {
        val outcome = ResultHandler.runWithTimeout(2000L, RetryDelayAction(this, null, 0.toByte())) as InstantParserHolder
        return outcome.value
    }
}
