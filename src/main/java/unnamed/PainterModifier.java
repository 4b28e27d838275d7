/*
 * Layout and draw modifier that sizes and paints a Painter. Sizes travel as longs that pack two
 * floats, with width in the high 32 bits and height in the low 32 bits. During measure,
 * scaledConstraints turns the incoming constraints into ones derived from the painter's intrinsic
 * size scaled by contentScale, when shouldSizeToIntrinsics holds; the intrinsic-size queries reuse
 * it. draw recomputes the scaled size against the actual drawing area, shifts the canvas by the
 * alignment offset, and paints the painter and then the wrapped content.
 */
package unnamed;

public final class PainterModifier extends ModifierNode implements LayoutModifierNode, DrawModifierNode {

    public Painter painter;

    public boolean sizeToIntrinsics;

    public Alignment alignment;

    public ContentScale contentScale;

    public float alpha;

    public ColorFilter colorFilter;

    /**
     * Whether the packed size has a finite height and is not the packed (NaN, NaN) size.
     */
    public static boolean isHeightFinite(long size) {
        return !SizeValues.areEqual(size, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L))) & 0x7fffffff) < 2139095040;
    }

    /**
     * Whether the packed size has a finite width and is not the packed (NaN, NaN) size.
     */
    public static boolean isWidthFinite(long size) {
        return !SizeValues.areEqual(size, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & 0x7fffffff) < 2139095040;
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    /**
     * Returns whether the layout should use the intrinsic size of the [painter].
     */
    public final boolean shouldSizeToIntrinsics() {
        // The intrinsic size is compared with the same packed (NaN, NaN) value that the finiteness
        // checks reject, so a painter reporting that value never drives sizing.
        return sizeToIntrinsics && painter.getIntrinsicSize() != 9205357640488583168L;
    }

    public final long scaledConstraints(long j) {
        boolean z = Constraints.hasBoundedWidth(j) && Constraints.hasBoundedHeight(j);
        boolean z2 = Constraints.hasFixedWidth(j) && Constraints.hasFixedHeight(j);
        // Without intrinsic sizing and with both dimensions bounded, or with both dimensions
        // fixed, the painter's size is ignored. The result then comes from j's maximum width and
        // height alone.
        if ((!shouldSizeToIntrinsics() && z) || z2) {
            return Constraints.copy(j, Constraints.getMaxWidth(j), 0, Constraints.getMaxHeight(j), 0, 10);
        }
        long l = painter.getIntrinsicSize();
        // A non-finite intrinsic dimension falls back to the constraint's minimum, and
        // constrainWidth and constrainHeight then fit both values into j. For example, a painter
        // 200 wide with infinite height under a minimum height of 40 starts from 200 by 40 before
        // fitting.
        int intrinsicWidth = !isWidthFinite(l) ? Constraints.getMinWidth(j) : Math.round(Float.intBitsToFloat((int) (l >> 32)));
        int intrinsicHeight = !isHeightFinite(l) ? Constraints.getMinHeight(j) : Math.round(Float.intBitsToFloat((int) (l & 4294967295L)));
        int g = ConstraintsKt.constrainWidth(intrinsicWidth, j);
        int f = ConstraintsKt.constrainHeight(intrinsicHeight, j);
        long floatToRawIntBits = Float.floatToRawIntBits(g);
        long floatToRawIntBits2 = Float.floatToRawIntBits(f);
        long j2 = (floatToRawIntBits << 32) | (floatToRawIntBits2 & 4294967295L);
        if (shouldSizeToIntrinsics()) {
            float intBitsToFloat = !isWidthFinite(painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (j2 >> 32)) : Float.intBitsToFloat((int) (painter.getIntrinsicSize() >> 32));
            float intBitsToFloat2 = !isHeightFinite(painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (j2 & 4294967295L)) : Float.intBitsToFloat((int) (painter.getIntrinsicSize() & 4294967295L));
            long j3 = ((long) Float.floatToRawIntBits(intBitsToFloat) << 32) | (Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L);
            // A zero width or height in the fitted size skips computeScaleFactor and sets the
            // result to 0, whose raw bits read back as a 0 by 0 size.
            if (Float.intBitsToFloat((int) (j2 >> 32)) == 0.0f || Float.intBitsToFloat((int) (j2 & 4294967295L)) == 0.0f) {
                j2 = 0;
            } else {
                j2 = ScaleFactors.times(j3, contentScale.computeScaleFactor(j3, j2));
            }
        }
        // Float sizes are rounded (99.6 becomes 100) and fitted into j once more, since scaling
        // can leave them outside the constraint range.
        return Constraints.copy(j, ConstraintsKt.constrainWidth(Math.round(Float.intBitsToFloat((int) (j2 >> 32))), j), 0, ConstraintsKt.constrainHeight(Math.round(Float.intBitsToFloat((int) (j2 & 4294967295L))), j), 0, 10);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        if (shouldSizeToIntrinsics()) {
            // The child's intrinsic height is still asked with the original i; the scaled
            // constraints only supply a lower bound through their minimum height.
            long constraints = scaledConstraints(ConstraintsKt.constraints(0, i, 0, 0, 13));
            int layoutHeight = measurable.maxIntrinsicHeight(i);
            return java.lang.Math.max(Constraints.getMinHeight(constraints), layoutHeight);
        }
        return measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        if (shouldSizeToIntrinsics()) {
            // Same scheme as the height queries: the result is at least the scaled constraints'
            // minimum width, otherwise the child's own intrinsic width.
            long constraints = scaledConstraints(ConstraintsKt.constraints(0, 0, 0, i, 7));
            int layoutWidth = measurable.maxIntrinsicWidth(i);
            return java.lang.Math.max(Constraints.getMinWidth(constraints), layoutWidth);
        }
        return measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        if (shouldSizeToIntrinsics()) {
            long constraints = scaledConstraints(ConstraintsKt.constraints(0, i, 0, 0, 13));
            int layoutHeight = measurable.minIntrinsicHeight(i);
            return java.lang.Math.max(Constraints.getMinHeight(constraints), layoutHeight);
        }
        return measurable.minIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        if (shouldSizeToIntrinsics()) {
            long constraints = scaledConstraints(ConstraintsKt.constraints(0, 0, 0, i, 7));
            int layoutWidth = measurable.minIntrinsicWidth(i);
            return java.lang.Math.max(Constraints.getMinWidth(constraints), layoutWidth);
        }
        return measurable.minIntrinsicWidth(i);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long j) {
        // The child is measured under the scaled constraints, and the layout takes exactly the
        // placeable's width and height.
        Placeable placeable = measurable.measure(scaledConstraints(j));
        return MeasureScope.layout(scope, placeable.width, placeable.height, new PlacementBlock(placeable, (byte) 5));
    }

    @Override
    public final String toString() {
        // contentScale is not part of the text.
        Painter painter = this.painter;
        boolean z = sizeToIntrinsics;
        Alignment alignment = this.alignment;
        float f = alpha;
        ColorFilter colorFilter = this.colorFilter;
        StringBuilder sb = new StringBuilder("PainterModifier(painter=");
        sb.append(painter);
        sb.append(", sizeToIntrinsics=");
        sb.append(z);
        sb.append(", alignment=");
        sb.append(alignment);
        sb.append(", alpha=");
        sb.append(f);
        sb.append(", colorFilter=");
        sb.append(colorFilter);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void draw(ContentDrawScope scope) {
        CanvasDrawScope drawScope = scope.canvasDrawScope;
        long l = painter.getIntrinsicSize();
        // Each non-finite intrinsic dimension is replaced by the drawing area's, so a painter with
        // an unspecified width fills the full width before scaling.
        float intBitsToFloat = !isWidthFinite(l) ? Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) : Float.intBitsToFloat((int) (l >> 32));
        float intBitsToFloat2 = !isHeightFinite(l) ? Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) : Float.intBitsToFloat((int) (l & 4294967295L));
        long floatToRawIntBits = Float.floatToRawIntBits(intBitsToFloat);
        long floatToRawIntBits2 = Float.floatToRawIntBits(intBitsToFloat2);
        long j = (floatToRawIntBits << 32) | (floatToRawIntBits2 & 4294967295L);
        long j2 = (Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) == 0.0f || Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) == 0.0f) ? 0L : ScaleFactors.times(j, contentScale.computeScaleFactor(j, drawScope.getSize()));
        long scaledIntSize = ((long) Math.round(Float.intBitsToFloat((int) (j2 >> 32))) << 32) | (Math.round(Float.intBitsToFloat((int) (j2 & 4294967295L))) & 4294967295L);
        // Both the scaled size and the area are rounded to integers and packed the same way, which
        // is the form alignment.align takes to compute the offset for the current layout
        // direction.
        long intSize = ((long) Math.round(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32) | (Math.round(Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L))) & 4294967295L);
        long e = alignment.align(scaledIntSize, intSize, scope.getLayoutDirection());
        float f = (int) (e >> 32);
        float f2 = (int) (e & 4294967295L);
        ((CanvasTransform) drawScope.drawContext.transform).translate(f, f2);
        // The canvas stays translated by the offset only while the painter draws. The finally
        // block undoes the translation, so drawContent and any later drawing are not shifted, even
        // if painter.draw throws.
        try {
            painter.draw(scope, j2, alpha, colorFilter);
        } finally {
            ((CanvasTransform) drawScope.drawContext.transform).translate(-f, -f2);
        }
        // The wrapped content is drawn after the painter, on top of it.
        scope.drawContent();
    }
}
