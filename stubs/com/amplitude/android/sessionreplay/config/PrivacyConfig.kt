// Stand-in for the Amplitude Session Replay SDK's PrivacyConfig (com.amplitude:session-replay-android,
// which no registry here serves): how much captured text is masked.
package com.amplitude.android.sessionreplay.config

data class PrivacyConfig(val maskLevel: MaskLevel = MaskLevel.MEDIUM) {
    /** LIGHT masks only password fields, MEDIUM every editable field, CONSERVATIVE all text. */
    enum class MaskLevel { LIGHT, MEDIUM, CONSERVATIVE }
}
