package unnamed

/**
 * Reports the screens the user sees: a view model hands it its context when the screen starts and
 * its state whenever that changes, and each is sent as a "screen_view" named after its value.
 */
class ScreenAnalytics(private val analytics: Analytics) {

    fun trackContext(context: AnalyticsContext) = analytics.track(ScreenShown(context))

    fun trackState(state: AnalyticsContext) = analytics.track(ScreenShown(state))

    private class ScreenShown(context: AnalyticsContext) : Action(context) {
        override fun getEventName() = "screen_view"

        override fun getParams(): Map<String, Any> = LinkedHashMap(super.getParams()).apply {
            put("screen_name", context.value)
        }
    }
}
