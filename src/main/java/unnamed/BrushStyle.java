/*
 * Immutable foreground style that paints with a shader brush source at a given alpha. getBrush and
 * getAlpha return the stored values, while getColor always returns the unspecified color constant,
 * whatever the brush.
 */
package unnamed;

public final class BrushStyle implements ForegroundStyle {
    public final ShaderBrushSource value;
    public final float alpha;

    public BrushStyle(ShaderBrushSource value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final long getColor() {
        int unspecifiedId = AppConstants.UNSPECIFIED_ID;
        return AppConstants.UNSPECIFIED_COLOR;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BrushStyle) {
                BrushStyle that = (BrushStyle) other;
                if (this.value.equals(that.value)) {
                    // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike
                    // ==, so equality agrees with Float.hashCode used below.
                    return Float.compare(this.alpha, that.alpha) == 0;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Usual 31-multiplier fold: value hash times 31, plus the alpha hash.
        int valueHash = this.value.hashCode() * 31;
        return Float.hashCode(this.alpha) + valueHash;
    }

    @Override
    public final BrushSource getBrush() {
        return this.value;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ')';
    }
}
