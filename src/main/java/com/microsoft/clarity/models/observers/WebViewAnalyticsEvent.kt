/*
 * Holds an analytics event reported by a WebView page; every constructor argument goes unchanged
 * to BaseWebViewEvent, and nothing is added.
 */
package com.microsoft.clarity.models.observers

internal class WebViewAnalyticsEvent(
    webViewHashCode: Int,
    event: String,
    absoluteTimestamp: Long,
    webViewActivityName: String,
    webViewActivityHashCode: Int,
    type: Int,
) : BaseWebViewEvent(
    webViewHashCode,
    event,
    absoluteTimestamp,
    webViewActivityName,
    webViewActivityHashCode,
    type,
)
