/*
 * Density adapter for automatic text sizing that converts sizes using the text state's density and
 * font size and lays text out at trial font sizes. measureText applies a candidate size to the
 * shared state, lays out, keeps the result in lastResult and then restores the original style. The
 * state's style therefore ends unchanged after each trial.
 */
package unnamed;

public final class InternalAutoSizeDensity implements DensityScale {
    public TextMeasure lastResult;
    public final TextState state;

    public InternalAutoSizeDensity(TextState textState) {
        this.state = textState;
    }

    @Override
    public final float toPx2(long j) {
        // Em values scale by the style's font size in pixels, which must itself be set and not em.
        // Example: if the font size converts to 32 px, 1.5 em gives 48 px.
        if (TextSizes.isEm(j)) {
            TextState readerState = this.state;
            if (TextSizes.isEm(readerState.style.spanStyle.fontSize)) {
                Checks.failState("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is Em\nDeclare the composable's style.fontSize with Sp units instead.");
                return 0.0f;
            }
            if (!TextSizes.isEqual(readerState.style.spanStyle.fontSize, TextSizes.UNSPECIFIED)) {
                float fontSizePx = toPx2(readerState.style.spanStyle.fontSize);
                return TextSizes.value(j) * fontSizePx;
            }
            Checks.failState("InternalAutoSize -> toPx(): Cannot convert Em to Px when style.fontSize is not set. Please specify a font size.");
            return 0.0f;
        }
        // Non-em units are converted to dp and then multiplied by the state's density.
        float c = unitToDp(j);
        return getDensity() * c;
    }

    public final TextMeasure measureText(long j, long j2) {
        TextState readerState = this.state;
        TextStyleSpec textStyle = readerState.style;
        if (TextSizes.isEm(j2)) {
            // An em candidate is first resolved against the current font size, so the trial always
            // applies an absolute size.
            j2 = AutoSizeUnits.resolveEm(readerState.style.spanStyle.fontSize, j2);
        }
        if (!TextSizes.isEqual(j2, readerState.style.spanStyle.fontSize)) {
            readerState.updateStyle(TextStyleSpec.copy(readerState.style, 0L, j2, null, null, 0L, 0L, null, 0, 16777213));
        }
        // Constraints are rescaled only for text allowed more than one line.
        if (readerState.maxLines > 1) {
            LayoutDir direction = readerState.layoutDirection;
            direction.getClass();
            j = readerState.scaleFor(j, direction);
        }
        LayoutDir direction = readerState.layoutDirection;
        direction.getClass();
        LayoutInput layoutInput = readerState.layoutFor(j, direction);
        LayoutDir layoutDirection = readerState.layoutDirection;
        layoutDirection.getClass();
        // The layout is built while the trial style is in place, and the original style is
        // restored only afterwards, so the caller's style never stays altered.
        TextMeasure result = this.lastResult = readerState.createLayout(layoutDirection, j, layoutInput);
        readerState.updateStyle(textStyle);
        return result;
    }

    @Override
    public final float getDensity() {
        DensityScale density = this.state.density;
        density.getClass();
        return density.getDensity();
    }

    @Override
    public final float getFontScale() {
        DensityScale density = this.state.density;
        density.getClass();
        return density.getFontScale();
    }
}
