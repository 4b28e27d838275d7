package unnamed

/** An item of an onboarding journey, built from a config and weighted for the progress bar. */
interface JourneyItem {
    val config: Any
    val progressWeight: Int
    val configKey: String
}
