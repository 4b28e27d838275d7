/*
 * Holds a mutation event reported by a WebView page: the shared fields go to BaseWebViewEvent, and
 * only pageUrl is kept here.
 */
package com.microsoft.clarity.models.observers

internal class WebViewMutationEvent(
    webViewHashCode: Int,
    event: String,
    absoluteTimestamp: Long,
    webViewActivityName: String,
    webViewActivityHashCode: Int,
    type: Int,
    val pageUrl: String,
) : BaseWebViewEvent(
    webViewHashCode,
    event,
    absoluteTimestamp,
    webViewActivityName,
    webViewActivityHashCode,
    type,
)
