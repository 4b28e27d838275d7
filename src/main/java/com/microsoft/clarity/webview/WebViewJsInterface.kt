/*
 * Exposes an object that JavaScript in one WebView can call: the page reads ids, masking state and
 * selector lists, and pushes analytics and mutation events back. Ids, activity details and
 * selectors come from values fixed at construction. Masking answers come from the isWebViewMasked
 * and isWebViewUnmasked callbacks on every call, so they can change between calls. Incoming events
 * are wrapped with this WebView's hash code and activity details and handed straight to the
 * supplied callbacks, with nothing buffered here.
 */
package com.microsoft.clarity.webview

import android.webkit.JavascriptInterface

import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.DynamicConfig
import com.microsoft.clarity.models.MaskingMode
import com.microsoft.clarity.models.observers.WebViewAnalyticsEvent
import com.microsoft.clarity.models.observers.WebViewMutationEvent

import com.microsoft.clarity.Logger
import unnamed.moshi

internal class WebViewJsInterface(
    private val config: ClarityConfig,
    private val dynamicConfig: DynamicConfig,
    private val webViewId: Int,
    private val webViewHashCode: Int,
    private val webViewRenderNodeId: Long,
    private val activityName: String,
    private val activityHashCode: Int,
    private val processMutationEvent: (event: WebViewMutationEvent) -> Unit,
    private val processAnalyticsEvent: (event: WebViewAnalyticsEvent) -> Unit,
    private val isWebViewMasked: (webViewHashCode: Int) -> Boolean,
    private val isWebViewUnmasked: (webViewHashCode: Int) -> Boolean
) {
    @JavascriptInterface
    fun getMaskContentFlag(): Boolean {
        // Returns true when the WebView is masked, so the value matches
        // isWebViewMasked.
        return isWebViewMasked(webViewHashCode)
    }

    @JavascriptInterface
    fun getWebViewId(): Int {
        return webViewId
    }

    @JavascriptInterface
    fun getWebViewRenderNodeId(): Long {
        return webViewRenderNodeId
    }

    @JavascriptInterface
    fun getMaskSelectors(): String {
        return setToJson(dynamicConfig.webMaskSelectors)
    }

    /**
     * Returns the unmask selectors as a JSON array. In Relaxed mode, when "body" is not already
     * listed and the WebView is not masked, it adds "body". For example, {"#a"} gives
     * ["#a","body"], but gives ["#a"] if the WebView is masked. plus builds a new set, so
     * dynamicConfig itself is left unchanged.
     */
    @JavascriptInterface
    fun getUnmaskSelectors(): String {
        return setToJson(
            if (dynamicConfig.maskingMode == MaskingMode.Relaxed &&
                !dynamicConfig.webUnmaskSelectors.contains("body") && !isWebViewMasked(
                    webViewHashCode
                )
            ) {
                dynamicConfig
                    .webUnmaskSelectors
                    .plus("body")
            } else {
                dynamicConfig.webUnmaskSelectors
            }
        )
    }

    /**
     * False until one of the two callbacks reports a masking decision for this WebView, so the
     * page can wait before applying masking.
     */
    @JavascriptInterface
    fun isMaskingSignalReady(): Boolean {
        return isWebViewMasked(webViewHashCode) || isWebViewUnmasked(webViewHashCode)
    }

    /**
     * The WebView calls this from JavaScript on its own bridge thread, not the main thread, so
     * processAnalyticsEvent runs on that thread too.
     */
    @JavascriptInterface
    fun saveAnalyticsEvent(
        event: String,
        absoluteTimestamp: Long,
        eventType: Int,
    ) {
        Logger.logVerbose("Received an analytics event for webview #$webViewRenderNodeId: $event.")

        processAnalyticsEvent(
            WebViewAnalyticsEvent(
                webViewHashCode,
                event,
                absoluteTimestamp,
                activityName,
                activityHashCode,
                eventType,
            ),
        )
    }

    /**
     * The arguments arrive in a different order from the WebViewMutationEvent constructor, which
     * takes pageUrl last.
     */
    @JavascriptInterface
    fun saveMutationEvent(
        event: String,
        pageUrl: String,
        absoluteTimestamp: Long,
        eventType: Int,
    ) {
        Logger.logVerbose("Received a mutation event for webview #$webViewRenderNodeId: $event.")

        processMutationEvent(
            WebViewMutationEvent(
                webViewHashCode,
                event,
                absoluteTimestamp,
                activityName,
                activityHashCode,
                eventType,
                pageUrl,
            ),
        )
    }

    /**
     * Moshi writes the set as a JSON array in the set's iteration order; an empty set gives "[]".
     */
    private fun setToJson(set: Set<String>): String {
        return moshi.adapter(Set::class.java).toJson(set)
    }
}
