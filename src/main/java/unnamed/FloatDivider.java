/*
 * FloatScale singleton that divides its input by a fixed constant per unit: 52, 4, 2 and 12.
 * toPixels returns the input unchanged. For example, toEm(24) gives 2 and toDp(24) gives 12.
 */
package unnamed;

public final class FloatDivider implements FloatScale {
    public static final FloatDivider INSTANCE;

    @Override
    public final float toPercent(final float n) {
        return n / 52.0f;
    }

    @Override
    public final float toSp(final float n) {
        return n / 4.0f;
    }

    @Override
    public final float toDp(final float n) {
        return n / 2.0f;
    }

    @Override
    public final float toEm(final float n) {
        return n / 12.0f;
    }

    @Override
    public final float toPixels(final float n) {
        return n;
    }

    static {
        INSTANCE = new FloatDivider();
    }
}
