package unnamed

/**
 * Holds four optional theme values, any of which may be null.
 */
data class ThemeSettings(
    val companyLogo: String?,
    val personalization: Boolean?,
    val shortTextMessage: String?,
    val avatarImage: String?
)
