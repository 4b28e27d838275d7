/*
 * Lets a text auto-size routine convert units and lay out text at a trial font size, using the
 * owning AutoSizeState's style, direction and density. toPx resolves em values against the style's
 * font size. layoutForSize swaps in a style with the trial size, measures paragraphs, builds a
 * layout, stores it in lastResult and then puts the original style back. Density and font scale
 * are read from the owner's density provider on every call, so that provider must be set before
 * any conversion.
 */
package unnamed;

public final class AutoSizeDensity implements DensityProvider {
    public final AutoSizeState owner;
    /**
     * The layout built by the most recent layoutForSize call; each call overwrites it.
     */
    public TextLayoutSnapshot lastResult;

    public AutoSizeDensity(AutoSizeState state) {
        this.owner = state;
    }

    @Override
    public final float toPx(long j) {
        // An em value is scaled by the style's font size, so 1.5em with a 16sp font gives 1.5 *
        // toPx(16sp). The recursion ends because an em font size is rejected first.
        if (TextUnits.isEm(j)) {
            AutoSizeState state = this.owner;
            if (!TextUnits.isEm(state.style.spanStyle.fontSize)) {
                if (!TextUnits.isSame(state.style.spanStyle.fontSize, TextUnits.UNSPECIFIED)) {
                    return TextUnits.valueOf(j) * toPx(state.style.spanStyle.fontSize);
                }
                ErrorHelper.throwIllegalState("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is not set. Please specify a font size.");
                return 0.0f;
            }
            ErrorHelper.throwIllegalState("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is Em\nDeclare the composable's style.fontSize with Sp units instead.");
            return 0.0f;
        }
        // Non-em values are converted through toDp and then multiplied by the density.
        float f = toDp(j);
        return getDensity() * f;
    }

    public final TextLayoutSnapshot layoutForSize(long j, long j2) {
        AutoSizeState state = this.owner;
        TextStyleSpec originalStyle = state.style;
        // An em trial size is first resolved against the current style's font size, so the
        // comparison below works on the resolved value.
        if (TextUnits.isEm(j2)) {
            TextStyleSpec currentStyle = state.style;
            j2 = FontSizes.resolve(currentStyle.spanStyle.fontSize, j2);
        }
        // The style is copied only when the trial size differs from the current font size.
        if (!TextUnits.isSame(j2, state.style.spanStyle.fontSize)) {
            state.setStyle(TextStyleSpec.copy(state.style, 0L, j2, null, null, 0L, 0L, null, 0, 16777213));
        }
        // Constraints are adjusted only when stepCount is greater than 1.
        if (state.stepCount > 1) {
            DirectionContext direction = state.direction;
            direction.getClass();
            j = state.adjustConstraints(j, direction);
        }
        DirectionContext direction2 = state.direction;
        direction2.getClass();
        ParagraphSet paragraphs = state.measureParagraphs(j, direction2);
        DirectionContext direction3 = state.direction;
        direction3.getClass();
        TextLayoutSnapshot layout = state.createLayout(direction3, j, paragraphs);
        this.lastResult = layout;
        // Putting the original style back leaves the owner's style unchanged after a trial layout.
        // This step runs only when none of the earlier calls throws.
        state.setStyle(originalStyle);
        return layout;
    }

    @Override
    public final float getDensity() {
        DensityProvider density = this.owner.density;
        density.getClass();
        return density.getDensity();
    }

    @Override
    public final float getFontScale() {
        DensityProvider density = this.owner.density;
        density.getClass();
        return density.getFontScale();
    }
}
