/*
 * Turns UI events into actions sent through the base handler's sendAction, or hands them back to
 * the caller. Most branches send one action and return null, which marks the event as consumed.
 * Events that are returned unchanged, or swapped for the Skip outcome, go back to the caller. The
 * two flags are set by prompt and dismissal events and live as long as the handler. Later prompt
 * and overlay events read them through filterOutcome.
 */
package unnamed

class InAppActionHandler(
    baseContext: BaseContext,
    private val settings: ApiClient,
    private val container: RemoteConfigSource,
    private val inAppMessage: AccessProvider,
    private val flags: OfferSource
) : ActionHandlerBase(baseContext) {

    /**
     * Set when a prompt is shown or opened, and never cleared.
     */
    private var hasShownPrompt = false
    /**
     * Set by PromptDismissed, and never cleared.
     */
    private var hasDismissed = false

    // Once a prompt was shown or dismissed, subscribed users skip the event.
    private fun filterOutcome(event: UiEvent): UiEvent {
        // The user is fetched on every call, so a change in subscription status takes effect on
        // the next event.
        return if (settings.fetchCurrentUser().isSubscribed && (hasShownPrompt || hasDismissed)) {
            InAppOutcomes.Skip
        } else {
            event
        }
    }

    /**
     * Returns null when the event was turned into an action. Otherwise it returns the event
     * itself, or Skip.
     */
    override fun process(context: AnalyticsContext, event: UiEvent): UiEvent? {
        when (event) {
            is SearchClicked -> {
                sendAction(context, Route(28.toByte()))
                return null
            }
            is IntValueEvent -> {
                sendAction(context, IntegerAction(event.value, 1.toByte()))
                return null
            }
            is IntegerEvent -> {
                sendAction(context, IntegerAction(87125, 0.toByte()))
                return null
            }
            is InAppFinished -> {
                // Unlike the other branches, this one calls send.e directly, after decorating the
                // action through the context when decoration applies.
                send.e(context.decorateIfPresent(StringAction("after_in_app", 0, 1.toByte())))
                return null
            }
            is PromptShown, is PromptOpened -> {
                hasShownPrompt = true
                val access = inAppMessage.getAccessList()
                // The unchecked cast throws ClassCastException if the container returns any other
                // config type.
                val config = container.getConfig(RemoteFlags::class) as RemoteFlags

                // For example, with the flags enabled, no WEB access and an offer-flow value of
                // false, route 12 is sent and the event is consumed. If the value is true or null,
                // the event goes on to filterOutcome.
                if (config.enabled && !access.contains(AccessSource.WEB)) {
                    val webFlag = flags.offerFlow.state.value as Boolean?
                    if (webFlag == false) {
                        sendAction(context, Route(12.toByte()))
                        return null
                    }
                }
                return filterOutcome(event)
            }
            is OfferClicked -> {
                sendAction(context, StringAction(event.source, 0, 0.toByte()))
                return null
            }
            is LinkEvent -> {
                sendAction(context, StringAction("deep_link", 0, 1.toByte()))
                return null
            }
            is SettingsClicked -> {
                sendAction(context, FragmentFactory(0, 3.toByte()))
                return null
            }
            is LibraryClicked -> {
                sendAction(context, IntAction(0))
                return null
            }
            is ProfileClicked -> {
                sendAction(context, Route(27.toByte()))
                return null
            }
            is IndexEvent -> {
                // Indices other than 0 and 1 pass null to sendAction.
                sendAction(
                    context,
                    when (event.index) {
                        0 -> FragmentFactory(0, 4.toByte())
                        1 -> FragmentFactory(1, 4.toByte())
                        else -> null
                    }
                )
                return null
            }
            is TypeEvent -> {
                // Types outside 3 to 7 pass null to sendAction.
                sendAction(
                    context,
                    when (event.type) {
                        3 -> StringAction(1.toByte())
                        4 -> StringAction(0.toByte())
                        5 -> FragmentFactory(1, 3.toByte())
                        6 -> IntAction(1)
                        7 -> IntAction(2)
                        else -> null
                    }
                )
                return null
            }
            is WebAccessClicked -> {
                sendAction(context, Route(12.toByte()))
                return null
            }
            is PromptDismissed -> {
                // Recording the dismissal makes later prompt and overlay events become Skip for
                // subscribed users.
                hasDismissed = true
                sendAction(context, Route(9.toByte()))
                return null
            }
            is SupportClicked -> {
                sendAction(context, Route(10.toByte()))
                return null
            }
            is OverlaysChanged -> return filterOutcome(event)
            is OverlayClosed -> return filterOutcome(event)
            else -> return event
        }
    }
}
