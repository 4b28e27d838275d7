package unnamed;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function2;

/**
 * The app's Compose theme as lowered code calls it: the theme's colours and text styles read
 * from the composition, a drawable as a painter, and the theme around content (AppThemes.kt).
 */
public final class AppTheme {
    public static final ProvidableCompositionLocal<AppColors> LocalColors =
            CompositionLocalKt.staticCompositionLocalOf(() -> AppThemesKt.getLightColors());
    public static final ProvidableCompositionLocal<AppTypography> LocalTypography =
            CompositionLocalKt.staticCompositionLocalOf(() -> AppThemesKt.getDefaultTypography());

    private AppTheme() {
    }

    public static AppColors colors(Composer composer) {
        return composer.consume(LocalColors);
    }

    public static AppTypography typography(Composer composer) {
        return composer.consume(LocalTypography);
    }

    public static Painter painter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed & 0xE);
    }

    /**
     * The theme around content; bit 0 of defaults leaves darkTheme to the system setting. The
     * changed bits of darkTheme and content are in the same places as AppThemeContent's.
     */
    public static void render(boolean darkTheme, Function2 content, Composer composer, int changed, int defaults) {
        boolean dark = (defaults & 1) != 0 ? DarkThemeKt.isSystemInDarkTheme(composer, 0) : darkTheme;
        AppThemesKt.AppThemeContent(dark, content, composer, (defaults & 1) != 0 ? changed & 0x70 : changed & 0x7E);
    }

    public static void apply(boolean darkTheme, Function2 content, Composer composer, int changed, int defaults) {
        render(darkTheme, content, composer, changed, defaults);
    }
}
