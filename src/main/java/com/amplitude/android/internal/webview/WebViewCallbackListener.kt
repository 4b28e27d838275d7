/*
 * Parses the JSON event array that page JavaScript sends to onEvents into BrowserEvent holders
 * with Gson, then passes the entries with a non-negative type to store as ReplayEvent objects.
 * Input that cannot be parsed is logged, and nothing from it is stored.
 */
package com.amplitude.android.internal.webview

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonObject
import unnamed.BaseReplayEvent
import unnamed.ReplayEvent
import unnamed.SessionReplayLogger

internal class WebViewCallbackListener(
    private val store: (List<BaseReplayEvent>) -> Unit,
    private val logger: SessionReplayLogger,
) {
    /**
     * Called by a page's recorder with a JSON array of its events; each keeps its type, timestamp
     * and data.
     */
    @JavascriptInterface
    fun onEvents(json: String) {
        val events = try {
            gson.fromJson(json, Array<BrowserEvent>::class.java)
        } catch (t: Throwable) {
            logger.warn("Unreadable WebView events: ${t.message}")
            return
        } ?: return
        store(events.filter { it.type >= 0 }.map { ReplayEvent(it.type, it.timestamp, null, it.data) })
    }

    class BrowserEvent {
        /**
         * An event without a type field keeps -1 and is filtered out in onEvents.
         */
        var type: Int = -1
        var timestamp: Long = 0
        var data: JsonObject = JsonObject()
    }

    companion object {
        const val NAME = "AmplitudeSessionReplay"
        private val gson = Gson()
    }
}
