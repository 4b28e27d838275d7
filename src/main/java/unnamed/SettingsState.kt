package unnamed

/** Which reminder notifications the user has switched on in the settings. */
data class SettingsState(
    @JvmField val morningLearning: Boolean = false,
    @JvmField val keepItUp: Boolean = false,
    @JvmField val stayOnTrack: Boolean = false,
    @JvmField val diveDeeper: Boolean = false
)
