/*
 * The backend stand-in's content endpoints (see BackendServer.kt): books, their summaries and
 * voiceovers, computed from the data file's books.
 */
package backend

import backend.BackendServer.Response
import backend.BackendServer.Route
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.content.orEmpty()

internal fun JsonObject.list(key: String): List<JsonObject> = this[key]?.jsonArray?.map { it.jsonObject }.orEmpty()

internal fun JsonObject.strings(key: String): List<String> = this[key]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()

internal fun BackendServer.books(): List<JsonObject> = state.content.list("books")

internal fun BackendServer.book(id: String): JsonObject? = books().firstOrNull { it.text("id") == id }

/** A book as the app's RestBook reads it: its texts, cover, counts and times. */
internal fun BackendServer.restBook(book: JsonObject): JsonObject = buildJsonObject {
    val id = book.text("id")
    val pages = book.list("pages")
    val words = pages.sumOf { page -> page.strings("text").sumOf { it.split(' ').size } }
    put("id", id)
    put("slug", id)
    put("title", book.text("title"))
    put("image", "${baseUrl}files/covers/$id.png")
    put("author", book.text("author"))
    put("authorOverview", book.text("authorOverview"))
    put("overview", book.text("overview"))
    put("overviewV2", book.text("overview"))
    put("learningItems", JsonArray(book.strings("learningItems").map(::JsonPrimitive)))
    put("chaptersCount", pages.size)
    put("timeToRead", maxOf(1, words / 200))
    put("timeToListen", maxOf(1, (pages.sumOf { it["seconds"]!!.jsonPrimitive.int } + 59) / 60))
}

internal fun contentRoutes(server: BackendServer): List<Route> = with(server) {
    listOf(
        // By ids ("a,b", in that order) or by slug (the first `limit`).
        Route("GET", Regex("private/books")) { request, _ ->
            val ids = request.query["ids"]?.split(',')
            val found = when {
                ids != null -> ids.mapNotNull(::book)
                else -> books().filter { it.text("id") == request.query["slug"] }
            }.take(request.query["limit"]?.toInt() ?: Int.MAX_VALUE)
            Response.json(buildJsonObject { put("books", JsonArray(found.map(::restBook))) })
        },
        // Every book, the newest release first.
        Route("GET", Regex("private/books/releases")) { _, _ ->
            Response.json(JsonArray(books().sortedByDescending { it.text("released") }.map(::restBook)))
        },
        Route("GET", Regex("private/books/([^/]+)")) { _, (id) ->
            book(id)?.let { Response.json(restBook(it)) } ?: Response.notFound("book $id")
        },
        // Each page of the summary: its texts, the page's number as its id.
        Route("GET", Regex("private/books/([^/]+)/summaries")) { _, (id) ->
            val book = book(id) ?: return@Route Response.notFound("summary of $id")
            Response.json(buildJsonObject {
                put("items", buildJsonArray {
                    book.list("pages").forEachIndexed { index, page ->
                        add(buildJsonObject {
                            put("id", "${index + 1}")
                            put("texts", JsonArray(page.strings("text").map { buildJsonObject { put("content", it); put("type", "TEXT") } }))
                        })
                    }
                })
            })
        },
        // Each page's title and its audio in the one voice, served by ServedFiles.
        Route("GET", Regex("private/books/([^/]+)/voiceovers")) { _, (id) ->
            val book = book(id) ?: return@Route Response.notFound("voiceovers of $id")
            Response.json(JsonArray(book.list("pages").mapIndexed { index, page ->
                buildJsonObject {
                    put("sequence", index + 1)
                    put("title", page.text("title"))
                    put("records", buildJsonArray {
                        add(buildJsonObject {
                            put("id", "narrator")
                            put("url", "${baseUrl}files/audio/$id/${index + 1}.wav")
                            put("duration", page["seconds"]!!.jsonPrimitive.int)
                        })
                    })
                }
            }))
        },
    )
}
