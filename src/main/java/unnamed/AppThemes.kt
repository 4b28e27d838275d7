/*
 * Defines the Compose colour palettes and text styles and provides them to content through
 * AppTheme's static composition locals. Colours are stored as packed Long values so Java callers
 * can read them as plain fields; AppButton turns one back with Color(value.toULong()). Each call
 * of AppThemeContent chooses the light or dark palette, and both palettes share one typography.
 */
package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's colours for Compose screens, each a packed Compose colour (Color.value). */
class AppColors(
    @JvmField val primary: Long,
    @JvmField val onPrimary: Long,
    @JvmField val accent: Long,
    @JvmField val onAccent: Long,
    @JvmField val background: Long,
    @JvmField val secondaryBackground: Long,
    @JvmField val surface: Long,
    @JvmField val surfaceVariant: Long,
    @JvmField val onSurface: Long,
    @JvmField val cardBackground: Long,
    @JvmField val fieldBackground: Long,
    @JvmField val badgeBackground: Long,
    @JvmField val text: Long,
    @JvmField val secondaryText: Long,
    @JvmField val tertiaryText: Long,
    @JvmField val outline: Long,
    @JvmField val divider: Long,
    @JvmField val neutral: Long,
    @JvmField val selectedBorder: Long,
    @JvmField val focusedFill: Long,
    @JvmField val unfocusedFill: Long,
    @JvmField val track: Long,
    @JvmField val topBarTint: Long,
    @JvmField val error: Long,
) {
    /**
     * These aliases copy the constructor's values once at construction, so primaryText,
     * textPrimary and content always equal text.
     */
    @JvmField val primaryText: Long = text
    @JvmField val textPrimary: Long = text
    @JvmField val content: Long = text
    /**
     * primaryContent is the colour drawn on primary, not primary itself.
     */
    @JvmField val primaryContent: Long = onPrimary
    @JvmField val placeholder: Long = surfaceVariant
    @JvmField val inactive: Long = track
}

/** The app's text styles for Compose screens. */
class AppTypography(
    @JvmField val headline: TextStyle,
    @JvmField val heading: TextStyle,
    @JvmField val title: TextStyle,
    @JvmField val bodyLarge: TextStyle,
    @JvmField val body: TextStyle,
    @JvmField val label: TextStyle,
    @JvmField val caption: TextStyle,
) {
    /**
     * Aliases of the styles above, fixed at construction.
     */
    @JvmField val bodyText: TextStyle = body
    @JvmField val cardTitle: TextStyle = label
    @JvmField val cardSubtitle: TextStyle = caption
}

/**
 * Color(Long) reads the argument as 0xAARRGGBB in sRGB and packs it into the upper 32 bits. So
 * 0xFF2E6BE6 becomes 0xFF2E6BE600000000, a negative Long, and toULong restores the same bits for
 * Color(...).
 */
private fun packed(argb: Long): Long = Color(argb).value.toLong()

/**
 * The default of AppTheme.LocalColors, so content outside any provider gets these. Primary and
 * selectedBorder share one blue; fieldBackground and unfocusedFill share one grey.
 */
internal val LightColors = AppColors(
    primary = packed(0xFF2E6BE6), onPrimary = packed(0xFFFFFFFF), accent = packed(0xFFFF8A00),
    onAccent = packed(0xFFFFFFFF), background = packed(0xFFFFFFFF), secondaryBackground = packed(0xFFF5F6F8),
    surface = packed(0xFFFFFFFF), surfaceVariant = packed(0xFFF0F1F4), onSurface = packed(0xFF1A1A1A),
    cardBackground = packed(0xFFFFFFFF), fieldBackground = packed(0xFFF2F3F5), badgeBackground = packed(0xFFFFE9CC),
    text = packed(0xFF1A1A1A), secondaryText = packed(0xFF6B6B6B), tertiaryText = packed(0xFF9E9E9E),
    outline = packed(0xFFD0D3D9), divider = packed(0xFFE6E8EB), neutral = packed(0xFFB8BCC4),
    selectedBorder = packed(0xFF2E6BE6), focusedFill = packed(0xFFE3ECFC), unfocusedFill = packed(0xFFF2F3F5),
    track = packed(0xFFE0E3E8), topBarTint = packed(0xFF1A1A1A), error = packed(0xFFD32F2F),
)

/**
 * Same fields as LightColors with darker surfaces and lighter text, chosen when darkTheme is true.
 */
internal val DarkColors = AppColors(
    primary = packed(0xFF6F9BFF), onPrimary = packed(0xFF0D1B33), accent = packed(0xFFFFA640),
    onAccent = packed(0xFF1A1000), background = packed(0xFF121212), secondaryBackground = packed(0xFF1C1C1E),
    surface = packed(0xFF1E1E1E), surfaceVariant = packed(0xFF2A2A2C), onSurface = packed(0xFFF2F2F2),
    cardBackground = packed(0xFF1E1E1E), fieldBackground = packed(0xFF2A2A2C), badgeBackground = packed(0xFF4A3410),
    text = packed(0xFFF2F2F2), secondaryText = packed(0xFFB3B3B3), tertiaryText = packed(0xFF808080),
    outline = packed(0xFF44474D), divider = packed(0xFF333538), neutral = packed(0xFF5C6068),
    selectedBorder = packed(0xFF6F9BFF), focusedFill = packed(0xFF1F2F4D), unfocusedFill = packed(0xFF2A2A2C),
    track = packed(0xFF3A3D42), topBarTint = packed(0xFFF2F2F2), error = packed(0xFFEF5350),
)

/**
 * Used for both palettes. Sizes are in sp, so they scale with the user's font size setting.
 */
internal val DefaultTypography = AppTypography(
    headline = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.Bold),
    heading = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold),
    title = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold),
    bodyLarge = TextStyle(fontSize = 17.sp, lineHeight = 24.sp),
    body = TextStyle(fontSize = 15.sp, lineHeight = 21.sp),
    label = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium),
    caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
)

/** The app theme around Compose content, light or dark as the system is. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = AppThemeContent(isSystemInDarkTheme(), content)

/** The app theme around Compose content: its colours and text styles as composition locals. */
@Composable
fun AppThemeContent(darkTheme: Boolean, content: @Composable () -> Unit) {
    // Both locals are static, so switching darkTheme recomposes all of content rather than only
    // the parts that read the colours.
    CompositionLocalProvider(
        AppTheme.LocalColors provides if (darkTheme) DarkColors else LightColors,
        AppTheme.LocalTypography provides DefaultTypography,
        content = content,
    )
}
