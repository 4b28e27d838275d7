/*
 * Holds default text style values and merges override parameters onto a base SpanStyle. A
 * parameter counts as unset when it is null for objects, 16L for colors and background, or has
 * all-zero bits under 0xFF00000000 for the text-unit values space and lineHeight. merge first
 * checks whether every set parameter already equals the base, and if so returns the base object
 * itself. Otherwise it builds a new SpanStyleSpec in which each unset parameter takes the base's
 * value. The foreground is chosen separately by combining brush and color inputs with the base
 * foreground.
 */
package unnamed

import androidx.compose.ui.text.SpanStyle

object TextStyleDefaults {
    /**
     * When ColorUtil.black equals the 16L unset marker, the unspecified foreground is used in
     * place of a color foreground.
     */
    val DefaultBrush: ForegroundStyle = if (ColorUtil.black != 16L) ColorForeground(ColorUtil.black) else UnspecifiedForeground.instance
    val DefaultFontSize: Long = Dimens.sp(14)
    val DefaultTextColor: Long = ColorUtil.transparent
    val ZeroSpacing: Long = Dimens.sp(0)

    // Returns base unchanged when nothing differs, otherwise a copy with the given values applied.
    fun merge(base: SpanStyle, color: Long, fontSize: PaintBrush?, fontWeight: Float, space: Long, letterSpacing: FontWeightSpec?, alpha: FontStyleSpec?, align: FontSynthesisSpec?, dir: FontFamilySpec?, textIndent: String?, lineHeight: Long, effect: BaselineShiftSpec?, lineHeightStyle: GeometricTransformSpec?, lineBreak: LocaleSet?, hyphens: Long, textOverflow: DecorationSpec?, bg: ShadowSpec?, prOfTextIndent: PlatformStyleSpec?, diff: DrawStyleSpec?): SpanStyle {
        // A text-unit value counts as unspecified when its bits under this mask are zero, and then
        // it never blocks the early return.
        val spaceUnspecified = (space and 0xFF00000000L) == 0L
        val lineHeightUnspecified = (lineHeight and 0xFF00000000L) == 0L
        if ((spaceUnspecified || TextUnits.areEqual(space, base.fontSize))
            && (fontSize != null || color == 16L || UnsignedLongs.areEqual(color, base.foreground.color()))
            && (alpha == null || alpha == base.fontStyle)
            && (letterSpacing == null || letterSpacing == base.fontWeight)
            && (dir == null || dir === base.fontFamily)
            && (lineHeightUnspecified || TextUnits.areEqual(lineHeight, base.letterSpacing))
            && (textOverflow == null || textOverflow == base.textDecoration)
            && fontSize == base.foreground.brush()
            && (fontSize == null || fontWeight == base.foreground.alpha())
            && (align == null || align == base.fontSynthesis)
            && (textIndent == null || textIndent == base.fontFeatureSettings)
            && (effect == null || effect == base.baselineShift)
            && (lineHeightStyle == null || lineHeightStyle == base.textGeometricTransform)
            && (lineBreak == null || lineBreak == base.localeList)
            && (hyphens == 16L || UnsignedLongs.areEqual(hyphens, base.background))
            && (bg == null || bg == base.shadow)
            && (diff == null || diff == base.drawStyle)) {
            return base
        }
        // A solid brush becomes a color foreground whose alpha comes from fontWeight through
        // ColorMath.withAlpha. A shader brush keeps fontWeight as its alpha, and any other brush
        // type reaches Errors.noWhenBranch. With no brush, a color other than 16L is used, and
        // otherwise the foreground is unspecified.
        var foreground: ForegroundStyle = if (fontSize != null) {
            when (fontSize) {
                is SolidPaintBrush -> {
                    val brushColor = ColorMath.withAlpha(fontSize.color, fontWeight)
                    if (brushColor != 16L) ColorForeground(brushColor) else UnspecifiedForeground.instance
                }
                is ShaderPaintBrush -> BrushForeground(fontSize, fontWeight)
                else -> Errors.noWhenBranch()
            }
        } else if (color != 16L) {
            ColorForeground(color)
        } else {
            UnspecifiedForeground.instance
        }
        val baseForeground = base.foreground
        val isBrush = foreground is BrushForeground
        // When both the new and the base foreground are brushes, the new brush is kept, and its
        // alpha is resolved by takeOrElse from a supplier built on the base foreground.
        if (isBrush && baseForeground is BrushForeground) {
            val brushForeground = foreground as BrushForeground
            foreground = BrushForeground(brushForeground.brush, ColorMath.takeOrElse(brushForeground.alpha, SwitchingSupplier(baseForeground, 27.toByte())))
        } else if ((!isBrush || baseForeground is BrushForeground) && (!isBrush && baseForeground is BrushForeground || foreground == UnspecifiedForeground.instance)) {
            foreground = baseForeground
        }
        // For example, a space with zero unit bits keeps base.fontSize, while a set space replaces
        // it.
        val mergedSpace = if (spaceUnspecified) base.fontSize else space
        val mergedLineHeight = if (lineHeightUnspecified) base.letterSpacing else lineHeight
        val mergedHyphens = if (hyphens == 16L) base.background else hyphens
        // prOfTextIndent is passed through as given, with no fallback to the base.
        return SpanStyleSpec(foreground, mergedSpace, letterSpacing ?: base.fontWeight, alpha ?: base.fontStyle, align ?: base.fontSynthesis, dir ?: base.fontFamily, textIndent ?: base.fontFeatureSettings, mergedLineHeight, effect ?: base.baselineShift, lineHeightStyle ?: base.textGeometricTransform, lineBreak ?: base.localeList, mergedHyphens, textOverflow ?: base.textDecoration, bg ?: base.shadow, prOfTextIndent, diff ?: base.drawStyle)
    }
}
