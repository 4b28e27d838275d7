// Stand-in for the Amplitude Session Replay SDK's SessionReplayConfig (com.amplitude:session-replay-android,
// which no registry here serves): the settings that a remote config may replace.
package com.amplitude.android.sessionreplay.config

data class SessionReplayConfig(
    val privacyConfig: PrivacyConfig? = null,
    val samplingConfig: SamplingConfig? = null,
)
