// Stand-in for the Amplitude Session Replay SDK's InternalOptions (com.amplitude:session-replay-android,
// which no registry here serves): pack compresses the stored events, transform turns captured views
// into page elements, logPayloads logs each event.
package com.amplitude.android.sessionreplay.internal

class InternalOptions(
    var pack: Boolean = true,
    var transform: Boolean = true,
    var logPayloads: Boolean = false,
)
