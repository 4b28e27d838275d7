/*
 * Shows three dots that pulse in turn as a busy indicator. The constructor inflates the layout,
 * collects the left, center and right dots in that order, shrinks each one and builds one
 * repeating animator per dot at the same index. The animators start on attach only while animating
 * is true, and they are cancelled on every detach.
 */
package com.talsano.surveys.presentation.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miretra.books.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import unnamed.DotAnimationListener;
import unnamed.ViewAccessibilityDelegate;
import unnamed.ViewCompatHolder;

public final class MicroDotsProgressBar extends FrameLayout {
    public boolean animating;
    public final ArrayList dots;
    public final ArrayList animators;

    // Bit 2 of defStyleAttr means no attrs were supplied.
    public MicroDotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Both shorter constructors end here. The two-argument one passes 4, and 4 & 2 is 0, so
        // attrs is kept. The one-argument one passes 6, and 6 & 2 is 2, so null is used. The style
        // passed to the superclass is 0 in every case.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        this.dots = new ArrayList<>();
        this.animators = new ArrayList<>();
        // Passing this as the parent attaches the layout and returns this, so the lookups search
        // its new children.
        View root = View.inflate(context, R.layout.view_micro_dots_progress_bar, this);
        this.dots.add(root.findViewById(R.id.view_micro_dots_progress_bar_dot_left));
        this.dots.add(root.findViewById(R.id.view_micro_dots_progress_bar_dot_center));
        this.dots.add(root.findViewById(R.id.view_micro_dots_progress_bar_dot_right));
        for (Object dot : this.dots) {
            View it = (ImageView) dot;
            // This matches the animator's 0.3 start value, so a dot does not jump in size when its
            // animation begins.
            it.setScaleX(0.3F);
            it.setScaleY(0.3F);
        }
        ViewCompatHolder.setAccessibilityDelegate(this, new ViewAccessibilityDelegate((byte) 3));
        this.setContentDescription(this.getContext().getString(R.string.talsano_micro_dots_progress_bar_content_description));
        int index = 0;
        for (Object dot : this.dots) {
            int nextIndex = index + 1;
            // Guards against the counter wrapping negative; with the three dots added above it
            // cannot trigger.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ImageView it = (ImageView) dot;
            // Four evenly spaced keyframes over 1500 ms give three 500 ms steps: grow to full
            // size, shrink back, then hold at 0.3.
            ValueAnimator animator = ValueAnimator.ofFloat(0.3F, 1.0F, 0.3F, 0.3F);
            animator.setDuration(1500L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // The start delay applies once, not on each restart, so the 0, 500 and 1000 ms offsets
            // persist and each dot grows while the one before it shrinks.
            animator.setRepeatMode(ValueAnimator.RESTART);
            // Each dot starts half a second after the previous one.
            animator.setStartDelay(index * 500L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // The listener receives the dot at this index, so each animator drives its own dot.
            animator.addUpdateListener(new DotAnimationListener(it, (byte) 4));
            this.animators.add(animator);
            index = nextIndex;
        }
    }

    public MicroDotsProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public MicroDotsProgressBar(Context context) {
        this(context, null, 6);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A reattach after the cancel below starts each animator again from its beginning, start
        // delay included.
        Iterable animatorsToStart = this.animating ? this.animators : null;
        if (animatorsToStart != null) {
            for (ValueAnimator it : (Iterable<ValueAnimator>) animatorsToStart) {
                it.start();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (ValueAnimator it : (ArrayList<ValueAnimator>) this.animators) {
            it.cancel();
        }
    }
}
