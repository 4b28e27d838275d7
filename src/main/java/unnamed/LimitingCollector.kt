package unnamed

/**
 * Collector that drops values while [counter] is below [skipCount]
 * and passes any later ones to [downstream].
 */
class LimitingCollector(
    private val counter: ErrorInfo,
    private val skipCount: Int,
    private val downstream: Emitter,
) : Emitter {

    override suspend fun emit(data: Any?) {
        // The count lives in the shared counter, so skipping persists across calls; skipCount ≤ 0
        // skips nothing.
        if (counter.count < skipCount) {
            counter.count++
            return
        }
        downstream.emit(data)
    }

}
