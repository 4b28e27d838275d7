/*
 * The backend stand-in's user endpoints (see BackendServer.kt): what each user sends about
 * themselves (the profile's fields, the life goals, liked books, the library's books and their
 * progress) is kept for the run, per user, and answered back; the streak's day is computed from the
 * kept daily goal.
 */
package backend

import backend.BackendServer.Response
import backend.BackendServer.Route
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The profile fields a user sent (PUT private/users), by name. */
internal fun BackendServer.profile(user: String): MutableMap<String, JsonElement> = state.of(user, "profile") { LinkedHashMap<String, JsonElement>() }

internal fun BackendServer.desires(user: String): MutableSet<String> = state.of(user, "desires") { LinkedHashSet<String>() }

internal fun BackendServer.likedBooks(user: String): MutableSet<String> = state.of(user, "likedBooks") { LinkedHashSet<String>() }

/** The user's library: each book as last sent, by id. */
internal fun BackendServer.library(user: String): MutableMap<String, JsonObject> = state.of(user, "library") { LinkedHashMap<String, JsonObject>() }

internal fun userRoutes(server: BackendServer): List<Route> = with(server) {
    listOf(
        Route("GET", Regex("private/users")) { request, _ ->
            val profile = synchronized(profile(request.user)) { JsonObject(profile(request.user)) }
            Response.json(buildJsonObject {
                profile.forEach { (key, value) -> put(key, value) }
                put("id", request.user)
                put("goals", JsonArray(synchronized(desires(request.user)) { desires(request.user).map(::JsonPrimitive) }))
                put("likedBooks", JsonArray(synchronized(likedBooks(request.user)) { likedBooks(request.user).map(::JsonPrimitive) }))
            })
        },
        // Only the fields sent are changed; a null one is left as it is.
        Route("PUT", Regex("private/users")) { request, _ ->
            val profile = profile(request.user)
            synchronized(profile) { request.json().filterValues { it != JsonNull }.forEach { (key, value) -> profile[key] = value } }
            Response(200)
        },
        Route("POST", Regex("private/desires")) { request, _ ->
            val desires = desires(request.user)
            synchronized(desires) {
                desires.clear()
                desires += request.json().strings("desires")
            }
            Response(200)
        },
        Route("DELETE", Regex("private/desires")) { request, _ ->
            val desires = desires(request.user)
            synchronized(desires) { desires -= request.json().strings("desires").toSet() }
            Response(200)
        },
        Route("POST", Regex("private/books/liketime")) { request, _ ->
            val liked = likedBooks(request.user)
            synchronized(liked) { liked += request.json().strings("books") }
            Response(200)
        },
        Route("POST", Regex("private/users/library/books")) { request, _ ->
            val book = request.json()
            val library = library(request.user)
            synchronized(library) { library[book.text("id")] = book }
            Response(200)
        },
        Route("GET", Regex("private/users/library")) { request, _ ->
            val library = library(request.user)
            Response.json(buildJsonObject { put("items", JsonArray(synchronized(library) { library.values.toList() })) })
        },
        Route("GET", Regex("private/users/library/books/([^/]+)")) { request, (id) ->
            val library = library(request.user)
            synchronized(library) { library[id] }?.let { Response.json(it) } ?: Response.notFound("book $id")
        },
        // Each entry sets how far a book of the library is read, and when.
        Route("PUT", Regex("private/users/library/progress")) { request, _ ->
            val library = library(request.user)
            Json.parseToJsonElement(request.body).jsonArray.map { it.jsonObject }.forEach { entry ->
                synchronized(library) {
                    library[entry.text("item")]?.let { book ->
                        library[entry.text("item")] = JsonObject(book + mapOf("progressCount" to entry["progress"]!!, "updatedAt" to entry["param"]!!))
                    }
                }
            }
            Response(200)
        },
        // Today, with the daily goal the user sent (in minutes); nothing while none was sent.
        Route("GET", Regex("private/users/streaks")) { request, _ ->
            val goal = synchronized(profile(request.user)) { profile(request.user)["dailyGoal"]?.jsonPrimitive?.intOrNull }
            Response.json(buildJsonObject {
                put("count", 0)
                put("days", buildJsonArray {
                    if (goal != null) add(buildJsonObject {
                        put("date", LocalDate.now().toString())
                        put("progress", 0)
                        put("goal", goal)
                    })
                })
            })
        },
    )
}
