/*
 * Computes height constraints for n lines of text from a linear fit of line height. The first
 * measure call lays out one-line and two-line sample paragraphs in the resolved style, stores the
 * one-line height as intercept and the difference as slope, and later calls reuse both. Width
 * bounds and the maximum height come from the incoming constraints unchanged.
 */
package unnamed;

public final class TextMeasurer {
    public static TextMeasurer instance;
    public final FontResolver fontFamilyResolver;
    public float intercept;
    public final TextLayoutDirection layoutDirection;
    public final DensityInfo density;
    public final TextStyleSpec resolvedStyle;
    public final TextStyleSpec style;
    public float slope;

    public TextMeasurer(TextLayoutDirection layoutDirection, TextStyleSpec textStyle3, DensityInfo density4, FontResolver fontFamilyResolver2) {
        super();
        this.layoutDirection = layoutDirection;
        this.style = textStyle3;
        this.density = density4;
        this.fontFamilyResolver = fontFamilyResolver2;
        // The style is resolved once against the layout direction and used for both sample
        // layouts.
        this.resolvedStyle = TextStyles.resolveStyle(textStyle3, layoutDirection);
        // NaN marks the fit as not yet measured, so the first measure call computes it.
        this.slope = Float.NaN;
        this.intercept = Float.NaN;
    }

    public final long measure(int n, long l2) {
        float intercept = this.intercept;
        float slope = this.slope;
        int height = 0;
        // One- and two-line heights are measured once and cached as a linear fit.
        if (Float.isNaN(intercept) || Float.isNaN(slope)) {
            EmptyItems empty = EmptyItems.INSTANCE;
            ParagraphLayout paragraphLayout = new ParagraphLayout(MeasureText.FIRST_TEXT, this.resolvedStyle, empty, empty, this.fontFamilyResolver, this.density, false);
            long l = ConstraintsFactory.build(0, 0, 0, 0, 15);
            ParagraphMeasurement paragraphMeasurement = new ParagraphMeasurement(paragraphLayout, 1, 1, l);
            ParagraphLayout paragraphLayout2 = new ParagraphLayout(MeasureText.SECOND_TEXT, this.resolvedStyle, empty, empty, this.fontFamilyResolver, this.density, true);
            long l3 = ConstraintsFactory.build(0, 0, 0, 0, 15);
            float twoLineHeight = new ParagraphMeasurement(paragraphLayout2, 2, 1, l3).height;
            intercept = paragraphMeasurement.height;
            // For example, if one line is 20 high and two lines are 44, the slope is 24 and the
            // intercept 20.
            slope = twoLineHeight - intercept;
            this.intercept = intercept;
            this.slope = slope;
        }
        if (n != 1) {
            // With those numbers, n = 3 gives round(24 × 2 + 20) = 68. A negative result leaves
            // the height at 0.
            int round = Math.round(slope * (n - 1) + intercept);
            if (round >= 0) {
                height = round;
            }
            int limit = ConstraintBits.getMaxHeight(l2);
            // The fitted height is capped at the incoming maximum height.
            if (height > limit) {
                height = limit;
            }
        } else {
            // A single line uses the incoming minimum height rather than the fit.
            height = ConstraintBits.getMinHeight(l2);
        }
        int maxHeight = ConstraintBits.getMaxHeight(l2);
        // Width bounds and maximum height pass through unchanged; only the minimum height is
        // replaced.
        return ConstraintsFactory.pack(ConstraintBits.getMinWidth(l2), ConstraintBits.getMaxWidth(l2), height, maxHeight);
    }
}
