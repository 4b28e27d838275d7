/*
 * Theme colours and drawables looked up for a view or context, with a few small checks and
 * conversions beside them.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.color.MaterialColors;

import kotlin.coroutines.Continuation;

public final class ImageFormats {
    private ImageFormats() {
    }

    /** The colour the view's theme gives the attribute; throws when the theme lacks it. */
    public static int getThemeColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int resolveThemeColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /** The theme's colour for the attribute, or the fallback when the theme lacks it. */
    public static int resolveThemeColor(View view, int attr, int fallback) {
        return MaterialColors.getColor(view, attr, fallback);
    }

    public static int resolveColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int resolveColorAttr(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int resolveViewColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static Drawable getDrawable(Context context, int res) {
        return AppCompatResources.getDrawable(context, res);
    }

    public static Drawable loadDrawable(Context context, int res) {
        return AppCompatResources.getDrawable(context, res);
    }

    public static Drawable drawable(Context context, int res) {
        return AppCompatResources.getDrawable(context, res);
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** The value read as unsigned, in the given radix. */
    public static String toString(int radix, long value) {
        return Long.toUnsignedString(value, radix);
    }

    /** Resumes the continuation with a successful value. */
    public static void resume(Continuation continuation, Object value) {
        continuation.resumeWith(value);
    }
}
