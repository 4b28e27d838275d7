/*
 * Keeps an int inside a range, e.g. a discount percentage inside 0..99.
 */
package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class IntClamp {
    private IntClamp() {
    }

    public static int clamp(int value, IntRange range) {
        return RangesKt.coerceIn(value, range);
    }
}
