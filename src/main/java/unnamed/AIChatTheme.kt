/*
 * Holds the colors and icon URL of an AI chat theme, built directly or from a nullable DTO whose
 * color fields are each passed through parseColor.
 */
package unnamed

data class AIChatTheme(

    val accent: Color2?,
    val secondaryBackground: Color2?,
    val secondaryBorder: Color2?,
    val bannerTitle: Color2?,
    val iconUrl: String?,

    ) {

    constructor(dto: AIChatThemeDto?) : this(
        parseColor(dto?.accent),
        parseColor(dto?.secondaryBackground),
        parseColor(dto?.secondaryBorder),
        parseColor(dto?.bannerTitle),
        dto?.iconUrl
    )

}
