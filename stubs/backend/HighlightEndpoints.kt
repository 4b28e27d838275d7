/*
 * The backend stand-in's highlights (see BackendServer.kt): each user's highlights, kept for the run.
 */
package backend

import backend.BackendServer.Response
import backend.BackendServer.Route
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private fun BackendServer.highlights(user: String): MutableMap<String, JsonObject> = state.of(user, "highlights") { LinkedHashMap<String, JsonObject>() }

internal fun highlightRoutes(server: BackendServer): List<Route> = with(server) {
    listOf(
        // A book's highlights, as one entry with the book's highlights.
        Route("GET", Regex("private/highlights")) { request, _ ->
            val book = request.query["bookID"] ?: throw IllegalArgumentException("bookID is missing")
            val kept = highlights(request.user).let { synchronized(it) { it.values.filter { h -> h.text("bookID") == book } } }
            Response.json(JsonArray(listOf(buildJsonObject { put("highlights", JsonArray(kept)) })))
        },
        // A passage kept: the highlight with its id and time.
        Route("POST", Regex("private/highlights")) { request, _ ->
            val passage = request.json()
            val kept = highlights(request.user)
            val highlight = synchronized(kept) {
                val id = "h${kept.size + 1}"
                JsonObject(passage + mapOf(
                    "id" to JsonPrimitive(id),
                    "plainText" to passage.getValue("text"),
                    "html" to JsonPrimitive("<p>${passage.text("text")}</p>"),
                    "createdAt" to JsonPrimitive(System.currentTimeMillis()),
                )).also { kept[id] = it }
            }
            Response.json(highlight)
        },
        // A highlight's audio changed: its start, end and place.
        Route("PUT", Regex("private/highlights/([^/]+)")) { request, (id) ->
            val kept = highlights(request.user)
            synchronized(kept) { kept[id]?.let { JsonObject(it + request.json()).also { changed -> kept[id] = changed } } }
                ?.let { Response.json(it) } ?: Response.notFound("highlight $id")
        },
        Route("DELETE", Regex("private/highlights/([^/]+)")) { request, (id) ->
            val kept = highlights(request.user)
            if (synchronized(kept) { kept.remove(id) } != null) Response(204) else Response.notFound("highlight $id")
        },
    )
}
