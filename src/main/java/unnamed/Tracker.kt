package unnamed

/** The screen tracker that the dependency container binds; view models report their screen to it. */
typealias Tracker = ScreenTracker
