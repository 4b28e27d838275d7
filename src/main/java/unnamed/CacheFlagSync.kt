/*
 * Looks up key in the repository's pending requests, falling back to defaultValue, sends that flag
 * to the data source with a FeedRef built from the request id, and returns the same flag.
 */
package unnamed

class CacheFlagSync(
    private val repository: TargetingSurveyRepository,
    private val key: String,
    private val defaultValue: Boolean,
    private val source: String,
    private val request: Metadata2,
) {
    suspend operator fun invoke(): Boolean {
        val flag = repository.pendingRequests[key] ?: defaultValue
        repository.dataSource.sendSaves(
            key = key,
            source = source,
            destination = FeedRef(request.id),
            enabled = flag,
        )
        return flag
    }
}
