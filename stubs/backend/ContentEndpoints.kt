/*
 * The backend stand-in's content endpoints (see BackendServer.kt): books, their summaries and
 * voiceovers, categories, collections, the day's insights, the challenges and the user's
 * recommendations, computed from the data file.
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
    put("image", image(id))
    put("author", book.text("author"))
    put("authorOverview", book.text("authorOverview"))
    put("overview", book.text("overview"))
    put("overviewV2", book.text("overview"))
    put("learningItems", JsonArray(book.strings("learningItems").map(::JsonPrimitive)))
    put("chaptersCount", pages.size)
    put("timeToRead", maxOf(1, words / 200))
    put("timeToListen", maxOf(1, (pages.sumOf { it["seconds"]!!.jsonPrimitive.int } + 59) / 60))
}

/** A text of a summary's page: its type and content. */
private fun text(type: String, content: String) = buildJsonObject { put("content", content); put("type", type) }

/** A placeholder image of a book, category or collection, served by ServedFiles. */
internal fun BackendServer.image(id: String) = "${baseUrl}files/images/$id.png"

/** A category as the app's RestCategory reads it: its books' ids as its tags. */
internal fun BackendServer.restCategory(category: JsonObject): JsonObject = buildJsonObject {
    val id = category.text("id")
    put("id", id)
    put("name", category.text("name"))
    put("icon", image(id))
    put("tags", JsonArray(books().filter { id in it.strings("categories") }.map { JsonPrimitive(it.text("id")) }))
}

/** A collection as the app's RestCollection reads it, with its texts in the [language] asked for. */
internal fun BackendServer.restCollection(collection: JsonObject, language: String): JsonObject = buildJsonObject {
    val id = collection.text("id")
    put("id", id)
    put("enabled", true)
    put("order", collection["order"]!!.jsonPrimitive.int)
    put("title", collection.text("title"))
    put("image", image(id))
    put("bookIds", collection["bookIds"]!!)
    put("localization", buildJsonObject {
        put(language, buildJsonObject { put("isEnabled", true); put("title", collection.text("title")); put("imageUrl", image(id)) })
    })
}

internal fun BackendServer.categories(): List<JsonObject> = state.content.list("categories").sortedBy { it["order"]!!.jsonPrimitive.int }

/** The language of the request's locale ("en-US" gives "en"), English without one. */
internal fun BackendServer.Request.language() = (query["locale"] ?: query["locales"] ?: "en").substringBefore('-')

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
        // Each page of the summary: its texts, then its insight; the page's number as its id.
        Route("GET", Regex("private/books/([^/]+)/summaries")) { _, (id) ->
            val book = book(id) ?: return@Route Response.notFound("summary of $id")
            Response.json(buildJsonObject {
                put("items", buildJsonArray {
                    book.list("pages").forEachIndexed { index, page ->
                        add(buildJsonObject {
                            put("id", "${index + 1}")
                            val insight = listOfNotNull(page["insight"]?.jsonPrimitive?.content)
                            put("texts", JsonArray(page.strings("text").map { text("TEXT", it) } + insight.map { text("INSIGHT", it) }))
                        })
                    }
                })
            })
        },
        Route("GET", Regex("private/books/([^/]+)/categories")) { _, (id) ->
            val book = book(id) ?: return@Route Response.notFound("book $id")
            Response.json(JsonArray(categories().filter { it.text("id") in book.strings("categories") }.map(::restCategory)))
        },
        Route("GET", Regex("private/users/categories")) { _, _ -> Response.json(JsonArray(categories().map(::restCategory))) },
        Route("GET", Regex("private/categories/([^/]+)")) { _, (id) ->
            categories().firstOrNull { it.text("id") == id }?.let { Response.json(restCategory(it)) } ?: Response.notFound("category $id")
        },
        Route("GET", Regex("private/users/collections")) { request, _ ->
            Response.json(JsonArray(state.content.list("collections").map { restCollection(it, request.language()) }))
        },
        Route("GET", Regex("private/collections/([^/]+)")) { request, (id) ->
            state.content.list("collections").firstOrNull { it.text("id") == id }?.let { Response.json(restCollection(it, request.language())) }
                ?: Response.notFound("collection $id")
        },
        // The day's insights: perDay of the books' insights, taken in turn from the day of the year.
        Route("GET", Regex("private/insights/daily")) { request, _ ->
            val all = books().flatMap { book -> book.strings("insights").mapIndexed { i, text -> Triple(book.text("id"), i, text) } }
            val perDay = state.content["dailyInsights"]!!.jsonObject["perDay"]!!.jsonPrimitive.int
            val first = java.time.LocalDate.now().dayOfYear * perDay
            val today = (0 until minOf(perDay, all.size)).map { all[(first + it) % all.size] }
            Response.json(buildJsonObject {
                put("items", buildJsonObject {
                    put(request.language(), JsonArray(today.map { (book, i, text) ->
                        buildJsonObject {
                            put("bookId", book)
                            put("insight", buildJsonObject {
                                put("id", "$book-insight-${i + 1}")
                                put("items", buildJsonArray { add(buildJsonObject { put("content", text); put("type", "INSIGHT") }) })
                            })
                        }
                    }))
                })
            })
        },
        // The challenges document: for each language of the items' texts, its challenges by id.
        Route("GET", Regex("private/challenges")) { _, _ ->
            val challenges = state.content.list("challenges")
            val languages = challenges.flatMap { it["texts"]!!.jsonObject.keys }.distinct()
            Response.json(buildJsonObject {
                for (language in languages) put("challenges_$language", buildJsonObject {
                    for (challenge in challenges) {
                        val texts = challenge["texts"]!!.jsonObject[language]?.jsonObject ?: continue
                        put(challenge.text("id"), buildJsonObject {
                            for (key in listOf("id", "enabled", "position", "style", "booksIds")) put(key, challenge[key]!!)
                            put("title", texts.text("title"))
                            put("discoverBackgroundImage", image(challenge.text("id")))
                            put("boosts", texts["boosts"]!!)
                        })
                    }
                })
            })
        },
        // The books recommended to the user: the newest releases first.
        Route("GET", Regex("private/users/recommendations")) { _, _ ->
            Response.json(buildJsonObject {
                put("recommendations", JsonArray(books().sortedByDescending { it.text("released") }.map { JsonPrimitive(it.text("id")) }))
            })
        },
        // For each goal asked for, the first book of the category of that name (or the newest).
        Route("GET", Regex("private/users/goals/recommendations")) { request, _ ->
            val goals = request.query["goals"]?.split(',').orEmpty()
            val newest = books().maxBy { it.text("released") }
            Response.json(JsonArray(goals.map { goal ->
                val book = books().firstOrNull { goal.lowercase() in it.strings("categories") } ?: newest
                buildJsonObject { put("goal", goal); put("recommendation", book.text("id")) }
            }))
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
