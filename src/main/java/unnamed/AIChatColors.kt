/*
 * Holds ten optional colours, built either directly or from a theme whose colour strings are each
 * parsed on their own. A missing theme, a missing string or one that cannot be parsed leaves only
 * that colour null instead of failing.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class AIChatColors(
    val accent: Color?,
    val background: Color?,
    val backgroundBorder: Color?,
    val inputBackground: Color?,
    val inputBorder: Color?,
    val chipBackground: Color?,
    val chipText: Color?,
    val secondaryText: Color?,
    val title: Color?,
    val icon: Color?
) {
    /**
     * Each field follows the theme's matching string, so a null theme gives ten nulls.
     */
    constructor(theme: Theme?) : this(
        theme?.accentColor.toColorOrNull(),
        theme?.backgroundColor.toColorOrNull(),
        theme?.backgroundBorderColor.toColorOrNull(),
        theme?.inputBackgroundColor.toColorOrNull(),
        theme?.inputBorderColor.toColorOrNull(),
        theme?.chipBackgroundColor.toColorOrNull(),
        theme?.chipTextColor.toColorOrNull(),
        theme?.secondaryTextColor.toColorOrNull(),
        theme?.titleColor.toColorOrNull(),
        theme?.iconColor.toColorOrNull()
    )
}

/** A colour given as text ("#RRGGBB" or "#AARRGGBB"), or null when it is none or unreadable. */
private fun String?.toColorOrNull(): Color? =
    this?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
