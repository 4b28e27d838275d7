/*
 * Holds a constant of 0 and creates a throwaway RectF when the class loads.
 */
package unnamed;

import android.graphics.RectF;

public abstract class RectConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new RectF();
    }
}
