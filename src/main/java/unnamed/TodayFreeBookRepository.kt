/*
 * Fetches today's free book. It builds a request to private/freebook with the API client's token
 * and the locale's language tag, runs it on the network client, decodes the body as
 * RestTodayFreeBook and returns that object's book.
 */
package unnamed

import java.util.Locale
import kotlin.reflect.typeOf

class TodayFreeBookRepository(
  private val scope: NetworkClient,
  private val api: ApiClient
) : FreeBookSource {

  override suspend fun fetchTodayFreeBook(locale: Locale): Any? {
    val request = RequestSpec()
    RequestSpecs.DEFAULT
    UrlUtils.applyUrl(request.url, "private/freebook")
    // api must be a DefaultApiClient, otherwise this cast throws.
    val token = (api as DefaultApiClient).getToken()
    RequestUtils.setToken(request, token)
    RequestUtils.parameter(request, "locale", locale.toLanguageTag())
    val response = CommonUtils.prepareRequest(request, RequestMethod.READ, request, scope).execute()
    val call = response.call
    // If the reified type cannot be built, the descriptor gets a null Kotlin type.
    val kotlinType = try {
      typeOf<RestTodayFreeBook>()
    } catch (e: Throwable) {
      null
    }
    val body = call.receive(TypeDescriptor(RestTodayFreeBook::class, false, kotlinType))
    return (body as RestTodayFreeBook).book
  }
}
