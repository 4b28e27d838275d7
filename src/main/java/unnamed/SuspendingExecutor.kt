/*
 * Refreshes the request source's delegate, then invalidates the token provider's session. Both
 * parameters must be the concrete types that the casts expect.
 */
package unnamed

class SuspendingExecutor(
    val provider: TokenProvider,
    val requestSource: AccessSource,
) : SuspendingOperation {

    @Throws(RequestException::class, SessionException::class)
    suspend fun execute() {
        ((requestSource as AccessSourceImpl).delegate as SourceDelegate).update()
        (provider as DefaultTokenProvider).session().invalidate()
    }
}
