/*
 * Groups Compose colors and an optional icon URL string into one immutable value, one field per
 * chat element.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class ChatColors(
    val accent: Color,
    val secondaryBackground: Color,
    val secondaryBorder: Color,
    val bannerTitle: Color,
    val iconUrl: String?,
    val aiBubbleBorder: Color,
    val inputBackground: Color,
    val inputBorder: Color,
    val chipBackground: Color,
    val unlockBackground: Color,
    val onUnlock: Color
)
