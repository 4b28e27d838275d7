/*
 * Every colour alias below is the same ProvidableCompositionLocal instance as
 * AppTheme.LocalColors, and every typography alias is the same instance as
 * AppTheme.LocalTypography, so a value provided under any one name is read under all of them.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The app theme's composition locals (AppTheme's colours and text styles) under the names lowered
 * code reads them by, and whether the theme is dark.
 */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal<AppColors> colors = AppTheme.LocalColors;
    public static final ProvidableCompositionLocal<AppColors> COLORS = colors;
    public static final ProvidableCompositionLocal<AppColors> LocalColors = colors;
    public static final ProvidableCompositionLocal<AppColors> localColors = colors;
    public static final ProvidableCompositionLocal<AppColors> colorPalette = colors;
    public static final ProvidableCompositionLocal<AppColors> a = colors;
    public static final ProvidableCompositionLocal<AppTypography> typography = AppTheme.LocalTypography;
    public static final ProvidableCompositionLocal<AppTypography> TYPOGRAPHY = typography;
    public static final ProvidableCompositionLocal<AppTypography> LocalTypography = typography;
    public static final ProvidableCompositionLocal<AppTypography> localTypography = typography;
    public static final ProvidableCompositionLocal<AppTypography> textStyles = typography;
    /**
     * A static local: a read with no provider above it yields false, and a change in the provided
     * value recomposes the whole provided subtree, not only the places that read it.
     */
    public static final ProvidableCompositionLocal<Boolean> LocalIsDarkTheme =
            CompositionLocalKt.staticCompositionLocalOf(() -> false);
    /**
     * The same instance as LocalIsDarkTheme.
     */
    public static final ProvidableCompositionLocal<Boolean> LocalDarkTheme = LocalIsDarkTheme;

    private ThemeLocals() {
    }
}
