package unnamed

/** The analytics user properties, as the journey steps and the main screen name them. */
typealias UserPropertiesTracker = UserPropertiesApplier
