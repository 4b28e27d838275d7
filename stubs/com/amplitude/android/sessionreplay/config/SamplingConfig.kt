// Stand-in for the Amplitude Session Replay SDK's SamplingConfig (com.amplitude:session-replay-android,
// which no registry here serves). A null field leaves the current value as it is.
package com.amplitude.android.sessionreplay.config

data class SamplingConfig(
    val captureEnabled: Boolean? = null,
    val sampleRate: Double? = null,
)
