package com.amplitude.android.internal.webview

import unnamed.pi6 as JsonObject

internal class WebViewCallbackListener {
    /**
     * Fields are mutable with defaults so an instance can be created empty and filled in
     * afterwards.
     */
    class BrowserEvent {
        var type: Int = -1
        var timestamp: Long = 0
        var data: JsonObject = JsonObject()
    }
}
