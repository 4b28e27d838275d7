/*
 * Tests WebViewJsInterface, the object set on a WebView as a JavaScript interface. A page calls it
 * to hand over mutation and analytics events and to ask which selectors to mask or unmask. A
 * helper builds one with a chosen masking mode, selector sets and two classification callbacks,
 * registers it, loads a page and fetches it back through Robolectric's WebView shadow. Events
 * reach two lists through the callbacks, and bridge methods are called by reflection on the
 * fetched object.
 */
package com.microsoft.clarity.webview

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.DynamicConfig
import com.microsoft.clarity.models.MaskingMode
import com.microsoft.clarity.models.observers.WebViewAnalyticsEvent
import com.microsoft.clarity.models.observers.WebViewMutationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewJsInterfaceTest {
    /**
     * These lists are filled by the callbacks given to each bridge. A new test instance starts
     * them empty, so their sizes count only that test's events.
     */
    private val mutations = ArrayList<WebViewMutationEvent>()
    private val analytics = ArrayList<WebViewAnalyticsEvent>()

    // A WebView that neither check has classified yet.
    private fun bridge(mode: MaskingMode): Pair<WebView, Any> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)
        activity.setContentView(webView)
        // Both classification callbacks answer false, leaving the WebView unclassified, which the
        // signal test relies on. Mask selectors come from .card-number and unmask selectors from
        // .title.
        val bridge = WebViewJsInterface(
            ClarityConfig("project-1"),
            DynamicConfig(mode, setOf(".card-number"), setOf(".title")),
            7,
            webView.hashCode(),
            42L,
            activity.javaClass.name,
            activity.hashCode(),
            { mutations.add(it) },
            { analytics.add(it) },
            { false },
            { false },
        )
        // Registering under this name makes the object reachable from the page and lets the shadow
        // return it below.
        webView.addJavascriptInterface(bridge, "ClarityBridge")
        webView.loadData("<html><body><h1 class='title'>Summary</h1></body></html>", "text/html", "utf-8")
        // Idling the main looper runs whatever the load posted before the bridge is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        // The page's script reaches the bridge the app put on its WebView.
        return webView to shadowOf(webView).getJavascriptInterface("ClarityBridge")
    }

    /**
     * Finds the first public method by name alone, ignoring parameter types, and invokes it with
     * the given arguments. Results come back as Any?, so booleans are compared as boxed values.
     */
    private fun call(target: Any, name: String, vararg args: Any): Any? =
        target.javaClass.methods.first { it.name == name }.invoke(target, *args)

    @Test
    fun takesThePageEventsOfItsWebView() {
        val (webView, page) = bridge(MaskingMode.Relaxed)

        // The page URL and timestamp come from this call, while the WebView hash in the stored
        // event comes from the constructor.
        call(page, "saveMutationEvent", "{\"n\":1}", "file:///summary.html", 1000L, 2)
        call(page, "saveAnalyticsEvent", "{\"click\":\"h1\"}", 1001L, 9)

        assertEquals(1, mutations.size)
        assertEquals("file:///summary.html", mutations[0].pageUrl)
        assertEquals("{\"n\":1}", mutations[0].event)
        assertEquals(webView.hashCode(), mutations[0].webViewHashCode)
        assertEquals(1000L, mutations[0].absoluteTimestamp)
        assertEquals(1, analytics.size)
        // The last argument of saveAnalyticsEvent becomes the event's type.
        assertEquals(9, analytics[0].type)
    }

    // Relaxed masking unmasks the body of a WebView that is not masked; strict masking, or a
    // masked WebView, keeps the given selectors alone.
    @Test
    fun unmasksTheBodyOnlyInRelaxedModeForAnUnmaskedWebView() {
        val (_, relaxed) = bridge(MaskingMode.Relaxed)
        // Relaxed mode appends body to the configured unmask selector, giving [".title","body"].
        // Mask selectors pass through unchanged.
        assertEquals("[\".title\",\"body\"]", call(relaxed, "getUnmaskSelectors"))
        assertEquals("[\".card-number\"]", call(relaxed, "getMaskSelectors"))
        assertEquals(false, call(relaxed, "getMaskContentFlag"))

        val (_, strict) = bridge(MaskingMode.Strict)
        // In strict mode body is not added, so only the configured .title remains.
        assertEquals("[\".title\"]", call(strict, "getUnmaskSelectors"))
    }

    // The masking signal is ready once either check has classified the WebView.
    @Test
    fun masksAndSignalsFromTheClassification() {
        // Neither callback matches, so no check has classified this WebView and the signal is not
        // ready.
        val unclassified = bridge(MaskingMode.Relaxed).second
        assertEquals(false, call(unclassified, "isMaskingSignalReady"))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)
        // Never registered on the WebView, since only the callbacks matter here. The first
        // classification callback matches this WebView's hash, marking it masked.
        val masked = WebViewJsInterface(
            ClarityConfig("project-1"), DynamicConfig(MaskingMode.Relaxed, emptySet(), emptySet()),
            1, webView.hashCode(), 1L, "A", 1, {}, {}, { it == webView.hashCode() }, { false },
        )
        assertTrue(masked.isMaskingSignalReady())
        assertTrue(masked.getMaskContentFlag())
        // A masked WebView gets no unmask selectors, even in relaxed mode: the list is empty
        // rather than ["body"].
        assertEquals("[]", masked.getUnmaskSelectors())
    }
}
