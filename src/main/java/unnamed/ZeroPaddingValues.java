package unnamed;

/**
 * Absolute padding of zero on all four sides. Every accessor returns 0 whatever the layout
 * direction, and equals only checks that the other object is of this class. toString prints left,
 * top, right and bottom as zero.
 */
public final class ZeroPaddingValues implements PaddingValues {
    @Override
    public final float a() {
        return 0;
    }

    @Override
    public final float b(LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final float c(LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final float d() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ZeroPaddingValues) && Dp.b(0.0F, 0.0F) && Dp.b(0.0F, 0.0F) && Dp.b(0.0F, 0.0F) && Dp.b(0.0F, 0.0F);
    }

    @Override
    public final int hashCode() {
        // The hash is the same constant for every instance, which matches equals.
        return Float.hashCode(0.0F) + HashCodes.combine(0.0F, HashCodes.combine(0.0F, Float.hashCode(0.0F) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return CanvasUtils.append(CanvasUtils.begin("PaddingValues.Absolute(left=", Dp.c(0.0F), ", top=", Dp.c(0.0F), ", right="), Dp.c(0.0F), ", bottom=", Dp.c(0.0F), ")");
    }
}
