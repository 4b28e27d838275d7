/*
 * Colours the view's or context's theme gives an attribute, and the app theme's Compose colours
 * and text styles. Without a fallback a missing attribute
 * throws (with the message where one is given); with one, the fallback is returned.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.Composer;

import com.google.android.material.color.MaterialColors;

public final class ThemeColors {
    private ThemeColors() {
    }

    /** The app theme's colours in a composition (AppTheme's). */
    public static AppColors colors(Composer composer) {
        return AppTheme.colors(composer);
    }

    /** The app theme's text styles in a composition (AppTheme's). */
    public static AppTypography typography(Composer composer) {
        return AppTheme.typography(composer);
    }

    public static int getThemeColor(int attr, View view) {
        return MaterialColors.getColor(view, attr);
    }

    public static int fromAttr(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int fromAttr(Context context, int attr) {
        return MaterialColors.getColor(context, attr, (String) null);
    }

    public static int fromView(View view, int attr, int fallback) {
        return MaterialColors.getColor(view, attr, fallback);
    }

    public static int fromContext(Context context, int attr, int fallback) {
        return MaterialColors.getColor(context, attr, fallback);
    }

    public static int getColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int getColor(Context context, int attr, int fallback) {
        return MaterialColors.getColor(context, attr, fallback);
    }

    public static int getViewColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int resolveColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int resolveColor(int attr, Context context, String errorMessage) {
        return MaterialColors.getColor(context, attr, errorMessage);
    }

    public static int resolve(int attr, Context context, String errorMessage) {
        return MaterialColors.getColor(context, attr, errorMessage);
    }
}
