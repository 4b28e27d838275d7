// Stand-in for the Amplitude Session Replay SDK's Diagnostics (com.amplitude:session-replay-android,
// which no registry here serves): counts the errors and capture times of this process.
package com.amplitude.android.sessionreplay

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object Diagnostics {
    val errors = ConcurrentHashMap<String, AtomicLong>()
    val captureCount = AtomicLong()
    val captureTotalMs = AtomicLong()

    fun trackError(t: Throwable, where: String) {
        errors.getOrPut("$where: ${t.javaClass.simpleName}") { AtomicLong() }.incrementAndGet()
    }

    fun trackCaptureMs(ms: Long) {
        captureCount.incrementAndGet()
        captureTotalMs.addAndGet(ms)
    }
}
