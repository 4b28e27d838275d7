/*
 * Exercises AudioDownloadManager against a local HttpServer, with the app's Media3
 * DownloadManager, cache and BookAudioDownloadService taken from the Koin container. Each test
 * fills pages, which the container's content backend answers with. It then starts the container,
 * enqueues a book and runs the service from the intent the manager started. The state flow is
 * polled until the expected DownloadEntry appears. The slow endpoint and its two latches let a
 * test see a partial download before the rest is sent. tearDown releases the server, destroys the
 * service, clears Media3's static helpers and stops Koin, so every test starts from scratch.
 */
package unnamed

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import project.book_downloading.impl.BookAudioDownloadService

@RunWith(RobolectricTestRunner::class)
class AudioDownloadManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The audio is 64 KiB, and each byte follows its index, so a truncated or reordered copy fails
     * the contentEquals check.
     */
    private val audio = ByteArray(64 * 1024) { (it % 251).toByte() }
    /**
     * halfSent is counted down by the server once the first half is flushed. sendRest is released
     * by the test after it has seen progress, or in tearDown.
     */
    private val halfSent = CountDownLatch(1)
    private val sendRest = CountDownLatch(1)
    private lateinit var server: HttpServer
    private lateinit var base: String
    /**
     * Book id to chapter list, read by the container's content backend each time it is asked.
     */
    private var pages: Map<String, List<ChapterEntry>> = emptyMap()
    private var service: ServiceController<BookAudioDownloadService>? = null

    @Before
    fun setUp() {
        // The device is online: its active network has validated internet access.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Without a validated internet network the download requirements stay unmet and nothing
        // would download.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Port 0 lets the system pick a free port. The real one is read back after start for base.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Sends half the audio, then waits until the test has seen the progress.
        server.createContext("/audio/slow.mp3") { exchange ->
            exchange.sendResponseHeaders(200, audio.size.toLong())
            exchange.responseBody.use { body ->
                body.write(audio, 0, audio.size / 2)
                body.flush()
                halfSent.countDown()
                // The wait is capped at 20 seconds, so the handler thread ends even when a test
                // never releases it.
                sendRest.await(20, TimeUnit.SECONDS)
                body.write(audio, audio.size / 2, audio.size - audio.size / 2)
            }
        }
        server.createContext("/audio/missing.mp3") { exchange ->
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun tearDown() {
        // Released first, so a handler still waiting on the latch finishes and server.stop does
        // not block on it.
        sendRest.countDown()
        service?.destroy()
        // DownloadService keeps its download manager helpers in static state across tests.
        // Clearing them lets the next test's service bind to its own manager.
        DownloadService.clearDownloadManagerHelpers()
        // Stopping the container releases the download manager while its application still runs.
        stopKoin()
        server.stop(0)
    }

    /** The app's container; the content backend answers with [pages] unless [pagesSource] is off. */
    private fun startContainer(pagesSource: Boolean = true) {
        // With a source, the backend returns the current pages when it is asked. With null, there
        // is no backend to reach.
        loadPlaybackContainer(if (pagesSource) ({ pages }) else null)
    }

    private fun page(vararg urls: String) =
        ChapterEntry("p1", "Page 1", urls.mapIndexed { index, url -> ChapterAudio("a$index", url, "voice", 30) })

    private fun <T : Any> get(type: Class<T>): T = KoinJavaComponent.get(type)

    /** Runs the service on the intent the manager started it with. */
    private fun runStartedService(): BookAudioDownloadService {
        // Robolectric records startService calls without running them. This takes the intent the
        // manager sent and builds the service on it.
        val intent = shadowOf(app).nextStartedService
        service = Robolectric.buildService(BookAudioDownloadService::class.java, intent).create().startCommand(0, 1)
        return service!!.get()
    }

    /**
     * Each round moves the main looper 500 ms ahead and sleeps 10 ms, so download threads can post
     * their updates. After 20 seconds it fails with the store's states and the manager's
     * requirement, initialisation and download states to aid diagnosis.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${get(DownloadStore::class.java).states.value.values.map { it.state to it.percentDownloaded }} notMet=${get(DownloadManager::class.java).notMetRequirements} init=${get(DownloadManager::class.java).isInitialized} cur=${get(DownloadManager::class.java).currentDownloads.map { it.state }}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(10)
        }
    }

    /**
     * Reads only the first emission of the state flow, which is the current map of book id to
     * entry. The book is missing from it until it has downloads.
     */
    private fun stateOf(bookId: String) = runBlocking { get(AudioDownloadManager::class.java).getDownloadStates().first()[bookId] }

    @Test
    fun downloadsABooksAudioIntoTheCacheReportingProgress() {
        val url = "$base/audio/slow.mp3"
        pages = mapOf("b1" to listOf(page(url)))
        startContainer()
        val manager = get(AudioDownloadManager::class.java)

        assertTrue(runBlocking { manager.tryEnqueue("b1") }.isSuccess)
        runStartedService()

        // The server has flushed half the audio and now blocks, so the next state must be a
        // partial InProgress.
        assertTrue(halfSent.await(20, TimeUnit.SECONDS))
        var progress: DownloadEntry? = null
        idleUntil("progress") {
            progress = stateOf("b1")
            (progress as? DownloadEntry.InProgress)?.percent?.let { it > 0f } == true
        }
        // Strictly below 100, since the second half has not been sent yet.
        assertTrue((progress as DownloadEntry.InProgress).percent < 100f)
        sendRest.countDown()
        idleUntil("completion") { stateOf("b1") == DownloadCompleted }

        val cache = get(Cache::class.java)
        assertEquals(audio.size.toLong(), cache.getCachedBytes(url, 0, audio.size.toLong()))
        // With no upstream source, CacheDataSource can read only what is already cached, so a
        // successful read shows the whole file was stored.
        val stored = CacheDataSource(cache, null).run {
            open(DataSpec(Uri.parse(url)))
            val bytes = ByteArray(audio.size)
            var read = 0
            // read may return fewer bytes than asked, so the loop continues until the buffer is
            // full.
            while (read < bytes.size) read += read(bytes, read, bytes.size - read)
            close()
            bytes
        }
        assertTrue(stored.contentEquals(audio))
    }

    @Test
    fun reportsAFailedDownload() {
        pages = mapOf("b2" to listOf(page("$base/audio/missing.mp3")))
        startContainer()
        // One attempt, so the test need not wait for the retries.
        get(DownloadManager::class.java).minRetryCount = 0

        assertTrue(runBlocking { get(AudioDownloadManager::class.java).tryEnqueue("b2") }.isSuccess)
        runStartedService()

        idleUntil("failure") { stateOf("b2") == DownloadEntry.Failed }
    }

    @Test
    fun enqueuesNothingWithoutTheBackend() {
        startContainer(pagesSource = false)
        // The content backend can't be reached: the failure is returned, nothing starts.
        assertTrue(runBlocking { get(AudioDownloadManager::class.java).tryEnqueue("b1") }.isFailure)
        // A failed enqueue starts no service.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun enqueuesNothingForABookWithoutAudio() {
        // The chapter has no audio, so the enqueue succeeds with nothing to download.
        pages = mapOf("b3" to listOf(ChapterEntry("p1", "Page 1")))
        startContainer()
        assertTrue(runBlocking { get(AudioDownloadManager::class.java).tryEnqueue("b3") }.isSuccess)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun removesOnlyTheBooksOwnDownloads() {
        startContainer()
        val store = get(DownloadStore::class.java)
        // Ids join the book id and URL with "_+_". b10 also begins with b1, so this checks that
        // only the exact book id before the separator is matched.
        store.update(listOf(download("b1_+_$base/x", Download.STATE_COMPLETED), download("b10_+_$base/y", Download.STATE_COMPLETED)))

        get(AudioDownloadManager::class.java).removeDownloads("b1")

        val intent = shadowOf(app).nextStartedService
        // This is Media3's remove action, and content_id names the single download to remove.
        assertEquals("androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD", intent.action)
        assertEquals("b1_+_$base/x", intent.getStringExtra("content_id"))
        // Only one removal was sent. b10's download was left alone.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun aBooksStateTakesItsDownloadsTogether() {
        val en = Locale.forLanguageTag("en-US")
        val done = download("b_+_1", Download.STATE_COMPLETED)
        // A duplicated finished download still counts as finished.
        assertEquals(DownloadCompleted, DownloadEntry.of(listOf(done, done), en))
        // A failure wins over finished and running downloads.
        assertEquals(DownloadEntry.Failed, DownloadEntry.of(listOf(done, download("b_+_2", Download.STATE_FAILED)), en))
        // Stored in another language.
        assertEquals(DownloadEntry.Outdated, DownloadEntry.of(listOf(done), Locale.forLanguageTag("de-DE")))
        // One of two finished, the other not started: half of the audio is stored.
        assertEquals(DownloadEntry.InProgress(50f), DownloadEntry.of(listOf(done, download("b_+_2", Download.STATE_QUEUED)), en))
    }

    /**
     * The request data holds the language tag "en-US", which DownloadEntry.of compares with the
     * given locale. A failure reason is set only for failed downloads. The content length is 100
     * bytes.
     */
    private fun download(id: String, state: Int) = Download(
        DownloadRequest.Builder(id, Uri.parse("http://127.0.0.1/$id")).setData("en-US".toByteArray()).build(),
        state, 0L, 0L, 100L, Download.STOP_REASON_NONE,
        if (state == Download.STATE_FAILED) Download.FAILURE_REASON_UNKNOWN else Download.FAILURE_REASON_NONE,
    )
}
