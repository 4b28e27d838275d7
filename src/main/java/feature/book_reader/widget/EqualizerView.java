/*
 * Draws a row of vertical, round-capped bars whose lengths are fractions, stored in barHeights, of
 * a padded inner area. onSizeChanged computes that area, onMeasure sizes the width to fit exactly
 * the bars and gaps, and onDraw centres each bar vertically. Both start methods cancel the
 * animator set they hold before starting and storing a new one, and detaching cancels it too, so
 * each view runs at most one set.
 */
package feature.book_reader.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.miretra.books.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import unnamed.IndexedFlag;
import unnamed.DensityUtils;
import unnamed.RandomHolder;
import unnamed.EqualizerAnimationListener;
import unnamed.ColorResolver;
import unnamed.WaveUpdateListener;
import unnamed.EqualizerStyleable;

public final class EqualizerView extends View {
    public static final int defaultPhase = 0;
    /**
     * Holds the set started most recently, so a new start or a detach can cancel it.
     */
    public AnimatorSet runningAnimator;
    public final Paint barPaint;
    public final RectF barBounds;
    /**
     * Holds one fraction per bar, multiplied by barBounds.height() when drawing; 1 spans the full
     * inner height.
     */
    public float[] barHeights;
    public int barSpacing;

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.barPaint = paint;
        this.barBounds = new RectF();
        this.barHeights = new float[0];
        int defaultSpacing = DensityUtils.dpToPx(2);
        this.barSpacing = defaultSpacing;
        Context viewContext = getContext();
        // Reads attributes by index: 0 is colour, 1 is spacing, 2 is bar thickness and 3 is bar
        // count.
        TypedArray styledAttrs = viewContext.obtainStyledAttributes(attributeSet, EqualizerStyleable.ATTRS, 0, 0);
        // Defaults to 5 bars, all starting at 0.0.
        this.barHeights = new float[styledAttrs.getInt(3, 5)];
        paint.setStrokeWidth(styledAttrs.getDimensionPixelSize(2, DensityUtils.dpToPx(15)));
        this.barSpacing = styledAttrs.getDimensionPixelSize(1, defaultSpacing);
        Integer color = null;
        // hasValue separates an unset colour from one explicitly set to 0, so only a missing
        // attribute falls back to colorPrimary.
        if (styledAttrs.hasValue(0)) {
            color = Integer.valueOf(styledAttrs.getColor(0, 0));
        }
        paint.setColor(color == null ? ColorResolver.resolveColor(this, R.attr.colorPrimary) : color.intValue());
        // Must follow the last read from styledAttrs.
        styledAttrs.recycle();
    }

    public final void startOneShotAnimation() {
        AnimatorSet previous = this.runningAnimator;
        if (previous != null) {
            previous.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(300L);
        animator.setInterpolator(new AccelerateInterpolator());
        // Copies the current heights into a new array, so the listener's start values stay fixed
        // whatever later writes reach barHeights.
        float[] heights = this.barHeights;
        ArrayList currentHeights = new ArrayList(heights.length);
        for (float f : heights) {
            currentHeights.add(Float.valueOf(f));
        }
        animator.addUpdateListener(new WaveUpdateListener(this, CollectionsKt.toFloatArray(currentHeights), (byte) 2));
        animatorSet.play(animator);
        animatorSet.start();
        this.runningAnimator = animatorSet;
    }

    public final void startLoopingAnimation() {
        AnimatorSet previous = this.runningAnimator;
        if (previous != null) {
            previous.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator introAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        introAnimator.setDuration(300L);
        introAnimator.setInterpolator(new LinearInterpolator());
        float[] heights = this.barHeights;
        ArrayList currentHeights = new ArrayList(heights.length);
        for (float f : heights) {
            currentHeights.add(Float.valueOf(f));
        }
        float[] startHeights = CollectionsKt.toFloatArray(currentHeights);
        float[] targetSource = this.barHeights;
        ArrayList targetHeights = new ArrayList(targetSource.length);
        // Only the bar count matters here; each bar gets a fresh nextFloat value as its target.
        for (float bar : targetSource) {
            targetHeights.add(Float.valueOf(RandomHolder.defaultRandom.getImpl().nextFloat()));
        }
        introAnimator.addUpdateListener(new EqualizerAnimationListener(this, startHeights, CollectionsKt.toFloatArray(targetHeights)));
        AnimatorSet.Builder builder = animatorSet.play(introAnimator);
        ValueAnimator loopAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        loopAnimator.setDuration(600L);
        // Only cancel() stops it.
        loopAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loopAnimator.setInterpolator(new LinearInterpolator());
        float[] flagSource = this.barHeights;
        ArrayList flags = new ArrayList(flagSource.length);
        for (float bar : flagSource) {
            flags.add(Boolean.TRUE);
        }
        // Each bar gets a true flag, passed to the loop listener together with IndexedFlag(0).
        loopAnimator.addUpdateListener(new EqualizerAnimationListener(new IndexedFlag(0), this, CollectionsKt.toBooleanArray(flags)));
        // Makes the looping animator start only after the 300 ms intro has finished.
        builder.before(loopAnimator);
        animatorSet.start();
        this.runningAnimator = animatorSet;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        AnimatorSet animatorSet = this.runningAnimator;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // Without this cancel, the infinitely repeating loop animator would keep running after the
        // view leaves the window.
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i = 0;
        for (float f : this.barHeights) {
            // x is the bar's centre line. Example: a 15 px stroke, 2 px spacing and no padding
            // give centres at 7.5, 24.5 and 41.5.
            float offset = getPaddingStart() + (this.barPaint.getStrokeWidth() / 2.0f);
            float x = (this.barPaint.getStrokeWidth() + this.barSpacing) * i + offset;
            float height = this.barBounds.height() * f;
            // Centres the bar vertically. Example: a value of 0.5 in bounds 100 tall with top 10
            // gives height 50 and a line from 35 to 85.
            float top = ((this.barBounds.height() - height) / 2.0f) + this.barBounds.top;
            canvas.drawLine(x, top, x, top + height, this.barPaint);
            i++;
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int length = this.barHeights.length;
        // The width counts each stroke plus the gaps between bars plus horizontal padding.
        // Example: 5 bars of 15 px with 2 px spacing and no padding give 75 + 8 = 83 px. The
        // height follows the parent's spec.
        setMeasuredDimension((int) (length * this.barPaint.getStrokeWidth() + (length - 1) * this.barSpacing + getPaddingLeft() + getPaddingRight()), View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Round caps extend half a stroke past each line end, so the bounds are inset by that plus
        // 1 px, truncated. Example: a 15 px stroke gives (int) 8.5 = 8.
        int inset = (int) ((this.barPaint.getStrokeWidth() / 2.0f) + 1.0f);
        this.barBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset, (w - getPaddingRight()) - inset, (h - getPaddingBottom()) - inset);
    }
}
