package unnamed

/**
 * Highlights in the library (remote config "highlights_remote_config_android"): shown only when
 * enabled, and then to the users of [userGroup].
 */
data class HighlightsRemoteConfig(
    val isEnabled: Boolean = false,
    val userGroup: UserGroup = UserGroup.ALL,
)

/** The users a feature is rolled out to. */
enum class UserGroup {
    ALL,
    FREE,
    PREMIUM,
}
