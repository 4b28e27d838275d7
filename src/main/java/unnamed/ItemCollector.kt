/*
 * Passes each response with the fixed cleartext list to one handler, picked by a flag set at
 * construction.
 */
package unnamed

// runs one of the interceptor's two impression handlers for a response
class ItemCollector(
    private val interceptor: EventInterceptor,
    private val cleartext: List<Any?>,
    private val suppressPlaceholder: Boolean
) {
    suspend fun collect(response: Response) {
        // true selects primaryHandler, false secondaryHandler.
        when (suppressPlaceholder) {
            true  -> interceptor.primaryHandler.fireImpressions(response, cleartext)
            false -> interceptor.secondaryHandler.fireImpressions(response, cleartext)
        }
    }
}
