/*
 * Resolves a stored deep link into the owner's pending action at launch, then processes that
 * action.
 */
package unnamed

class SessionSyncContinuation(
    private val owner: LaunchViewModel,
    private val flag: Boolean
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val result = runCatching {
            val data = owner.deepLinkStorage.resolveDeepLink()
            if (data != null) {
                owner.deeplink = data
                owner.pendingAction = owner.linkResolver.resolve(data, LinkOrigin.LAUNCH)
                    ?: throw IllegalStateException("Unsupported link!")
            }
            owner.processPendingAction(flag)
        }
        // Any failure, including an unsupported link or a throw from processing, runs processing
        // again with true.
        if (result.exceptionOrNull() != null) {
            owner.processPendingAction(true)
        }
    }
}
