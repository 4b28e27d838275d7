// Stand-in for the Amplitude Session Replay SDK's LogcatLogger (com.amplitude:session-replay-android,
// which no registry here serves): the default logger, writing to Android's log.
package com.amplitude.android.sessionreplay

import android.util.Log
import com.amplitude.common.Logger
import com.amplitude.common.Logger.LogMode

class LogcatLogger(override var logMode: LogMode = LogMode.INFO) : Logger {
    override fun debug(message: String) {
        if (logMode <= LogMode.DEBUG) Log.d(TAG, message)
    }

    override fun info(message: String) {
        if (logMode <= LogMode.INFO) Log.i(TAG, message)
    }

    override fun warn(message: String) {
        if (logMode <= LogMode.WARN) Log.w(TAG, message)
    }

    override fun error(message: String) {
        if (logMode <= LogMode.ERROR) Log.e(TAG, message)
    }

    private companion object {
        const val TAG = "SessionReplay"
    }
}
