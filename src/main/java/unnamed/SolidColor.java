/*
 * Brush that paints a single packed color, scales its alpha by the requested opacity and takes any
 * shader off the paint.
 */
package unnamed;

public final class SolidColor extends Brush {
    public final long value;

    public SolidColor(long j) {
        this.value = j;
    }

    @Override
    public final void applyTo(float alpha, long size, Paint destination) {
        // The paint's alpha is reset to opaque because the opacity is folded into the color itself
        // below.
        destination.setAlpha(1.0f);
        long j = this.value;
        // Example: a color with alpha 0.8 drawn at alpha 0.5 is set with alpha 0.4; at alpha 1.0
        // the stored value is used unchanged.
        if (alpha != 1.0f) {
            j = AppConstants.withAlpha(j, AppConstants.alphaOf(j) * alpha);
        }
        destination.setColor(j);
        // A leftover shader is removed so the paint draws only this color.
        if (destination.shader != null) {
            destination.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolidColor)) {
            return false;
        }
        long otherValue = ((SolidColor) other).value;
        int i = AppConstants.DEFAULT;
        // Equality compares the two packed color values through ColorUtils.equal.
        if (!ColorUtils.equal(this.value, otherValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = AppConstants.DEFAULT;
        ColorKey colorKey = ColorUtils.key;
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return Strings.concat("SolidColor(value=", AppConstants.formatColor(this.value), ")");
    }
}
