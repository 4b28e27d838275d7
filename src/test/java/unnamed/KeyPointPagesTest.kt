/*
 * Serves fixed JSON from a loopback HttpServer, points the backend URL system property at it, and
 * reads pages through SummaryPagesSource. pages sets the property on each call, and stop shuts the
 * server and puts the earlier value back. Paths not in answers get a 404 with no body.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The summary's pages as the app's source joins the backend's summaries and voiceovers. */
@RunWith(RobolectricTestRunner::class)
class KeyPointPagesTest {

    private val answers = mapOf(
        // Page 3's text has a type the app does not know: the page is left out.
        "/api/v1/private/books/b1/summaries" to """{"items": [
            {"id": "2", "texts": [{"content": "Two", "type": "TEXT"}]},
            {"id": "1", "texts": [{"content": "One", "type": "QUOTE"}]},
            {"id": "3", "texts": [{"content": "Three", "type": "POEM"}]}]}""",
        // Voice b is the only one both pages have.
        "/api/v1/private/books/b1/voiceovers" to """[
            {"sequence": 2, "title": "Second", "records": [{"id": "b", "url": "u2b", "duration": 4}, {"id": "c", "url": "u2c"}]},
            {"sequence": 1, "title": "First", "records": [{"id": "a", "url": "u1a"}, {"id": "b", "url": "u1b", "duration": 3}]}]""",
    )

    /**
     * Port 0 lets the system pick a free port, which is read back from server.address. The server
     * starts as soon as the test object is built.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = answers[exchange.requestURI.path]?.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 tells the server that no body follows, which is what the 404 case
            // needs.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let(exchange.responseBody::write)
            exchange.close()
        }
        start()
    }

    /**
     * Read when the test object is built, before pages changes it, so stop can restore it.
     */
    private val previous = System.getProperty(BACKEND_URL)

    private fun pages(book: String): List<ChapterEntry> {
        System.setProperty(BACKEND_URL, "http://localhost:${server.address.port}/api/v1/")
        return runBlocking { GlobalContext.get().get<SummaryPagesSource>().fetchPages(book) }
    }

    @After
    fun stop() {
        server.stop(0)
        System.setProperty(BACKEND_URL, previous)
    }

    @Test
    fun thePagesAreInOrderWithTheirTitlesAndTheVoiceEveryPageHas() {
        val pages = pages("b1")

        // Pages are ordered by id, and each takes its title from the voiceover with the same
        // sequence, so page 1 gets First.
        assertEquals(listOf("1" to "First", "2" to "Second"), pages.map { it.id to it.title })
        assertEquals(listOf("One", "Two"), pages.map { it.items.single().content })
        // Each page takes record b from its own voiceover: page 1 gets u1b with duration 3, and
        // page 2 gets u2b with 4.
        assertEquals(listOf(listOf("u1b" to 3), listOf("u2b" to 4)), pages.map { page -> page.audioItems.map { it.url to it.duration } })
    }

    @Test
    fun aBookTheBackendDoesNotKnowHasNoPages() {
        // Both requests for this id get a 404, and the source returns an empty list rather than
        // failing.
        assertEquals(emptyList<ChapterEntry>(), pages("unknown"))
    }
}
