/*
 * Wraps a View2 as a Painter. Its intrinsic size is the view's pixel width and height, and onDraw
 * scales the canvas so the view's size fills the drawn area before calling the view's draw.
 */
package unnamed;

public final class ViewPainter extends Painter {
    public final View2 view;

    public ViewPainter(View2 view) {
        this.view = view;
    }

    /**
     * A view dimension that is not positive is packed as NaN rather than 0.
     */
    @Override // unnamed.Painter
    public final long getIntrinsicSize() {
        // width in the high 32 bits, height in the low 32 bits
        return (((long) Float.floatToRawIntBits(this.view.getWidth() > 0 ? (float) this.view.getWidth() : Float.NaN)) << 32)
                | (Float.floatToRawIntBits(this.view.getHeight() > 0 ? (float) this.view.getHeight() : Float.NaN) & 0xffffffffL);
    }

    @Override // unnamed.Painter
    public final void onDraw(DrawScope drawScope) {
        float f;
        float f2 = 1.0f;
        if (this.view.getWidth() > 0) {
            // The scale is draw width over view width; for example, a view 100 wide drawn in a
            // 250-wide area gives 2.5, and a view with no width keeps a scale of 1.
            f = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / ((float) this.view.getWidth());
        } else {
            f = 1.0f;
        }
        if (this.view.getHeight() > 0) {
            f2 = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / ((float) this.view.getHeight());
        }
        CanvasContext canvasContext = drawScope.getCanvasContext();
        // The save count taken here is restored in the finally, so the scale never outlasts this
        // draw, even if the view's draw throws.
        long baseContext = canvasContext.save();
        canvasContext.getState().begin();
        try {
            ((CanvasTransform) canvasContext.transform).scale(f, f2, 0L);
            this.view.draw(Geometry.of(drawScope.getCanvasContext().getState()));
        } finally {
            CanvasUtils.restoreToCount(canvasContext, baseContext);
        }
    }
}
