/*
 * Keeps a number inside [min, max].
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class NumberBounds {
    private NumberBounds() {
    }

    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
