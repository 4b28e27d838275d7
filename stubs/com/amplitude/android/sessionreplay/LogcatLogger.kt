// Stand-in for the Amplitude Session Replay SDK's LogcatLogger (com.amplitude:session-replay-android,
// which no registry here serves): the default logger, writing to Android's log.
package com.amplitude.android.sessionreplay

import android.util.Log
import unnamed.dk6
import unnamed.ek6

class LogcatLogger(override var logMode: dk6 = dk6.INFO) : ek6 {
    override fun debug(message: String) {
        if (logMode <= dk6.DEBUG) Log.d(TAG, message)
    }

    override fun info(message: String) {
        if (logMode <= dk6.INFO) Log.i(TAG, message)
    }

    override fun warn(message: String) {
        if (logMode <= dk6.WARN) Log.w(TAG, message)
    }

    override fun error(message: String) {
        if (logMode <= dk6.ERROR) Log.e(TAG, message)
    }

    private companion object {
        const val TAG = "SessionReplay"
    }
}
