/*
 * Fades the children's drawing to transparent toward the chosen edges. Children are drawn into an
 * offscreen layer, and then each enabled edge's strip is painted with a linear gradient in DST_IN
 * mode, which keeps the child pixels only as strongly as the gradient's alpha. Each edge keeps its
 * own strip and shader. dirtyMask marks which ones must be rebuilt: the constructor, onSizeChanged
 * and setPadding set its bits, and dispatchDraw clears each bit as it rebuilds that edge.
 */
package project.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.DensityUtils;
import unnamed.FadeColors;
import unnamed.WidgetStyleables;

/**
 * Implementation of a linear fading edge layout.
 */
public final class FadingEdgeLayout extends FrameLayout {

    /**
     * One Paint per edge, so each can hold its own gradient shader.
     */
    public final Paint topPaint;
    public final Paint bottomPaint;
    public final Paint leftPaint;
    public final Paint rightPaint;
    public final Rect topRect;
    public final Rect bottomRect;
    public final Rect leftRect;
    public final Rect rightRect;
    /**
     * Read once from the flags attribute and fixed for the life of the view.
     */
    public final boolean fadeTop;
    public final boolean fadeBottom;
    public final boolean fadeLeft;
    public final boolean fadeRight;

    public int topFadeLength;
    public int bottomFadeLength;
    public int leftFadeLength;
    public int rightFadeLength;
    /**
     * One bit per edge (top 1, bottom 2, left 4, right 8); a set bit means that edge's strip and
     * gradient are rebuilt on the next draw.
     */
    public int dirtyMask;

    /**
     * With null positions the colours are spaced evenly from the start point to the end point, and
     * CLAMP repeats the end colours beyond them.
     */
    public static LinearGradient createGradient(int left, int top, int right, int bottom,
                                                int[] colors) {
        return new LinearGradient(
                left, top, right, bottom, colors, /* positions= */ null, Shader.TileMode.CLAMP);
    }

    public FadingEdgeLayout(final Context context) {
        this(context, null);
    }

    public FadingEdgeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Each edge starts at 80 dp in pixels and keeps it unless its attribute is set.
        final int defaultFadeLength = DensityUtils.dpToPx(80);
        topFadeLength = defaultFadeLength;
        bottomFadeLength = defaultFadeLength;
        leftFadeLength = defaultFadeLength;
        rightFadeLength = defaultFadeLength;

        // DST_IN gives destination times source alpha, so fully transparent gradient pixels erase
        // what the children drew and opaque ones leave it untouched; the four paints share one
        // mode object.
        final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        topPaint.setXfermode(xfermode);

        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        bottomPaint.setXfermode(xfermode);

        leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        leftPaint.setXfermode(xfermode);

        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        rightPaint.setXfermode(xfermode);

        topRect = new Rect();
        bottomRect = new Rect();
        leftRect = new Rect();
        rightRect = new Rect();


        final TypedArray a = context.obtainStyledAttributes(attrs, WidgetStyleables.fadingEdgeLayout, 0, 0);
        // The bits follow the FADE_FLAGS constants: 1 top, 2 bottom, 4 left, 8 right.
        final int fadeFlags = a.getInt(0, 0);
        fadeTop = (fadeFlags & FADE_FLAGS_TOP) == FADE_FLAGS_TOP;
        fadeBottom = (fadeFlags & FADE_FLAGS_BOTTOM) == FADE_FLAGS_BOTTOM;
        fadeLeft = (fadeFlags & FADE_FLAGS_LEFT) == FADE_FLAGS_LEFT;
        fadeRight = (fadeFlags & FADE_FLAGS_RIGHT) == FADE_FLAGS_RIGHT;
        topFadeLength =
                a.getDimensionPixelSize(
                        4, topFadeLength);
        bottomFadeLength =
                a.getDimensionPixelSize(
                        1, bottomFadeLength);
        leftFadeLength =
                a.getDimensionPixelSize(
                        2, leftFadeLength);
        rightFadeLength =
                a.getDimensionPixelSize(
                        3, rightFadeLength);
        // Only edges that are enabled and have a positive length start out marked for building.
        if (fadeTop && topFadeLength > 0) {
            dirtyMask |= TOP_DIRTY_MASK;
        }
        if (fadeLeft && leftFadeLength > 0) {
            dirtyMask |= LEFT_DIRTY_MASK;
        }
        if (fadeBottom && bottomFadeLength > 0) {
            dirtyMask |= BOTTOM_DIRTY_MASK;
        }
        if (fadeRight && rightFadeLength > 0) {
            dirtyMask |= RIGHT_DIRTY_MASK;
        }

