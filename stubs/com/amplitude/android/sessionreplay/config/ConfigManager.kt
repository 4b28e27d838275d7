// Stand-in for the Amplitude Session Replay SDK's ConfigManager (com.amplitude:session-replay-android,
// which no registry here serves): starts from the local settings, and where remote config is on,
// fetches the project's settings in the background and tells the handler what changed.
package com.amplitude.android.sessionreplay.config

import android.content.Context
import unnamed.ConfigFetch
import unnamed.EventStorage
import unnamed.SessionReplayDispatchers
import unnamed.SessionReplayLogger

class ConfigManager(
    private val apiKey: String,
    private val optOut: Boolean,
    private val enableRemoteConfig: Boolean,
    localConfig: SessionReplayConfig,
    private val remoteConfigServer: RemoteConfigServer,
    private val storage: EventStorage,
    private val dispatchers: SessionReplayDispatchers,
    private val logger: SessionReplayLogger,
) {
    @Volatile
    var config: SessionReplayConfig = localConfig
        private set

    fun fetchRemoteConfig(
        context: Context,
        library: String,
        onConfigChanged: (SessionReplayConfig, SessionReplayConfig) -> Unit,
    ) {
        // Nothing is asked of the server for an opted-out user or with remote config off.
        if (optOut || !enableRemoteConfig) return
        dispatchers.launch(ConfigFetch(this, library, onConfigChanged))
    }

    internal fun fetchNow(library: String, onConfigChanged: (SessionReplayConfig, SessionReplayConfig) -> Unit) {
        val remote = remoteConfigServer.fetch(apiKey, library)
        if (remote == null) {
            logger.debug("Remote config unavailable, keeping the local config")
            return
        }
        val old = config
        // Fields the server leaves out keep their local values.
        val merged = SessionReplayConfig(
            remote.privacyConfig ?: old.privacyConfig,
            SamplingConfig(
                remote.samplingConfig?.captureEnabled ?: old.samplingConfig?.captureEnabled,
                remote.samplingConfig?.sampleRate ?: old.samplingConfig?.sampleRate,
            ),
        )
        config = merged
        storage.saveConfig(merged)
        if (merged != old) onConfigChanged(old, merged)
    }
}
