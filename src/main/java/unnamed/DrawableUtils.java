/*
 * Drawables loaded through AppCompat (vectors included on every API level), and whether the
 * system is in dark theme, read during composition.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable getDrawable(Context context, int res) {
        return AppCompatResources.getDrawable(context, res);
    }

    public static Drawable loadDrawable(Context context, int res) {
        return AppCompatResources.getDrawable(context, res);
    }

    /** Loads the drawable once so that showing it later finds it in the resources' cache. */
    public static void preload(Context context, int res) {
        AppCompatResources.getDrawable(context, res);
    }

    public static boolean isDarkTheme(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}
