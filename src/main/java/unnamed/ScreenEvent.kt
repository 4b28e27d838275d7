package unnamed

/** Something that happened on a screen, handed from the screen to its view model. */
interface ScreenEvent

/**
 * The analytics event of a screen shown to the user, as screens that name it a screen event build
 * it; the same event as [ScreenViewEvent].
 */
fun ScreenEvent(context: AnalyticsContext, kind: Byte): ScreenViewEvent = ScreenViewEvent(context, kind)
