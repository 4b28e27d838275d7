/*
 * Drawables loaded through AppCompat, so vector drawables load on every API level.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class ContextDrawables {
    private ContextDrawables() {
    }

    public static Drawable getDrawable(Context context, int res) {
        return AppCompatResources.getDrawable(context, res);
    }
}
