/*
 * Factory helpers for four-corner y0c shapes: a shared pill with every corner at 50 percent,
 * uniform or per-corner fixed sizes, and a variant that zeroes selected corners.
 */
package unnamed;

public abstract class CornerSets {
    public static final y0c pill;

    static {
        PercentCorner percentCorner = new PercentCorner(50.0f);
        pill = new y0c(percentCorner, percentCorner, percentCorner, percentCorner);
    }

    public static final y0c allCorners(float f) {
        FixedCorner corner = new FixedCorner(f);
        return new y0c(corner, corner, corner, corner);
    }

    public static final y0c cornersOf(float f, float f2, float f3, float f4) {
        return new y0c(new FixedCorner(f), new FixedCorner(f2), new FixedCorner(f3), new FixedCorner(f4));
    }

    /**
     * Each set bit of i replaces one argument with 0: bit 1 the first, 2 the second, 4 the third,
     * 8 the fourth; for example i=5 keeps only f2 and f4.
     */
    public static y0c cornersOrZero(float f, float f2, float f3, float f4, int i) {
        if ((i & 1) != 0) {
            f = 0.0f;
        }
        if ((i & 2) != 0) {
            f2 = 0.0f;
        }
        if ((i & 4) != 0) {
            f3 = 0.0f;
        }
        if ((i & 8) != 0) {
            f4 = 0.0f;
        }
        return cornersOf(f, f2, f3, f4);
    }
}
