/*
 * Draws progress as a stroked dash along a rounded-rectangle outline, over a background stroke of
 * the same shape. XML attributes and the public setters set colors, stroke width, progress
 * (clamped to 0–100) and a filled flag. Changes that affect geometry run updatePathEffect, which
 * rebuilds the path and the DashPathEffect, then call invalidate. onSizeChanged also rebuilds, so
 * the geometry follows the view size; onDraw only paints the prepared path.
 */
package com.miretra.books.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import core.ui.extensions.Extensions;
import core.ui.res.widgets.Styleable;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeadwayProgressView extends View {
    public final Paint backgroundPaint;
    public final Paint progressPaint;
    /**
     * Used only when filled is set and progress is exactly 100, to paint the whole shape instead
     * of the outline.
     */
    public final Paint filledPaint;
    public final Path path;
    public final RectF bounds;
    public final PathMeasure pathMeasure;
    public final float[] dashArray;

    public float progress;
    public float cornerRadius;
    public float dashOffset;
    public float pathLength;
    public boolean filled;

    public HeadwayProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        backgroundPaint = Extensions.createPaint();
        backgroundPaint.setStyle(Paint.Style.STROKE);

        progressPaint = Extensions.createPaint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        filledPaint = Extensions.createPaint();
        filledPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        int[] styledAttributes = Styleable.HeadwayProgressView;
        Extensions.withStyledAttributes(attrs, context, styledAttributes, new Function1<TypedArray, Unit>() {
            @Override
            public Unit invoke(TypedArray attrs) {
                Number backgroundColor = Extensions.getColorOrNull(attrs, 2);
                if (backgroundColor != null) {
                    int mainBackgroundColor = backgroundColor.intValue();
                    HeadwayProgressView.this.backgroundPaint.setColor(mainBackgroundColor);
                }

                Number progressColor = Extensions.getColorOrNull(attrs, 3);
                if (progressColor != null) {
                    int mainProgressColor = progressColor.intValue();
                    HeadwayProgressView.this.progressPaint.setColor(mainProgressColor);
                    HeadwayProgressView.this.filledPaint.setColor(mainProgressColor);
                }

                Number progressWidth = attrs.hasValue(4) ? attrs.getDimension(4, 0f) : null;
                if (progressWidth != null) {
                    float mainProgressWidth = progressWidth.floatValue();
                    HeadwayProgressView.this.backgroundPaint.setStrokeWidth(mainProgressWidth);
                    HeadwayProgressView.this.progressPaint.setStrokeWidth(mainProgressWidth);
                    HeadwayProgressView.this.filledPaint.setStrokeWidth(mainProgressWidth);
                }

                // Only the clamping setter runs here: path, bounds and pathMeasure are created
                // after this callback, so the dash is first built by onSizeChanged.
                HeadwayProgressView.this.setProgress(
                        attrs.getFloat(1, HeadwayProgressView.this.progress));

                HeadwayProgressView.this.filled =
                        attrs.getBoolean(0, HeadwayProgressView.this.filled);
                return Unit.INSTANCE;
            }
        });
        setRotation(90f);

        path = new Path();
        bounds = new RectF();
        pathMeasure = new PathMeasure();
        dashArray = new float[]{0f, 0f};
    }

    /**
     * Clamps to 0–100, e.g. -5 becomes 0 and 140 becomes 100, without rebuilding the path or
     * redrawing.
     */
    private void setProgress(float value) {
        if (value < 0f) {
            value = 0f;
        } else if (value > 100f) {
            value = 100f;
        }
        progress = value;
    }

    public final void setProgressColor(int value) {
        progressPaint.setColor(value);
        filledPaint.setColor(value);
        invalidate();
    }

    public final void setProgressBackgroundColor(int value) {
        backgroundPaint.setColor(value);
        invalidate();
    }

    public final void setProgressWidth(float value) {
        backgroundPaint.setStrokeWidth(value);
        progressPaint.setStrokeWidth(value);
        filledPaint.setStrokeWidth(value);

        // The outline inset depends on stroke width, so the path must be rebuilt.
        updatePathEffect();
        invalidate();
    }

    public final void setFilled$widgets_release(boolean value) {
        filled = value;

        updatePathEffect();
        invalidate();
    }

    public final void setViewProgress(float value) {
        setProgress(value);

        updatePathEffect();
        invalidate();
    }

    private void updatePathEffect() {
        bounds.set(0f, 0f, getWidth(), getHeight());

        // Insetting by half the stroke keeps the whole stroke inside the view; e.g. a 100-wide
        // view with a 10 px stroke gives bounds 5..95, width 90.
        float boundsPadding = progressPaint.getStrokeWidth() / 2f;
        bounds.inset(boundsPadding, boundsPadding);

        // Radius comes from the full view width, not the inset bounds: 100 wide gives 40.
        cornerRadius = getWidth() * 0.4f;

        // Continuing the example, 90 / 2 - 40 = 5, so the phase is -5. A negative difference is
        // clamped, so the phase never turns positive.
        float straightHalf = bounds.width() / 2 - cornerRadius;
        dashOffset = -(straightHalf < 0 ? 0f : straightHalf);

        path.reset();
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);

        pathMeasure.setPath(path, false);
        pathLength = pathMeasure.getLength();

        if (progress > 0) {
            // The visible dash is the progress share of the perimeter and the gap is the rest; at
            // 25% of a 200 px path that is 50 on, 150 off.
            dashArray[0] = progress * pathLength / 100;
            dashArray[1] = pathLength - dashArray[0];
            progressPaint.setPathEffect(new DashPathEffect(dashArray, dashOffset));
        } else {
            // With no progress, both intervals equal the full length and the phase skips the first
            // one, so only gap covers the path and nothing is drawn.
            Arrays.fill(dashArray, pathLength);
            progressPaint.setPathEffect(new DashPathEffect(dashArray, pathLength));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path targetPath;
        Paint targetPaint;

        // A completed filled view paints the solid shape alone. Any other state draws the
        // background outline first and the dash on top.
        if (filled && progress == 100f) {
            targetPath = path;
            targetPaint = filledPaint;
        } else {
            canvas.drawPath(path, backgroundPaint);
            targetPath = path;
            targetPaint = progressPaint;
        }
        canvas.drawPath(targetPath, targetPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        updatePathEffect();
    }
}
