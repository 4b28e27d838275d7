/*
 * Stand-in for the app's backend (the REST API under /api/v1/ that the app's Ktor client calls),
 * which can't be had here. A small HTTP server on this machine (the JDK's com.sun.net.httpserver):
 * it answers the endpoints of the app's REST sources from the data file beside it
 * (stubs/backend/content.json: books with their summary pages, categories, collections, the day's
 * insights, the challenges) and keeps what the user sends (highlights, ...) for the run, in memory. Covers and audio
 * are made by code (ServedFiles.kt). The README's start and the tests that need it start it; the app
 * reaches it through the `backend.url` setting (see unnamed/BackendModule.kt).
 *
 * The endpoint table is [routes]: each area adds its routes in its own file (ContentEndpoints.kt,
 * HighlightEndpoints.kt, ServedFiles.kt, UserEndpoints.kt, PaywallEndpoints.kt), one route a method
 * and path.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class BackendServer @JvmOverloads constructor(port: Int = 0, private val dataFile: File = File(System.getProperty("backend.data") ?: "stubs/backend/content.json")) {

    /** One request: its method, its path under /api/v1/, its query, its body and who sent it. */
    class Request(val method: String, val path: String, val query: Map<String, String>, val body: String, val user: String) {
        fun json(): JsonObject = Json.parseToJsonElement(body).jsonObject
    }

    class Response(val status: Int, val type: String = "application/json", val body: ByteArray = ByteArray(0)) {
        companion object {
            fun json(value: JsonElement, status: Int = 200) = Response(status, body = value.toString().toByteArray())
            fun notFound(what: String) = Response(404, "text/plain", "Not found: $what".toByteArray())
        }
    }

    /** A route: the method, the path under /api/v1/ (a pattern whose groups the handler gets). */
    class Route(val method: String, val path: Regex, val handler: (Request, List<String>) -> Response)

    /** The content of the data file, and what users sent during the run. */
    lateinit var state: BackendState
        private set

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The app's base URL for this server. */
    val baseUrl: String get() = "http://localhost:${server.address.port}/api/v1/"

    private val routes: List<Route> by lazy { contentRoutes(this) + highlightRoutes(this) + fileRoutes(this) + userRoutes(this) + paywallRoutes(this) }

    /** Reads the data file anew and forgets what users sent. */
    fun reset() {
        state = BackendState(Json.parseToJsonElement(dataFile.readText()).jsonObject)
    }

    fun start(): BackendServer {
        reset()
        server.executor = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
        server.createContext("/api/v1/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/api/v1/")
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            decode(key) to decode(value)
        }
        val body = exchange.requestBody.readBytes().decodeToString()
        val request = Request(exchange.requestMethod, path, query, body, userOf(exchange.requestHeaders.getFirst("Authorization")))
        val response = try {
            routes.firstNotNullOfOrNull { route ->
                route.path.matchEntire(path)?.takeIf { route.method == request.method }?.let { route.handler(request, it.groupValues.drop(1)) }
            } ?: Response.notFound("${request.method} $path")
        } catch (bad: IllegalArgumentException) {
            Response(400, "text/plain", bad.toString().toByteArray())
        }
        if (response.status >= 400) println("backend: ${response.status} ${request.method} $path: ${response.body.decodeToString()}")
        exchange.responseHeaders.add("Content-Type", response.type)
        exchange.sendResponseHeaders(response.status, if (response.body.isEmpty()) -1 else response.body.size.toLong())
        if (response.body.isNotEmpty()) exchange.responseBody.write(response.body)
    }

    private fun decode(text: String) = URLDecoder.decode(text, Charsets.UTF_8)

    /**
     * The user of a request: the "user_id" of the bearer token's payload (the sign-in stand-in's ID
     * tokens, "header.payload."), or "guest" without one.
     */
    private fun userOf(authorization: String?): String {
        val token = authorization?.removePrefix("Bearer ")?.trim() ?: return GUEST
        return try {
            val payload = Base64.getUrlDecoder().decode(token.split('.')[1]).decodeToString()
            Json.parseToJsonElement(payload).jsonObject["user_id"]?.jsonPrimitive?.content ?: GUEST
        } catch (unreadable: RuntimeException) {
            GUEST
        }
    }

    companion object {
        const val GUEST = "guest"
    }
}

/** The data file's content, and per user what was sent during the run. */
class BackendState(val content: JsonObject) {
    private val users = HashMap<String, MutableMap<String, Any>>()

    /** What [user] sent under [key], made by [initial] the first time. */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> of(user: String, key: String, initial: () -> T): T = users.getOrPut(user) { HashMap() }.getOrPut(key, initial) as T
}
