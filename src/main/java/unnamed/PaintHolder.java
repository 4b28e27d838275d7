package unnamed;

import android.graphics.Paint;

public abstract class PaintHolder {
    /**
     * One shared Paint. Any change to it affects every user.
     */
    public static final Paint DEFAULT_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
}
