package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Reads of styled attributes that AppCompat resolves (vector drawables on every API level). */
public final class TypedArrayUtils {
    private TypedArrayUtils() {
    }

    /** The resource the attribute at index names, or null when it names none. */
    public static Integer getOptionalResourceId(TypedArray array, int index) {
        int id = array.getResourceId(index, 0);
        return id != 0 ? Integer.valueOf(id) : null;
    }

    /** The drawable the attribute at index names, or null when it names none. */
    public static Drawable getDrawableFromAttr(int index, Context context, TypedArray array) {
        int id = array.getResourceId(index, 0);
        return id != 0 ? AppCompatResources.getDrawable(context, id) : array.getDrawable(index);
    }
}
