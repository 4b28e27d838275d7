/*
 * Resolves a corner size from one fixed value, clamped to between zero and half the rectangle's
 * shorter side; equality and hashing use only that value.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSizeResolver {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float resolveCornerSize(RectF rect) {
        // For a 100 by 40 rectangle the limit is 20, so a size of 30 resolves to 20.
        float min = Math.min(rect.width() / 2.0f, rect.height() / 2.0f);
        return Ranges.coerceIn(this.size, 0.0f, min);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FixedCornerSize) {
            return this.size == ((FixedCornerSize) obj).size;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
