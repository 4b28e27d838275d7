/*
 * Constant insets and gaps for chips in large, medium and small sets, each InsetValues holding
 * four floats. In every set, the Start variant lowers the first value and the End variant lowers
 * the third, by 4 for large and medium and by 2 for small. Compact variants repeat one value on
 * all four sides.
 */
package unnamed;

public abstract class ChipPaddings {

    public static final InsetValues paddingLargeAll = new InsetValues(24.0f, 16.0f, 24.0f, 16.0f);
    public static final InsetValues paddingLargeStart = new InsetValues(20.0f, 16.0f, 24.0f, 16.0f);
    public static final InsetValues paddingLargeEnd = new InsetValues(24.0f, 16.0f, 20.0f, 16.0f);
    /**
     * Uniform 16 on every side, unlike the 24/16 mix of the large set above it.
     */
    public static final InsetValues paddingMediumAll = new InsetValues(16.0f, 16.0f, 16.0f, 16.0f);

    public static final float gapSmall = 6.0f;
    /**
     * Medium set proper: 20 and 14 alternate, and the Start, End and Compact entries below derive
     * from it.
     */
    public static final InsetValues paddingMediumAll2 = new InsetValues(20.0f, 14.0f, 20.0f, 14.0f);
    public static final InsetValues paddingMediumStart = new InsetValues(16.0f, 14.0f, 20.0f, 14.0f);
    public static final InsetValues paddingMediumEnd = new InsetValues(20.0f, 14.0f, 16.0f, 14.0f);
    /**
     * All four sides take the set's second and fourth value (14 here; 8 for the small set).
     */
    public static final InsetValues paddingMediumCompact = new InsetValues(14.0f, 14.0f, 14.0f, 14.0f);

    public static final float gapTiny = 4.0f;
    public static final InsetValues paddingSmallAll = new InsetValues(10.0f, 8.0f, 10.0f, 8.0f);
    public static final InsetValues paddingSmallStart = new InsetValues(8.0f, 8.0f, 10.0f, 8.0f);
    public static final InsetValues paddingSmallEnd = new InsetValues(10.0f, 8.0f, 8.0f, 8.0f);
    public static final InsetValues paddingSmallCompact = new InsetValues(8.0f, 8.0f, 8.0f, 8.0f);
}
