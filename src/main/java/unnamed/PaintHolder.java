package unnamed;

import android.graphics.Paint;

public abstract class PaintHolder {
    /**
     * One shared Paint. Flags 3 are ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG. Any change to it
     * affects every user.
     */
    public static final Paint DEFAULT_PAINT = new Paint(3);
}
