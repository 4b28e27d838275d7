/*
 * Draws a ring-shaped progress indicator: a full background circle with a progress arc on top,
 * both starting at 12 o'clock. Progress from 0 to 100 is turned into a clockwise sweep in degrees.
 * onSizeChanged and setProgressWidth both recompute the shared arc bounds, and each setter calls
 * invalidate so onDraw repaints with the new angle, colours or width.
 */
package com.brarora.books.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CircularProgressView extends View {

    private float size;

    /**
     * Sweep of the progress arc in degrees; it stays 0 until setProgress is called, so only the
     * background ring shows.
     */
    private float progressAngle;

    private final Paint backgroundPaint;

    private final Paint progressPaint;

    private final RectF arcBounds;

    /**
     * drawArc counts degrees clockwise from 3 o'clock, so -90 starts both arcs at 12 o'clock.
     */
    private final float startAngle;

    private final float fullSweep;

    private final int maxProgress;

    {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        arcBounds = new RectF();

        startAngle = -90F;
        fullSweep = 360F;
        maxProgress = 100;
    }

    public CircularProgressView(@NotNull Context context) {
        super(context);
    }

    public CircularProgressView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float progressToAngle(float progress) {
        // Linear and unclamped: 25 gives 360 / 100 * 25 = 90 degrees, a quarter ring ending at 3
        // o'clock; values over 100 give sweeps of 360 or more, which drawArc draws as a whole
        // circle.
        return fullSweep / maxProgress * progress;
    }

    private void updateArcBounds() {
        // Insets by the background stroke width, which setProgressWidth keeps equal to the
        // progress width; with size 100 and width 8 the bounds are (8, 8, 92, 92).
        float offset = backgroundPaint.getStrokeWidth();

        arcBounds.set(offset, offset, size - offset, size - offset);
    }

    private void drawProgressArc(float sweepAngle, Canvas canvas, Paint paint) {
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    @Override
    protected void onDraw(@NotNull Canvas canvas) {

        // The background is drawn first so the progress arc paints over it.
        drawProgressArc(fullSweep, canvas, backgroundPaint);
        drawProgressArc(progressAngle, canvas, progressPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The smaller side keeps the ring circular; bounds start at the top-left, so any extra
        // length on the longer side is left blank.
        size = Math.min(w, h);

        updateArcBounds();
    }

    public final void setProgress$app_productionRelease(float progress) {
        progressAngle = progressToAngle(progress);

        invalidate();
    }

    public final void setProgressBackgroundColor$app_productionRelease(@ColorInt int color) {
        backgroundPaint.setColor(color);

        invalidate();
    }

    public final void setProgressColor$app_productionRelease(@ColorInt int color) {
        progressPaint.setColor(color);

        invalidate();
    }

    public final void setProgressWidth$app_productionRelease(float width) {
        progressPaint.setStrokeWidth(width);
        backgroundPaint.setStrokeWidth(width);

        // Bounds depend on stroke width, so they are recomputed here as well as on resize.
        updateArcBounds();

        invalidate();
    }
}
