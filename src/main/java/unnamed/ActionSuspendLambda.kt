/*
 * Passes one EpochTime action to a PlaybackController when invoked. The mode byte set at
 * construction decides whether the action is first wrapped in a WrappedAction.
 */
package unnamed

class ActionSuspendLambda private constructor(
    private val mode: Byte,
    private val controller: PlaybackController,
    private val action: EpochTime,
) {
    /**
     * Sets mode to 0, so invoke wraps the action.
     */
    constructor(action: EpochTime, controller: PlaybackController) : this(0, controller, action)

    constructor(controller: PlaybackController, action: EpochTime, mode: Byte) : this(mode, controller, action)

    suspend fun invoke() {
        when (mode.toInt()) {
            // Mode 0 wraps the action before handing it over.
            0 -> controller.dispatch(WrappedAction(action))
            else -> controller.dispatch(action)
        }
    }
}
