/*
 * Draws overscroll edge effects over a node's content, one for each active side. draw reads the
 * packed size, hands it to the OverscrollController and draws the content. For each active edge of
 * the EdgeEffectSet it then rotates and shifts the canvas through drawEdgeEffect, so one
 * EdgeEffect can serve any side. If any effect reports that it still needs drawing, the
 * controller's release() is called.
 */
package unnamed;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

public final class OverscrollEffectNode extends DrawNode
        implements DrawModifier {

    public final OverscrollController state;
    public final EdgeEffectSet edgeEffects;
    public final EdgeSize edgeSize;

    public OverscrollEffectNode(ModifierContext owner, OverscrollController state, EdgeEffectSet edgeEffects, EdgeSize edgeSize) {
        this.state = state;
        this.edgeEffects = edgeEffects;
        this.edgeSize = edgeSize;

        attach(owner);
    }

    // The offset packs x in the high 32 bits and y in the low 32 bits as raw float bits.
    public static boolean drawEdgeEffect(
            float rotation,
            long offset,
            EdgeEffect edgeEffect,
            Canvas canvas) {
        // Saving first and restoring to that count undoes both the rotation and the translation,
        // so the next edge starts from an untouched canvas; the result is EdgeEffect.draw's flag
        // that more frames are needed.
        int saved = canvas.save();
        canvas.rotate(rotation);
        canvas.translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)));
        boolean needsInvalidation = edgeEffect.draw(canvas);
        canvas.restoreToCount(saved);
        return needsInvalidation;
    }

    @Override
    public void draw(DrawScope owner) {
        DrawContext drawContext = owner.drawContext;
        long size = drawContext.size();
        state.updateSize(size);
        // An empty size gets only the content and no effects, though the size has already been
        // passed to updateSize.
        if (SizeUtils.isEmpty(drawContext.size())) {
            owner.drawContent();
            return;
        }
        // Content is drawn before the effects so that they paint on top of it.
        owner.drawContent();
        state.progress.getValue();
        Canvas canvas = CanvasFactory.create(drawContext.canvas.getCanvas());
        boolean invalidate = false;
        EdgeEffectSet edges = edgeEffects;
        if (EdgeEffectSet.isActive(edges.hasLeft)) {
            EdgeEffect edge = edges.leftEffect();
            float height = -Float.intBitsToFloat((int) (drawContext.size() & 0xFFFFFFFFL));
            float padding = owner.toPx(edgeSize.start(owner.getLayoutDirection()));
            // x is the negated height and y the start padding. The low word is masked with
            // 0xFFFFFFFFL so that a negative float's sign-extended bits cannot overwrite x. With
            // height 800 and padding 0, the 270 degree rotation is followed by a shift of (-800,
            // 0). Because |= never short-circuits, every active edge is drawn even after one has
            // already asked for invalidation.
            invalidate |= drawEdgeEffect(270f, Float.floatToRawIntBits(padding) & 0xFFFFFFFFL | ((long) Float.floatToRawIntBits(height)) << 32, edge, canvas);
        }
        if (EdgeEffectSet.isActive(edges.hasTop)) {
            EdgeEffect edge = edges.topEffect();
            float padding = owner.toPx(edgeSize.top);
            invalidate |= drawEdgeEffect(0f, Float.floatToRawIntBits(padding) & 0xFFFFFFFFL | ((long) Float.floatToRawIntBits(0f)) << 32, edge, canvas);
        }
        if (EdgeEffectSet.isActive(edges.hasRight)) {
            EdgeEffect edge = edges.rightEffect();
            // The width is rounded to whole pixels and negated, so width 300.4 with end padding 0
            // gives a y shift of -300 under the 90 degree rotation.
            float edgeDiff = -(float) MathUtils.roundToInt(Float.intBitsToFloat((int) (drawContext.size() >> 32)));
            float padEnd = owner.toPx(edgeSize.end(owner.getLayoutDirection()));
            invalidate |= drawEdgeEffect(90f, Float.floatToRawIntBits(padEnd + edgeDiff) & 0xFFFFFFFFL | ((long) Float.floatToRawIntBits(0f)) << 32, edge, canvas);
        }
        if (EdgeEffectSet.isActive(edges.hasBottom)) {
            EdgeEffect edge = edges.bottomEffect();
            float padding = owner.toPx(edgeSize.bottom);
            float x = -Float.intBitsToFloat((int) (drawContext.size() >> 32));
            float y = -Float.intBitsToFloat((int) (drawContext.size() & 0xFFFFFFFFL));
            // Under the 180 degree turn the canvas moves by the negated width and height, with the
            // bottom padding added to y.
            invalidate |= drawEdgeEffect(180f, ((long) Float.floatToRawIntBits(x)) << 32 | Float.floatToRawIntBits(y + padding) & 0xFFFFFFFFL, edge, canvas);
        }
        if (invalidate) {
            state.release();
        }
    }
}
