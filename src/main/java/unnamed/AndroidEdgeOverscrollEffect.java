/*
 * Draws stretch-style edge effects around composed content. On hardware-accelerated canvases, the
 * content and the active effects are recorded into one lazily created RenderNode, which is then
 * drawn onto the real canvas. On software canvases, every effect is finished and the content is
 * drawn plain. Each of the four edges has a main effect and a negation effect, both held in the
 * shared EdgeEffectSet. A stretched main effect hands its pull distance to its negation. The
 * stretch state supplies the size update, a redraw signal, the packed displacement and the
 * invalidation hook.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.widget.EdgeEffect;

public final class AndroidEdgeOverscrollEffect extends DelegatingNodeBase implements DrawingNode {
    public final OverscrollStretchState stretchState;
    public final EdgeEffectSet edgeEffects;
    /**
     * Null until the first frame that needs effects; after that the same node is reused and
     * recorded again on each such frame.
     */
    public RenderNode renderNode;

    public AndroidEdgeOverscrollEffect(PointerInputNode delegateNode, OverscrollStretchState state, EdgeEffectSet effects) {
        stretchState = state;
        edgeEffects = effects;
        delegateTo(delegateNode);
    }

    /**
     * Rotates the canvas about its origin and draws one effect, returning the effect's own draw
     * result, which is true while its animation is unfinished. A zero angle skips save and rotate.
     * Otherwise the canvas is restored to its saved count, so the rotation does not reach later
     * draws.
     */
    public static boolean drawRotatedEdgeEffect(float rotationDegrees, EdgeEffect edgeEffect, Canvas canvas) {
        if (rotationDegrees == 0.0f) {
            return edgeEffect.draw(canvas);
        }
        int restoreCount = canvas.save();
        canvas.rotate(rotationDegrees);
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(restoreCount);
        return draw;
    }

    public final RenderNode getOrCreateRenderNode() {
        var ref = this.renderNode;
        if (ref == null) {
            ref = new RenderNode("AndroidEdgeEffectOverscrollEffect");
            this.renderNode = ref;
        }
        return ref;
    }

    @Override
    public final void draw(ViewCallback contentDrawScope) {
        CanvasDrawScopeImpl contentDrawScope2 = contentDrawScope.drawScope;
        // The stretch state's size is updated before any effect below is measured or drawn.
        stretchState.updateSize(contentDrawScope2.getSize());
        Canvas canvas = Geometry.nativeCanvas(contentDrawScope2.drawContext.getCanvas());
        // The value is read and discarded; only the read itself matters here.
        stretchState.redrawSignal.getValue();
        // An empty draw size has nothing to stretch, so the content is drawn as is.
        if (PlaybackPosition.isEmpty(contentDrawScope2.getSize())) {
            contentDrawScope.drawContent();
            return;
        }
        // The RenderNode path below runs only on hardware-accelerated canvases. On a software
        // canvas, every existing effect is finished so none stays running, and the content is
        // drawn directly. Null slots are skipped, so no effect is created here.
        if (!canvas.isHardwareAccelerated()) {
            EdgeEffectSet edgeEffectWrapper = edgeEffects;
            EdgeEffect topEffect = edgeEffectWrapper.top;
            if (topEffect != null) {
                topEffect.finish();
            }
            EdgeEffect bottomEffect = edgeEffectWrapper.bottom;
            if (bottomEffect != null) {
                bottomEffect.finish();
            }
            EdgeEffect leftEffect = edgeEffectWrapper.left;
            if (leftEffect != null) {
                leftEffect.finish();
            }
            EdgeEffect rightEffect = edgeEffectWrapper.right;
            if (rightEffect != null) {
                rightEffect.finish();
            }
            EdgeEffect topNegationEffect = edgeEffectWrapper.topNegation;
            if (topNegationEffect != null) {
                topNegationEffect.finish();
            }
            EdgeEffect bottomNegationEffect = edgeEffectWrapper.bottomNegation;
            if (bottomNegationEffect != null) {
                bottomNegationEffect.finish();
            }
            EdgeEffect leftNegationEffect = edgeEffectWrapper.leftNegation;
            if (leftNegationEffect != null) {
                leftNegationEffect.finish();
            }
            EdgeEffect rightNegationEffect = edgeEffectWrapper.rightNegation;
            if (rightNegationEffect != null) {
                rightNegationEffect.finish();
            }
            contentDrawScope.drawContent();
            return;
        }
        // Margin of 30 dp in pixels. For example, at density 3 it is 90 px, and the rounded value
        // doubled adds 180 px to the node.
        float layoutSize = contentDrawScope.toPx(30.0f);
        EdgeEffectSet edgeEffectWrapper2 = edgeEffects;
        // An axis counts as active when either of its main effects still needs drawing or either
        // of its negation effects is stretched.
        boolean isTopOrBottomAnimating = EdgeEffectSet.needsDraw(edgeEffectWrapper2.top) ||
                EdgeEffectSet.isStretched(edgeEffectWrapper2.topNegation) ||
                EdgeEffectSet.needsDraw(edgeEffectWrapper2.bottom) ||
                EdgeEffectSet.isStretched(edgeEffectWrapper2.bottomNegation);
        boolean horizontalEdgeAnimation = EdgeEffectSet.needsDraw(edgeEffectWrapper2.left) ||
                EdgeEffectSet.isStretched(edgeEffectWrapper2.leftNegation) ||
                EdgeEffectSet.needsDraw(edgeEffectWrapper2.right) ||
                EdgeEffectSet.isStretched(edgeEffectWrapper2.rightNegation);

        // With both axes active the node matches the canvas. With only the vertical axis active it
        // is widened by twice the margin, e.g. 1080 + 180 = 1260 px. With only the horizontal axis
        // active it is made taller by the same amount.
        if (isTopOrBottomAnimating && horizontalEdgeAnimation) {
            getOrCreateRenderNode().setPosition(0, 0, canvas.getWidth(), canvas.getHeight());
        } else if (isTopOrBottomAnimating) {
            RenderNode node = getOrCreateRenderNode();
            int width = canvas.getWidth();
            int extraWidth = FloatMath.roundToInt(layoutSize) * 2;
            int height = canvas.getHeight();
            node.setPosition(0, 0, width + extraWidth, height);
        } else {
            // Neither axis is active, so no node is touched and the content is drawn straight to
            // the canvas.
            if (!horizontalEdgeAnimation) {
                contentDrawScope.drawContent();
                return;
            }

            RenderNode node = getOrCreateRenderNode();
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            int extraHeight = FloatMath.roundToInt(layoutSize) * 2;
            node.setPosition(0, 0, width, height + extraHeight);
        }

        // Everything up to endRecording goes into the node. For each edge, in the order left, top,
        // right, bottom, the negation is drawn and finished first, then the main effect is drawn
        // over it.
        RecordingCanvas recordingCanvas = getOrCreateRenderNode().beginRecording();
        // Each negation is drawn with the angle used for the main effect of the opposite edge (90
        // for left, 180 for top, 270 for right, 0 for bottom). Its draw result does not feed the
        // invalidation flag.
        if (EdgeEffectSet.isStretched(edgeEffectWrapper2.leftNegation)) {
            EdgeEffect leftNegation = edgeEffectWrapper2.leftNegation;
            // An empty slot gets a newly created effect, which is stored back into the set so
            // later frames reuse it.
            if (leftNegation == null) {
                leftNegation = edgeEffectWrapper2.createEdgeEffect(Orientation.Horizontal);
                edgeEffectWrapper2.leftNegation = leftNegation;
            }
            drawRotatedEdgeEffect(90.0f, leftNegation, recordingCanvas);
            leftNegation.finish();
        }

        boolean needsInvalidate;
        if (EdgeEffectSet.needsDraw(edgeEffectWrapper2.left)) {
            EdgeEffect left = edgeEffectWrapper2.getOrCreateLeft();
            // The first main effect sets the flag; the later ones OR their results into it.
            needsInvalidate = drawRotatedEdgeEffect(270.0f, left, recordingCanvas);
            if (EdgeEffectSet.isStretched(edgeEffectWrapper2.left)) {
                // The displacement packs two floats into one long, and here the low 32 bits are
                // turned back into a float. The left negation gets the left pull with 1 minus that
                // value, while the right negation below gets the value itself.
                float progress = Float.intBitsToFloat((int) (stretchState.displacement() & 0xffffffffL));
                EdgeEffect leftNegation = edgeEffectWrapper2.leftNegation;
                if (leftNegation == null) {
                    leftNegation = edgeEffectWrapper2.createEdgeEffect(Orientation.Horizontal);
                    edgeEffectWrapper2.leftNegation = leftNegation;
                }
                BannerImage.applyPullDistance(leftNegation, BannerImage.getPullDistance(left), 1.0f - progress);
            }
        } else {
            needsInvalidate = false;
        }

        if (EdgeEffectSet.isStretched(edgeEffectWrapper2.topNegation)) {
            EdgeEffect topNegation = edgeEffectWrapper2.topNegation;
            if (topNegation == null) {
                topNegation = edgeEffectWrapper2.createEdgeEffect(Orientation.Vertical);
                edgeEffectWrapper2.topNegation = topNegation;
            }
            drawRotatedEdgeEffect(180.0f, topNegation, recordingCanvas);
            topNegation.finish();
        }

        if (EdgeEffectSet.needsDraw(edgeEffectWrapper2.top)) {
            EdgeEffect top = edgeEffectWrapper2.getOrCreateTop();
            // The draw call sits before the || so it always runs; with the operands swapped,
            // drawing would be skipped once the flag was already true.
            needsInvalidate = drawRotatedEdgeEffect(0.0f, top, recordingCanvas) || needsInvalidate;
            if (EdgeEffectSet.isStretched(edgeEffectWrapper2.top)) {
                // Vertical edges read the high 32 bits of the displacement: top uses the value as
                // is, and bottom uses 1 minus it.
                float progress = Float.intBitsToFloat((int) (stretchState.displacement() >> 32));
                EdgeEffect topNegation = edgeEffectWrapper2.topNegation;
                if (topNegation == null) {
                    topNegation = edgeEffectWrapper2.createEdgeEffect(Orientation.Vertical);
                    edgeEffectWrapper2.topNegation = topNegation;
                }
                BannerImage.applyPullDistance(topNegation, BannerImage.getPullDistance(top), progress);
            }
        }

        if (EdgeEffectSet.isStretched(edgeEffectWrapper2.rightNegation)) {
            EdgeEffect rightNegation = edgeEffectWrapper2.rightNegation;
            if (rightNegation == null) {
                rightNegation = edgeEffectWrapper2.createEdgeEffect(Orientation.Horizontal);
                edgeEffectWrapper2.rightNegation = rightNegation;
            }
            drawRotatedEdgeEffect(270.0f, rightNegation, recordingCanvas);
            rightNegation.finish();
        }

        if (EdgeEffectSet.needsDraw(edgeEffectWrapper2.right)) {
            EdgeEffect right = edgeEffectWrapper2.getOrCreateRight();
            needsInvalidate = drawRotatedEdgeEffect(90.0f, right, recordingCanvas) || needsInvalidate;
            if (EdgeEffectSet.isStretched(edgeEffectWrapper2.right)) {
                float progress = Float.intBitsToFloat((int) (stretchState.displacement() & 0xffffffffL));
                EdgeEffect rightNegation = edgeEffectWrapper2.rightNegation;
                if (rightNegation == null) {
                    rightNegation = edgeEffectWrapper2.createEdgeEffect(Orientation.Horizontal);
                    edgeEffectWrapper2.rightNegation = rightNegation;
                }
                BannerImage.applyPullDistance(rightNegation, BannerImage.getPullDistance(right), progress);
            }
        }

        if (EdgeEffectSet.isStretched(edgeEffectWrapper2.bottomNegation)) {
            EdgeEffect bottomNegation = edgeEffectWrapper2.bottomNegation;
            if (bottomNegation == null) {
                bottomNegation = edgeEffectWrapper2.createEdgeEffect(Orientation.Vertical);
                edgeEffectWrapper2.bottomNegation = bottomNegation;
            }
            drawRotatedEdgeEffect(0.0f, bottomNegation, recordingCanvas);
            bottomNegation.finish();
        }

        if (EdgeEffectSet.needsDraw(edgeEffectWrapper2.bottom)) {
            EdgeEffect bottom = edgeEffectWrapper2.getOrCreateBottom();
            needsInvalidate = drawRotatedEdgeEffect(180.0f, bottom, recordingCanvas) || needsInvalidate;
            if (EdgeEffectSet.isStretched(edgeEffectWrapper2.bottom)) {
                float progress = Float.intBitsToFloat((int) (stretchState.displacement() >> 32));
                EdgeEffect bottomNegation = edgeEffectWrapper2.bottomNegation;
                if (bottomNegation == null) {
                    bottomNegation = edgeEffectWrapper2.createEdgeEffect(Orientation.Vertical);
                    edgeEffectWrapper2.bottomNegation = bottomNegation;
                }
                BannerImage.applyPullDistance(bottomNegation, BannerImage.getPullDistance(bottom), 1.0f - progress);
            }
        }

        // If any main effect reported an unfinished animation, the stretch state is asked to
        // invalidate.
        if (needsInvalidate) {
            stretchState.invalidateOverscroll();
        }

        // The render node is enlarged along the axes without active effects, so content is shifted back by that margin.
        float tx = horizontalEdgeAnimation ? 0.0f : layoutSize;
        // Example: only the vertical axis is active with a 90 px margin, giving tx = 90 and ty =
        // 0. Content is recorded 90 px to the right and the node is later drawn 90 px to the left,
        // so the content lands at its normal place.
        float ty = isTopOrBottomAnimating ? 0.0f : layoutSize;
        LayoutDirection layoutDirection = contentDrawScope.getLayoutDirection();
        // The draw context is pointed at an adapter over the recording canvas, so drawContent
        // writes into the node. Its previous density, layout direction, canvas, size and graphics
        // layer are saved first and all put back in the finally block, even if drawing throws.
        CanvasAdapter canvas2 = new CanvasAdapter();
        canvas2.nativeCanvas = recordingCanvas;
        long size = contentDrawScope2.getSize();
        CanvasContext canvasContext = contentDrawScope2.drawContext;
        Timeline2 prevDensity = canvasContext.getDensity();
        LayoutDirection prevLayoutDirection = canvasContext.getLayoutDirection();
        DrawCanvas prevCanvas = canvasContext.getCanvas();
        long prevSize = canvasContext.getSize();
        GraphicsLayerRef prevLayer = (GraphicsLayerRef) canvasContext.graphicsLayer;
        canvasContext.setDensity(contentDrawScope);
        canvasContext.setLayoutDirection(layoutDirection);
        canvasContext.setCanvas(canvas2);
        canvasContext.setSize(size);
        canvasContext.graphicsLayer = null;
        canvas2.save();

        try {
            ((Canvas2) contentDrawScope2.drawContext.transform).translate(tx, ty);
            try {
                contentDrawScope.drawContent();
            } finally {
                ((Canvas2) contentDrawScope2.drawContext.transform).translate(-tx, -ty);
            }
        } finally {
            canvas2.restore();
            CanvasContext restoreContext = contentDrawScope2.drawContext;
            restoreContext.setDensity(prevDensity);
            restoreContext.setLayoutDirection(prevLayoutDirection);
            restoreContext.setCanvas(prevCanvas);
            restoreContext.setSize(prevSize);
            restoreContext.graphicsLayer = prevLayer;
        }

        // Recording has to end before the node is drawn. The real canvas is shifted by the
        // negative margin only for that draw, then restored.
        getOrCreateRenderNode().endRecording();
        int restoreCount = canvas.save();
        canvas.translate(-tx, -ty);
        canvas.drawRenderNode(getOrCreateRenderNode());
        canvas.restoreToCount(restoreCount);
    }
}
