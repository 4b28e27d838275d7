/*
 * The drawable an attribute names, loaded through AppCompat so vectors load on every API level;
 * null when the attribute is not set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class AttrDrawables {
    private AttrDrawables() {
    }

    public static Drawable resolve(int index, Context context, TypedArray array) {
        int res = array.getResourceId(index, 0);
        return res == 0 ? null : AppCompatResources.getDrawable(context, res);
    }
}
