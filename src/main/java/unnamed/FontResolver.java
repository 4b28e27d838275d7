/*
 * Loads a font resource into a typeface; a font that can't be loaded throws NotFoundException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class FontResolver {
    private FontResolver() {
    }

    public static Typeface resolve(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
