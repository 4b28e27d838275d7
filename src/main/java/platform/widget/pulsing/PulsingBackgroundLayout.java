/*
 * Draws a copy of the first child's background behind that child, growing it around the child's
 * centre and fading it out, and repeats this every pulseDuration. onLayout takes the copy, pins it
 * to the child's frame, resets the cycle and works out how far each axis grows at the peak. onDraw
 * turns the time since lastPulseTime into a progress value and draws the copy at that scale and
 * alpha. It then schedules the next frame, so the pulse keeps running for as long as the view is
 * drawn.
 */
package platform.widget.pulsing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import unnamed.PulsingStyleables;

public final class PulsingBackgroundLayout extends FrameLayout {
    /**
     * Pixels the pulse reaches past each side of the child at its peak; when both are zero,
     * onLayout sizes the pulse from pulseScale instead.
     */
    public final int pulseSpreadX, pulseSpreadY;
    public float pulseScale, scaleXDelta, scaleYDelta;
    public int pulseDuration = 1000;

    public Drawable childBackground;

    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();

    /**
     * Wall-clock start of the current cycle, in the same units as System.currentTimeMillis().
     */
    public long lastPulseTime;

    public PulsingBackgroundLayout(final Context context) {
        this(context, null);
    }

    public PulsingBackgroundLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // FrameLayout skips onDraw unless this flag is cleared, and the pulse is painted there.
        setWillNotDraw(false);

        final TypedArray a = context.obtainStyledAttributes(attrs, PulsingStyleables.pulsingBackgroundLayout, 0, 0);
        pulseSpreadX = a.getDimensionPixelSize(1, 0);
        pulseSpreadY = a.getDimensionPixelSize(3, 0);
        // The default is the field's own value, 0f at this point, so a missing attribute leaves 0,
        // which onLayout later replaces with 1.5.
        pulseScale = a.getFloat(2, pulseScale);
        pulseDuration = a.getInt(0, 1000);
        a.recycle();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // With nothing to grow or no duration, no frame is scheduled and the pulse stays idle.
        if (pulseDuration <= 0 || (scaleXDelta <= 0 && scaleYDelta <= 0)) return;
        final Drawable d = childBackground;
        if (d != null) {
            long timer = System.currentTimeMillis();
            // A new cycle starts once a full duration has passed, which keeps the fraction below
            // in [0, 1]; with duration 1000, last 0 and now 1500 it restarts at 1500 with fraction
            // 0, while now 1000 still gives 1.0.
            if (timer - lastPulseTime > pulseDuration)
                lastPulseTime = timer;
            float interpolatedTime;
            if (isInEditMode()) {
                // The layout preview shows one fixed frame halfway through the pulse.
                interpolatedTime = .5f;
            } else {
                float transformTime = (float) (timer - lastPulseTime) / pulseDuration;
                // The default AccelerateInterpolator returns t squared, so 0.5 becomes 0.25 and
                // the pulse starts slowly, then speeds up.
                interpolatedTime = interpolator.getInterpolation(transformTime);
            }

            canvas.save();
            // Scales around the centre of the child's frame; with scaleXDelta 0.2 and progress 0.5
            // the x scale is 1.1.
            canvas.scale(1f + scaleXDelta * interpolatedTime, 1f + scaleYDelta * interpolatedTime, d.getBounds().centerX(), d.getBounds().centerY());
            // Alpha goes from 255 at the start of a cycle to 0 at its end.
            d.setAlpha((int) (255f - interpolatedTime * 255f));
            d.draw(canvas);
            canvas.restore();
            postInvalidate();
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final View child = getChildAt(0);
        if (child == null) return;
        final Drawable bg = child.getBackground();
        // The copy comes from the background's ConstantState, and mutate() keeps the alpha changes
        // in onDraw off the child's own background; without a background or a constant state there
        // is no copy and nothing pulses.
        final Drawable.ConstantState state = bg == null ? null : bg.getConstantState();
        final Drawable copy = state == null ? null : state.newDrawable();
        childBackground = copy == null ? null : copy.mutate();
        if (childBackground != null) childBackground.setBounds(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        lastPulseTime = System.currentTimeMillis();
        if (pulseSpreadX > 0 || pulseSpreadY > 0) {
            if (pulseSpreadX > 0) {
                final int w = child.getWidth();
                // For a child 100 px wide with a spread of 10, (100 + 20) / 100 - 1 = 0.2, so the
                // peak scale 1.2 adds 10 px on each side; an axis with no spread keeps its earlier
                // delta.
                scaleXDelta = Float.valueOf((float) (w + 2 * pulseSpreadX) / w) - 1;
            }
            if (pulseSpreadY > 0) {
                final int h = child.getHeight();
                scaleYDelta = Float.valueOf((float) (h + 2 * pulseSpreadY) / h) - 1;
            }
        } else {
            if (pulseScale <= 1) pulseScale = 1.5f;
            // Multiplying by height/width makes both axes grow by the same number of pixels: for
            // 200x50 and scale 1.5, x gets 0.125 and y gets 0.5, and each adds 25 px.
            scaleXDelta = ((float) child.getHeight() / (float) child.getWidth()) * (pulseScale - 1);
            scaleYDelta = (pulseScale - 1);
        }
    }
}
