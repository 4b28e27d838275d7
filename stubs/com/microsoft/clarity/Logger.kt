// Stand-in for Microsoft Clarity's internal logger (the Clarity Android SDK, which no registry here
// serves): writes the SDK's messages to Android's log.
package com.microsoft.clarity

import android.util.Log

object Logger {
    fun logVerbose(message: String) {
        Log.v("Clarity", message)
    }
}
