/*
 * Process-wide holder for analytics settings and a list of transformed events. It submits
 * analytics requests to a background executor and keeps two sets of HTTP status codes: one for
 * success and one for retryable responses.
 */
package unnamed

object AnalyticsEventStore {

    var analyticsConfig: AnalyticsConfig? = null
    /**
     * Assigned only by initialize, so calling getTransformedEvents before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transformedEvents: MutableList<Any?>
    var count: Int = 0

    /** Initializes the store. */
    fun initialize(projectId: String, apiKey: String, dataProjectId: String) {
        this.analyticsConfig = AnalyticsConfig(projectId, apiKey, dataProjectId)
        this.transformedEvents = mutableListOf()
    }

    fun getTransformedEvents(): MutableList<Any?> = transformedEvents


    fun dispatch(request: AnalyticsRequest) {
        val task = AnalyticsRunnable(request, 3.toByte())
        try {
            // Any exception thrown while submitting the task is swallowed, so the request is
            // dropped without notice.
            Logger3.executor().execute(task)
        } catch (ignored: Exception) {
            /* no-op */
        }
    }

    val successCodes = SetsBase.hashSetOf(arrayOf(200, 202))
    val retryableCodes = SetsBase.hashSetOf(arrayOf(503, 504, 429))
}
