/*
 * Renders a live notification once a prior job has finished, skips it if the registry's generation
 * changed meanwhile, and logs any rendering failure instead of throwing it.
 */
package unnamed

suspend fun renderLiveNotification(
    job: OptionalContext,
    generation: Int,
    coroutineExceptionHandler: KeyedRegistry,
    liveNotificationRenderer: LiveNotificationRenderer,
    notificationId: String
) {
    job.join()
    // A mismatch means the registry moved to another generation while waiting, so this render is
    // stale and dropped.
    if (generation != coroutineExceptionHandler.generation)
        return
    val result = runCatching {
        liveNotificationRenderer.invoke(
            LiveNotificationArgs(
                generation,
                coroutineExceptionHandler,
                1.toByte()
            )
        )
    }
    val exceptionOrNull = result.exceptionOrNull()
    if (exceptionOrNull != null) {
        Logger.logError(
            ComponentContainer.instance.logger(),
            StringFormatter.concat(
                "Failed to render live notification '",
                notificationId,
                "': ",
                exceptionOrNull.message
            )
        )
    }
}
