/*
 * Conversions from dp to pixels on the system display metrics, and size helpers: the scale that
 * fits one packed size inside another, a modifier keeping a width-to-height ratio, and a view's
 * click listener.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.ui.Modifier;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static float toPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int dpToPx(int dp) {
        return Math.round(toPx(dp));
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    /** The largest scale at which the source size (packed width, height floats) fits the destination. */
    public static float fitScale(long srcSize, long dstSize) {
        float scaleX = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        float scaleY = Float.intBitsToFloat((int) dstSize) / Float.intBitsToFloat((int) srcSize);
        return Math.min(scaleX, scaleY);
    }

    /** Hands the view's clicks to the listener. */
    public static void setInsetsListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static Modifier aspectRatio(Modifier modifier, float ratio, boolean matchHeightConstraintsFirst) {
        return AspectRatioKt.aspectRatio(modifier, ratio, matchHeightConstraintsFirst);
    }
}
