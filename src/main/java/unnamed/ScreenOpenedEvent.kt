package unnamed

/**
 * The analytics event of a screen opened by the user, as the journey steps name it; the same event
 * as [ScreenViewEvent].
 */
fun ScreenOpenedEvent(context: AnalyticsContext, kind: Int): ScreenViewEvent = ScreenViewEvent(context, kind.toByte())
