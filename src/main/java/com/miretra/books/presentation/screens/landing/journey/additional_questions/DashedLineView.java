/*
 * Draws a dashed vertical line centred in the view that can be revealed piece by piece.
 * onSizeChanged rebuilds the full base path and sets the dash effect. setPhase cuts the leading
 * fraction of that path into drawnPath, and onDraw strokes only drawnPath. Nothing shows until
 * setPhase runs after a size change, because drawnPath starts empty.
 */
package com.miretra.books.presentation.screens.landing.journey.additional_questions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import com.miretra.books.R;

import unnamed.Dimensions;
import unnamed.ThemeColors;

public final class DashedLineView extends View {

    public static final int DEFAULT_FLAGS;
    public final Paint paint;
    public final PathMeasure pathMeasure = new PathMeasure();
    public Path segmentPath;
    public Path drawnPath;
    public Path basePath;

    public int strokeColor;
    public float strokeWidth;
    /**
     * Dash width and gap are read only in onSizeChanged, so changing them takes effect at the next
     * size change.
     */
    public float dashWidth;
    public float dashGap;

    public DashedLineView(Context context,
                           AttributeSet attrs) {
        super(context, attrs);
        segmentPath = new Path();
        drawnPath = new Path();
        basePath = new Path();
        // The stroke colour comes from the current theme, so it follows the theme in use.
        strokeColor = ThemeColors.resolveColor(this, R.attr.colorOnSurfaceDisabled);
        strokeWidth = Dimensions.dpToPx(2.0F);
        dashWidth = Dimensions.dpToPx(8.0F);
        dashGap = Dimensions.dpToPx(4.0F);
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        paint = strokePaint;
    }

    public final float getDashGap() {
        return dashGap;
    }

    /**
     * Does not rebuild the path effect. The new gap shows only after the next onSizeChanged.
     */
    public final void setDashGap(float v) {
        dashGap = v;
    }

    public final float getDashWidth() {
        return dashWidth;
    }

    public final void setDashWidth(float v) {
        dashWidth = v;
    }

    public final int getStrokeColor() {
        return strokeColor;
    }

    /**
     * Colour and width go straight to the paint, but without invalidate they show at the next
     * redraw.
     */
    public final void setStrokeColor(int v) {
        strokeColor = v;
        paint.setColor(v);
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final void setStrokeWidth(float v) {
        strokeWidth = v;
        paint.setStrokeWidth(v);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(drawnPath, paint);
    }

    // Vertical line through the horizontal centre of the view
    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        basePath.reset();
        // For a view 100 px wide and 300 px tall, the line runs from (50, 0) to (50, 300).
        basePath.moveTo((float) getMeasuredWidth() / 2.0F, 0.0F);
        basePath.lineTo((float) getMeasuredWidth() / 2.0F, (float) getMeasuredHeight());
        // Intervals alternate on and off lengths, and phase 0 starts the line with a full dash.
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0.0F));
    }

    // Draws the part of the line up to the given fraction of its length
    @Keep
    public final void setPhase(float phase) {
        // The path is measured again on every call, so a resize is picked up. It is measured open,
        // so the length is just the line's height.
        pathMeasure.setPath(basePath, false);
        PathMeasure measure = pathMeasure;
        // On a 300 px line, a phase of 0.5 gives a stop of 150, so the top half is drawn.
        float stop = (float) measure.getLength() * phase;
        // Both paths are cleared first so segments from earlier calls do not pile up.
        segmentPath.reset();
        drawnPath.reset();
        // startWithMoveTo is true, so the segment begins at the top of the line and is not joined
        // to anything earlier.
        measure.getSegment(0.0F, stop, segmentPath, true);
        drawnPath.addPath(segmentPath);
        invalidate();
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
