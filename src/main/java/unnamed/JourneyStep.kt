package unnamed

/**
 * A step of the onboarding journey: the screen it shows, how much it adds to the progress bar, and
 * whether it is shown at all. A step that is not enabled adds nothing.
 */
open class JourneyStep(val screen: Any, private val weight: Int = 1) {
    var enabled: Boolean = true

    fun progressWeight(): Int = if (enabled) weight else 0
}
