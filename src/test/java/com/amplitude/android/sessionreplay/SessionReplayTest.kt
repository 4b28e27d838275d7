/*
 * Exercises a session replay recorder against a Robolectric screen with a WebView and against a
 * local HTTP server. Each test builds replays through replay(), which registers them for shutdown
 * after the test, then shows a page and waits in stored() until the replay's storage holds enough
 * lines for its session. Page events are fed by calling the JavaScript bridge that the replay put
 * on the WebView, as the page's recorder would. Storage is read by session id, so a second replay
 * of the same session sees and uploads what the first one stored.
 */
package com.amplitude.android.sessionreplay

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.os.Looper
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.amplitude.android.sessionreplay.internal.InternalOptions
import com.amplitude.core.ServerZone
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionReplayTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Holds every replay a test builds, so each is shut down after the test and none keeps
     * recording into the next.
     */
    private val replays = ArrayList<SessionReplay>()

    @After
    fun shutDown() {
        replays.forEach { it.shutdown() }
    }

    /**
     * The defaults give session 1000, fully sampled and not opted out, with remote config off, so
     * each test changes only the setting it is about.
     */
    private fun replay(
        sessionId: Long = 1000L,
        optOut: Boolean = false,
        sampleRate: Double = 1.0,
        serverUrl: String = "http://127.0.0.1:9/sessions",
    ) =
        SessionReplay(
            apiKey = "test-key",
            context = app,
            deviceId = "device-1",
            sessionId = sessionId,
            optOut = optOut,
            sampleRate = sampleRate,
            enableRemoteConfig = false,
            // Uploads go to this machine; by default to a port where nothing listens.
            serverUrl = serverUrl,
            internalOptions = InternalOptions(pack = false),
        ).also { replays.add(it) }

    /**
     * Polls for up to 20 seconds. Recording runs partly on the main looper and partly on other
     * threads, so each turn both advances the looper's clock and sleeps.
     */
    private fun stored(replay: SessionReplay, count: Int): List<String> {
        val until = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < until) {
            val lines = replay.storage.read(replay.sessionId)
            if (lines.size >= count) return lines
            // A walk that runs out of its time budget is tried again after the debounce delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            Thread.sleep(20)
        }
        // Returns whatever is stored even if it is short, so the caller's assertion shows what
        // actually came.
        return replay.storage.read(replay.sessionId)
    }

    private fun pageEvents(webView: WebView, json: String) {
        // The page's recorder calls the bridge the replay put on its WebView.
        val bridge = shadowOf(webView).getJavascriptInterface("AmplitudeSessionReplay")
        // The bridge's class is not known here, so onEvents is looked up and called by reflection
        // with the JSON string.
        bridge.javaClass.getMethod("onEvents", String::class.java).invoke(bridge, json)
    }

    /**
     * Shows a text view above a 300 by 300 WebView. Idling 300 ms of looper time runs the layout
     * and loading that were posted to the main looper.
     */
    private fun showPage(): WebView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(activity).apply { text = "Summary" })
            addView(webView, LinearLayout.LayoutParams(300, 300))
        })
        webView.loadData("<html><body><p>Chapter one</p></body></html>", "text/html", "utf-8")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return webView
    }

    @Test
    fun recordsTheScreenAndTheEventsOfItsWebView() {
        val replay = replay()
        val webView = showPage()

        val snapshot = stored(replay, 2)
        assertTrue(snapshot[0], snapshot[0].contains("\"type\":4") && snapshot[0].contains("android://com.miretra.books"))
        assertTrue(snapshot[1].contains("\"type\":2") && snapshot[1].contains("\"data-view\":\"WebView\""))

        pageEvents(webView, """[{"type":3,"timestamp":1234,"data":{"source":0,"adds":[{"parentId":4,"node":{"type":3,"textContent":"Chapter one"}}]}}]""")

        // The page event becomes a third line that carries its own timestamp and text.
        val lines = stored(replay, 3)
        assertEquals(3, lines.size)
        assertTrue(lines[2], lines[2].contains("\"timestamp\":1234") && lines[2].contains("Chapter one"))
        // The replay id joins the device id and the session id with a slash, giving device-1/1000.
        assertEquals(
            mapOf("[Amplitude] Session Replay ID" to "device-1/1000", "session-replay-android" to "0.20.14"),
            replay.getSessionReplayProperties(),
        )
    }

    // An opted-out user, a session id of zero and an unsampled session record nothing, join no
    // WebView and tell events of no replay.
    @Test
    fun recordsNothingWhenOptedOutUnsampledOrWithoutSession() {
        // All three replays are made up front, and each is checked in turn against a page of its
        // own.
        for (replay in listOf(replay(optOut = true), replay(sessionId = 0L), replay(sampleRate = 0.0))) {
            val webView = showPage()
            // Idles longer than showPage does, so a replay that did record would have had time to.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(null, shadowOf(webView).getJavascriptInterface("AmplitudeSessionReplay"))
            assertTrue(replay.storage.read(replay.sessionId).isEmpty())
            assertTrue(replay.getSessionReplayProperties().isEmpty())
            replay.shutdown()
        }
    }

    // A page that sends something that is not an event list is ignored, and later events still
    // arrive.
    @Test
    fun ignoresUnreadablePageEvents() {
        val replay = replay()
        val webView = showPage()
        stored(replay, 2)

        // The unreadable payload adds no line, and the valid event after it is still stored as the
        // third line.
        pageEvents(webView, "not json")
        pageEvents(webView, """[{"type":5,"timestamp":77,"data":{"tag":"scroll"}}]""")

        val lines = stored(replay, 3)
        assertEquals(3, lines.size)
        assertTrue(lines[2].contains("\"timestamp\":77"))
    }

    // Critical memory pressure stops recording until a new session finds memory again.
    @Test
    fun lowMemoryPausesRecordingUntilTheNextSession() {
        val replay = replay()
        val activityManager = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        // From here the activity manager reports low memory while the trim callback runs.
        activityManager.setMemoryInfo(ActivityManager.MemoryInfo().apply { lowMemory = true })

        replay.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)
        assertFalse(replay.shouldRecord())

        activityManager.setMemoryInfo(ActivityManager.MemoryInfo().apply { lowMemory = false })
        // With memory back, a new session id resumes recording, and the replay id follows the new
        // session.
        replay.sessionId = 2000L
        assertTrue(replay.shouldRecord())
        assertEquals("device-1/2000", replay.getSessionReplayProperties()["[Amplitude] Session Replay ID"])
    }

    @Test
    fun limitsAndServerFollowTheSettings() {
        // With autoStart false the replay is not recording from the start.
        val replay = SessionReplay("k", app, "d", 1L, storageLimitMB = 50, autoStart = false, enableRemoteConfig = false)
            .also { replays.add(it) }
        assertEquals(94371840L, replay.storageLimitBytes)
        assertFalse(replay.shouldRecord())
        // The URL follows the zone: the EU and US hosts differ, and the path is the same.
        assertEquals("https://api-sr.eu.amplitude.com/sessions/v2/track", replay.getServerUrl(ServerZone.EU))
        assertEquals("https://api-sr.amplitude.com/sessions/v2/track", replay.getServerUrl(ServerZone.US))
    }

    // A flush uploads the session's events and deletes them once the server took them; while the
    // server can't be reached they stay on disk.
    @Test
    fun uploadsOnFlushAndKeepsEventsTheServerDidNotTake() {
        val requests = LinkedBlockingQueue<String>()
        // Port 0 lets the system pick a free port, which is read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/sessions") { exchange ->
            requests.add(exchange.requestURI.query + " " + exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            // This replay's uploads go to the port where nothing listens.
            val offline = replay(sessionId = 3000L)
            val webView = showPage()
            stored(offline, 2)
            pageEvents(webView, """[{"type":3,"timestamp":55,"data":{"source":0}}]""")
            stored(offline, 3)
            offline.flush()
            // Gives the failed upload time to end, and the three lines must still be there
            // afterwards.
            Thread.sleep(500)
            assertEquals(3, offline.storage.read(3000L).size)
            offline.shutdown()

            // Uses the same session id, so this replay reads the lines the offline one left and
            // uploads them to the local server.
            val online = replay(sessionId = 3000L, serverUrl = "http://127.0.0.1:${server.address.port}/sessions")
            online.flush()
            val request = requests.poll(5, TimeUnit.SECONDS)
            // The body nests the events as a JSON string, so their quotes arrive escaped.
            assertTrue(request, request!!.startsWith("device_id=device-1&session_id=3000") && request.contains("timestamp\\\":55"))
            val until = System.currentTimeMillis() + 20_000
            // Deletion follows the server's answer, so the storage is polled for up to 20 seconds.
            while (online.storage.read(3000L).isNotEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
            assertTrue(online.storage.read(3000L).isEmpty())
        } finally {
            server.stop(0)
        }
    }
}
