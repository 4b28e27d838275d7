package unnamed

/** Takes analytics events to report them. */
interface EventTracker {
    fun track(event: EventSpec)
}
