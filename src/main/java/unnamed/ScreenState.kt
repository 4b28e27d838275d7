package unnamed

/** The screen a view model reports to analytics; a state with shouldTrack false is not tracked. */
data class ScreenState(@JvmField val name: String, @JvmField val shouldTrack: Boolean)
