/*
 * Sends the AI tutor's chat-message and session-creation calls as authenticated POST requests and
 * maps the JSON replies into domain objects. Both methods follow the same sequence: build the
 * request, then attach a bearer token, a locale header and an optional onboarding flag. Next they
 * set a JSON body with its type info, execute it through the client, and read the typed reply into
 * a mapper. At runtime the data source must be a FirebaseAuthRepository, because each call casts
 * it to get the ID token.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.Locale
import kotlin.reflect.typeOf
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class AiTutorRepository(
    private val client: NetworkClient,
    private val dataSource: ApiClient,
) : AiTutorApi {

    override suspend fun sendMessage(
        topic: String,
        message: String,
        sessionId: String?,
        isOnboarding: Boolean,
        locale: Locale
    ) = run {
        val request = RequestBuilder()
        request.setMethod(RequestMethod.POST)
        UrlPaths.setPath(request.url, "private/ai-tutor/chat")
        // The cast throws ClassCastException if dataSource is any other ApiClient implementation,
        // and the token is requested again on every call.
        RequestHeaders.bearerAuth(request, (dataSource as FirebaseAuthRepository).getIdToken())
        RequestHeaders.header(request, "locale", locale.toLanguageTag())
        // The header is added only when the flag is true, so a false value sends no isOnboarding
        // header at all rather than "false".
        if (isOnboarding) RequestHeaders.header(request, "isOnboarding", true)
        val json = JsonBodyBuilder(0)
        JsonBuilders.put(json, "topic", topic)
        JsonBuilders.put(json, "message", message)
        // When sessionId is null the key is left out of the body entirely rather than sent as a
        // JSON null.
        if (sessionId != null) {
            JsonBuilders.put(json, "session_id", sessionId)
        }
        request.body = json.build()
        // A reflection failure gives a null type instead of aborting the request; the JsonObject
        // class is still passed to BodyTypeInfo.
        val bodyType = try {
            typeOf<JsonObject>()
        } catch (e: Throwable) {
            null
        }
        request.setBodyType(BodyTypeInfo(JsonObject::class, false, bodyType))
        val response = StaticHelpers.prepareStatement(request, RequestMethod.POST, request, client).execute()
        val replyType = try {
            typeOf<RestAIChatReply>()
        } catch (e: Throwable) {
            null
        }
        // A null body raises NullPointerException here, so callers never receive a null reply from
        // this method.
        val reply = response.call().receiveBody(BodyTypeInfo(RestAIChatReply::class, false, replyType))
            ?: throw NullPointerException(
                "null cannot be cast to non-null type data.source.remote.network.rest.entity.RestAIChatReply"
            )
        QaBotHarness.reply.map(reply as RestAIChatReply)
    }

    override suspend fun createSession(
        topic: String,
        isOnboarding: Boolean,
        locale: Locale
    ) = run {
        val request = RequestBuilder()
        request.setMethod(RequestMethod.POST)
        UrlPaths.setPath(request.url, "private/ai-tutor/session")
        RequestHeaders.bearerAuth(request, (dataSource as FirebaseAuthRepository).getIdToken())
        RequestHeaders.header(request, "locale", locale.toLanguageTag())
        if (isOnboarding) RequestHeaders.header(request, "isOnboarding", true)
        // Unlike sendMessage, this body is assembled directly as a JsonObject and carries only the
        // topic key.
        val content = LinkedHashMap<String, JsonElement>()
        content["topic"] = JsonPrimitive(topic)
        request.body = JsonObject(content)
        val bodyType = try {
            typeOf<JsonObject>()
        } catch (e: Throwable) {
            null
        }
        request.setBodyType(BodyTypeInfo(JsonObject::class, false, bodyType))
        val response = StaticHelpers.prepareStatement(request, RequestMethod.POST, request, client).execute()
        val sessionType = try {
            typeOf<RestAIChatSession>()
        } catch (e: Throwable) {
            null
        }
        val session = response.call().receiveBody(BodyTypeInfo(RestAIChatSession::class, false, sessionType))
            ?: throw NullPointerException(
                "null cannot be cast to non-null type data.source.remote.network.rest.entity.RestAIChatSession"
            )
        SessionMappers.session.map(session as RestAIChatSession)
    }
}
