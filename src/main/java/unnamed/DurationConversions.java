/*
 * Converts an amount in a time unit to milliseconds, saturating at 4611686018427387903 rather than
 * overflowing.
 */
package unnamed;

public class DurationConversions extends DurationSupport {
    public DurationConversions() {
        super(0);
    }

    public static final long multiplyDuration(long value, TimeUnitKind timeUnit) {
        long millisMultiplier;
        // Unit ordinals 2 to 6 map to factors 1, 1000, 60000, 3600000 and 86400000. Any other
        // ordinal goes to CoroutineErrors.fail and yields 0 if that returns.
        switch (timeUnit.ordinal()) {
            case 2:
                millisMultiplier = 1;
                break;
            case 3:
                millisMultiplier = 1000;
                break;
            case 4:
                millisMultiplier = 60000;
                break;
            case 5:
                millisMultiplier = 3600000;
                break;
            case 6:
                millisMultiplier = 86400000;
                break;
            default:
                CoroutineErrors.fail(timeUnit, "Wrong unit for millisMultiplier: ");
                return 0;
        }
        if (value == 0) {
            return 0;
        }
        if (value == 1) {
            if (millisMultiplier <= 4611686018427387903L) {
                return millisMultiplier;
            }
        } else if (millisMultiplier == 1) {
            if (value <= 4611686018427387903L) {
                return value;
            }
        } else {
            // Bit length of the product, to detect overflow
            int productBits = 128 - Long.numberOfLeadingZeros(Math.abs(value)) - Long.numberOfLeadingZeros(millisMultiplier);
            if (productBits < 63) {
                return value * millisMultiplier;
            }
            if (productBits <= 63) {
                long product = value * millisMultiplier;
                if (product <= 4611686018427387903L) {
                    return product;
                }
            }
        }
        return 4611686018427387903L;
    }
}
