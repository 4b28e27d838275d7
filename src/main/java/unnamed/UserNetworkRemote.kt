package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * Sends the user's goals, book likes and profile changes to the backend over the app's HTTP client
 * (its base URL comes with the client), with the signed-in user's token. A call goes through when
 * the backend answers with a success status; a failed connection throws to the caller.
 */
class UserNetworkRemote(private val client: HttpClient, private val tokens: TokenProvider) : UserNetworkDS, DesiresNetworkDS {

    override suspend fun postDesires(ids: List<String>): Boolean =
        client.post("private/desires") {
            maybeBearer(tokens.getToken())
            contentType(ContentType.Application.Json)
            setBody(mapOf("desires" to ids))
        }.status.isSuccess()

    override suspend fun postBookLikes(ids: List<String>): Boolean =
        client.post("private/books/liketime") {
            maybeBearer(tokens.getToken())
            contentType(ContentType.Application.Json)
            setBody(mapOf("books" to ids))
        }.status.isSuccess()

    override suspend fun updateUser(user: UserUpdate): Boolean =
        client.put("private/users") {
            maybeBearer(tokens.getToken())
            contentType(ContentType.Application.Json)
            setBody(user)
        }.status.isSuccess()

    override suspend fun deleteDesire(desires: List<String>): Boolean =
        client.delete("private/desires") {
            maybeBearer(tokens.getToken())
            contentType(ContentType.Application.Json)
            setBody(mapOf("desires" to desires))
        }.status.isSuccess()
}
