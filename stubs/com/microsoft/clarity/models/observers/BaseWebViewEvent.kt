// Stand-in for Microsoft Clarity's BaseWebViewEvent (the Clarity Android SDK), which no registry
// here serves: the fields shared by the events that a WebView's script sends to the app.
package com.microsoft.clarity.models.observers

internal open class BaseWebViewEvent(
    val webViewHashCode: Int,
    val event: String,
    val absoluteTimestamp: Long,
    val webViewActivityName: String,
    val webViewActivityHashCode: Int,
    val type: Int,
)
