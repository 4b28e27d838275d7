/*
 * Holds auto-size settings for one TextView: mode, size bounds, step granularity and explicit step
 * sizes. The float fields start at -1 to mark them as unset, and the step list starts empty.
 * sanitizeSizes normalizes step arrays, and isSupportedView excludes TypefaceHelperB views.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class TextAutoSizer {
    public int autoSizeMode;
    public int[] autoSizeSteps;
    public final Context context;
    public boolean hasAutoSize;
    public float maxTextSize;
    public float minTextSize;
    public float stepGranularity;
    public final TextView textView;

    static {
        new RectF();
        new ConcurrentHashMap();
    }

    public TextAutoSizer(TextView textView) {
        this.autoSizeMode = 0;
        this.minTextSize = -1.0f;
        this.maxTextSize = -1.0f;
        this.stepGranularity = -1.0f;
        this.autoSizeSteps = new int[0];
        this.hasAutoSize = false;
        this.textView = textView;
        this.context = textView.getContext();
        new AutoSizeImpl();
    }

    /**
     * Sorts the caller's array in place, then keeps only the positive sizes, each once. Because
     * the input is sorted, the list stays sorted, which keeps the binarySearch valid. Example:
     * [30,10,0,10] sorts to [0,10,10,30] and yields a new array [10,30]. When nothing was dropped,
     * including for an empty array, the same array object is returned.
     */
    public static int[] sanitizeSizes(int[] sizes) {
        int length = sizes.length;
        if (length != 0) {
            Arrays.sort(sizes);
            ArrayList arrayList = new ArrayList();
            for (int size : sizes) {
                if (size > 0 && Collections.binarySearch(arrayList, Integer.valueOf(size)) < 0) {
                    arrayList.add(Integer.valueOf(size));
                }
            }
            if (length != arrayList.size()) {
                length = arrayList.size();
                int[] result = new int[length];
                for (int i = 0; i < length; i++) {
                    result[i] = ((Integer) arrayList.get(i)).intValue();
                }
                return result;
            }
        }
        return sizes;
    }

    public final boolean isSupportedView() {
        boolean isExcluded = this.textView instanceof TypefaceHelperB;
        return !isExcluded;
    }
}
