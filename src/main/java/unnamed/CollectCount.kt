/*
 * Stores the provider's current count in the counter and emits the event to the collector. When
 * asked, it then tracks the event with that count and the event's hash.
 */
package unnamed

internal suspend fun EventCollector.collectCount(
    collector: ValueCollector,
    compute: Counter,
    analyticsEvent: Any?,
    isAnalyticsIncluded: Boolean
) {
    compute.count = countProvider().currentCount()
    collector.emit(analyticsEvent)
    if (isAnalyticsIncluded) {
        analytics.track(
            CountedEvent(
                analyticsEvent.hashCode(),
                compute.count,
                analyticsEvent
            )
        )
    }
}
