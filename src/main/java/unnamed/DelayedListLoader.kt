package unnamed

class DelayedListLoader(
    val repository: Session,
    val sessionStore: AudioStore,
    val channel: Analytics,
    val scheduler: BookIntentFactory,
) {
    /**
     * Callers cannot tell a timeout from a list that is really empty.
     */
    suspend fun fetchListAfterDelay(): List<*> {
        // Gives up after 5 seconds; a missing result becomes an empty list
        val list = TimeoutUtils.runWithTimeout(5000L, LoaderTask(this, null, 18)) as List<*>?
        return list ?: emptyList<Any>()
    }
}