        a.recycle();
    }


    @Override
    public final void dispatchDraw(Canvas canvas) {
        final boolean fadeTop = this.fadeTop;
        final boolean fadeBottom = this.fadeBottom;
        final boolean fadeLeft = this.fadeLeft;
        final boolean fadeRight = this.fadeRight;
        final int width = getWidth();
        final int height = getHeight();
        final boolean fading = fadeTop || fadeBottom || fadeLeft || fadeRight;
        // With nothing to fade, or nothing visible, the children are drawn straight away without
        // the costlier offscreen layer.
        if ((getVisibility() == GONE) || (width == 0) || (height == 0) || !fading) {
            super.dispatchDraw(canvas);
            return;
        }

        final Paint paintTop = topPaint;
        final Paint paintBottom = bottomPaint;
        final Paint paintLeft = leftPaint;
        final Paint paintRight = rightPaint;
        final Rect rectTop = topRect;
        final Rect rectBottom = bottomRect;
        final Rect rectLeft = leftRect;
        final Rect rectRight = rightRect;
        final int fadeTopLength = topFadeLength;
        final int fadeBottomLength = bottomFadeLength;
        final int fadeLeftLength = leftFadeLength;
        final int fadeRightLength = rightFadeLength;

        int dirty = dirtyMask;
        if ((dirty & TOP_DIRTY_MASK) == TOP_DIRTY_MASK) {
            // Clearing the bit first means later draws reuse this strip and shader until the size
            // or padding changes.
            dirtyMask = dirty & ~TOP_DIRTY_MASK;
            // The fade is capped at the padded content height: with height 300, padding 20 top and
            // bottom and length 400, the fade is 260 px.
            final int length = Math.min(fadeTopLength, getHeight() - getPaddingTop() - getPaddingBottom());
            final int l = getPaddingLeft();
            final int t = getPaddingTop();
            final int r = getWidth() - getPaddingRight();
            final int b = t + length;
            rectTop.set(l, t, r, b);
            // Start and end share one x, so the gradient runs straight down from t to b.
            paintTop.setShader(createGradient(l, t, l, b, FadeColors.startEdge));
        }
        dirty = dirtyMask;
        if ((dirty & LEFT_DIRTY_MASK) == LEFT_DIRTY_MASK) {
            dirtyMask = dirty & ~LEFT_DIRTY_MASK;
            final int length = Math.min(fadeLeftLength, getWidth() - getPaddingLeft() - getPaddingRight());
            final int l = getPaddingLeft();
            final int t = getPaddingTop();
            final int r = l + length;
            final int b = getHeight() - getPaddingBottom();
            rectLeft.set(l, t, r, b);
            paintLeft.setShader(createGradient(l, t, r, t, FadeColors.startEdge));
        }

        dirty = dirtyMask;

        if ((dirty & BOTTOM_DIRTY_MASK) == BOTTOM_DIRTY_MASK) {
            dirtyMask = dirty & ~BOTTOM_DIRTY_MASK;
            final int available = getHeight() - getPaddingTop() - getPaddingBottom();
            final int length = Math.min(fadeBottomLength, available);
            final int l = getPaddingLeft();
            // Anchors the strip to the bottom of the content: with height 300, padding 20 and 20
            // and length 80, available is 260, t = 260 + 20 - 80 = 200 and b = 280, which is
            // height minus bottom padding.
            final int t = available + getPaddingTop() - length;
            final int r = getWidth() - getPaddingRight();
            final int b = t + length;
            rectBottom.set(l, t, r, b);
            paintBottom.setShader(createGradient(l, t, l, b, FadeColors.endEdge));
        }

        dirty = dirtyMask;

        if ((dirty & RIGHT_DIRTY_MASK) == RIGHT_DIRTY_MASK) {
            dirtyMask = dirty & ~RIGHT_DIRTY_MASK;
            final int available = getWidth() - getPaddingLeft() - getPaddingRight();
            final int length = Math.min(fadeRightLength, available);
            // Same anchoring as the bottom edge, measured from the left padding along the width.
            final int l = available + getPaddingLeft() - length;
            final int t = getPaddingTop();
            final int r = l + length;
            final int b = getHeight() - getPaddingBottom();
            rectRight.set(l, t, r, b);
            paintRight.setShader(createGradient(l, t, r, t, FadeColors.endEdge));
        }


        // The layer keeps DST_IN from erasing whatever was already drawn beneath this view;
        // restoreToCount then composites the faded layer back.
        final int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // An edge is drawn only if it is enabled and its length is positive, whether or not its
        // strip was rebuilt on this pass.
        if (fadeTop && fadeTopLength > 0) {
            canvas.drawRect(rectTop, paintTop);
        }
        if (fadeBottom && fadeBottomLength > 0) {
            canvas.drawRect(rectBottom, paintBottom);
        }
        if (fadeLeft && fadeLeftLength > 0) {
            canvas.drawRect(rectLeft, paintLeft);
        }

        if (fadeRight && fadeRightLength > 0) {
            canvas.drawRect(rectRight, paintRight);
        }
        canvas.restoreToCount(sc);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Left and right strips are clamped against the width, top and bottom against the height,
        // so a change on one axis marks that axis's pair.
        if (w != oldw) {
            dirtyMask |= LEFT_DIRTY_MASK | RIGHT_DIRTY_MASK;
        }
        if (h != oldh) {
            dirtyMask |= TOP_DIRTY_MASK | BOTTOM_DIRTY_MASK;
        }
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        if (getPaddingLeft() != left) {
            dirtyMask |= LEFT_DIRTY_MASK;
        }
        if (getPaddingTop() != top) {
            dirtyMask |= TOP_DIRTY_MASK;
        }
        if (getPaddingRight() != right) {
            dirtyMask |= RIGHT_DIRTY_MASK;
        }
        if (getPaddingBottom() != bottom) {
            dirtyMask |= BOTTOM_DIRTY_MASK;
        }
        super.setPadding(left, top, right, bottom);
    }

    /**
     * Each edge uses the same bit in the fade flags and in dirtyMask.
     */
    private static final int FADE_FLAGS_TOP = 0x01 << 0;
    private static final int FADE_FLAGS_BOTTOM = 0x01 << 1;
    private static final int FADE_FLAGS_LEFT = 0x01 << 2;
    private static final int FADE_FLAGS_RIGHT = 0x01 << 3;
    private static final int LEFT_DIRTY_MASK = 0x01 << 2;
    private static final int BOTTOM_DIRTY_MASK = 0x01 << 1;
    private static final int RIGHT_DIRTY_MASK = 0x01 << 3;
    private static final int TOP_DIRTY_MASK = 0x01;
}
