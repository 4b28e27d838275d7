/*
 * Pairs a screen name with a delay in whole seconds.
 */
package unnamed

data class ScreenDelayTrigger(
    val screenName: String,
    val delayInSeconds: Int
)
