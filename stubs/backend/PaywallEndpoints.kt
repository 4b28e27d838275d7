/*
 * The backend stand-in's paywall endpoints (see BackendServer.kt): the paywall events each user's
 * app sends (the paywall seen, its plans viewed, exited; each by the paywall's product), kept for
 * the run in the order they came; and the user's subscriptions, of which the store's stand-in lets
 * no purchase make one.
 */
package backend

import backend.BackendServer.Response
import backend.BackendServer.Route
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The paywall events [user] sent, in the order they came. */
internal fun BackendServer.paywallEvents(user: String): MutableList<JsonObject> = state.of(user, "paywallEvents") { ArrayList<JsonObject>() }

internal fun paywallRoutes(server: BackendServer): List<Route> = with(server) {
    listOf(
        // An event needs its id, what happened and when; the paywall's product may be null.
        Route("POST", Regex("private/paywalls/events")) { request, _ ->
            val event = request.json()
            for (field in listOf("id", "eventType", "timestamp")) require(event.text(field).isNotEmpty()) { "$field is missing" }
            val events = paywallEvents(request.user)
            synchronized(events) { events += event }
            Response(200)
        },
        // All the user's subscriptions (mode=all): none, as no purchase goes through here.
        Route("GET", Regex("private/subscriptions")) { _, _ ->
            Response.json(buildJsonObject { put("items", JsonArray(emptyList())) })
        },
    )
}
