/*
 * Supplies button color sets from the ColorPalette of the current composition, and caches a
 * default set on the palette the first time one is needed. measure uses the filled-token set in
 * primaryColors and returns a copy with the caller's two colors and the unspecified color in the
 * last two slots. measureWithDefaults uses the outlined-token set in secondaryColors, and bits of
 * changed can replace any of its last three arguments with the unspecified color.
 */
package unnamed;

public abstract class TextLayoutCache {
    public static final float defaultWidth = 58;
    public static final float defaultHeight = 40;

    static {
        float start = ErrorIconDimens.start;
        float end = ErrorIconDimens.end;
        int baseValue = ButtonDimens.baseValue;
        new InsetValues(start, 8, end, 8);
        if (!(end >= 0.0F)) {
            ArgumentErrors.raise("Padding must be non-negative");
        }
        if (!(8.0F >= 0.0F & 8.0F >= 0.0F)) {
            ArgumentErrors.raise("Padding must be non-negative");
        }
        if (!(8.0F >= 0.0F & 8.0F >= 0.0F)) {
            ArgumentErrors.raise("Padding must be non-negative");
        }
    }

    public static WidthHolder measure(long j, long j2, Composer composer) {
        // j3 and j4 both hold the unspecified color, so only the first two arguments of the copy
        // come from the caller.
        long j3 = ColorUtil.unspecified;
        long j4 = j3;
        LocalKey localKey = ColorSchemes.localScheme;
        ColorPalette palette = (ColorPalette) ((ComposerSession) composer).current(localKey);
        WidthHolder colors = palette.primaryColors;
        // The default set is built once per palette and stored on it, so later calls with the same
        // palette reuse it. Its disabled colors are resolved token colors with the token alpha
        // applied.
        if (colors == null) {
            colors = new WidthHolder(ColorSchemes.resolve(palette, FilledTokens.containerColor()), ColorSchemes.resolve(palette, FilledTokens.contentColor()), ColorUtil.withAlpha(ColorSchemes.resolve(palette, FilledTokens.disabledContainerColor()), FilledTokens.disabledContainerAlpha()), ColorUtil.withAlpha(ColorSchemes.resolve(palette, FilledTokens.disabledContentColor()), FilledTokens.disabledContentAlpha()));
            palette.primaryColors = colors;
        }
        return colors.copy(j, j2, j3, j4);
    }

    public static WidthHolder measureWithDefaults(long j, long j2, long j3, long j4, Composer composer, int changed) {
        // Bits of changed mark arguments to replace with the unspecified color: bit 2 for j2, bit
        // 4 for j3 and bit 8 for j4. No bit is checked for j, so j is always used as passed. For
        // example, changed = 12 keeps j and j2 and replaces j3 and j4.
        if ((changed & 2) != 0) {
            j2 = ColorUtil.unspecified;
        }
        if ((changed & 4) != 0) {
            j3 = ColorUtil.unspecified;
        }
        if ((changed & 8) != 0) {
            j4 = ColorUtil.unspecified;
        }
        LocalKey localKey = ColorSchemes.localScheme;
        ColorPalette palette = (ColorPalette) ((ComposerSession) composer).current(localKey);
        WidthHolder colors = palette.secondaryColors;
        if (colors == null) {
            // The outlined defaults use transparent for both the enabled and the disabled
            // container, and resolved token colors for content.
            long j5 = ColorUtil.transparent;
            colors = new WidthHolder(j5, ColorSchemes.resolve(palette, OutlinedTokens.contentColor()), j5, ColorUtil.withAlpha(ColorSchemes.resolve(palette, OutlinedTokens.disabledContentColor()), OutlinedTokens.disabledContentAlpha()));
            palette.secondaryColors = colors;
        }
        return colors.copy(j, j2, j3, j4);
    }
}
