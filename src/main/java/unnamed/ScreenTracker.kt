package unnamed

/** Follows the user entering and leaving a screen. */
interface ScreenTracker {
    fun trackEnter()

    fun trackExit()

    fun trackScreen() = trackEnter()

    /** The screen with this context was entered. */
    fun track(context: AnalyticsContext) = trackEnter()
}
