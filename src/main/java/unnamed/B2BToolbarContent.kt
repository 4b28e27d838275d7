package unnamed

/**
 * Data class representing B2B toolbar content.
 */
data class B2BToolbarContent(
    val urlAppLogoLight: String?,
    val urlAppLogoDark: String?,
    val urlTeamLogoLight: String?,
    val urlTeamLogoDark: String?,
)
