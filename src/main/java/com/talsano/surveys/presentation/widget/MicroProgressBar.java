/*
 * Draws a fill level from a 0–100 percentage and announces it as a rounded percent for
 * accessibility. The constructor inflates the layout, clips its root to its background outline and
 * keeps the guideline, background and progress views. setProgressValue is the only method that
 * changes the display. It moves the guideline and rewrites the content description.
 */
package com.talsano.surveys.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.miretra.books.R;

import java.text.NumberFormat;

import unnamed.NumberBounds;
import unnamed.ViewAccessibilityDelegate;
import unnamed.ViewCompatHolder;

public final class MicroProgressBar extends FrameLayout {
    public final Guideline guideline;
    public final View background;
    public final View progress;

    // Bit 2 of defStyleAttr means no attrs were supplied.
    public MicroProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        View root = View.inflate(context, R.layout.view_micro_progress_bar, this);
        View progressRoot = root.findViewById(R.id.view_micro_progress_bar_root);
        // With the BACKGROUND provider and clipToOutline, children are clipped to the shape of the
        // root's background drawable.
        progressRoot.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        progressRoot.setClipToOutline(true);
        this.guideline = (Guideline) root.findViewById(R.id.view_micro_progress_bar_guideline);
        this.background = root.findViewById(R.id.view_micro_progress_bar_background);
        this.progress = root.findViewById(R.id.view_micro_progress_bar_progress);
        ViewCompatHolder.setAccessibilityDelegate(this, new ViewAccessibilityDelegate((byte) 3));
    }

    public MicroProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public MicroProgressBar(Context context) {
        this(context, null, 6);
    }

    public final void setProgressValue(double value) {
        // 42.6 becomes 0.426. Values of 150 and -5 clamp to 1.0 and 0.0.
        double clampedValue = NumberBounds.clamp(value / 100.0, 0.0, 1.0);
        ViewGroup.LayoutParams layoutParams = this.guideline.getLayoutParams();
        ConstraintLayout.LayoutParams guidelineParams;
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            guidelineParams = (ConstraintLayout.LayoutParams) layoutParams;
        } else {
            guidelineParams = null;
        }
        // If the guideline is not in a ConstraintLayout, the fraction is skipped, but the content
        // description below is still updated.
        if (guidelineParams != null) {
            guidelineParams.guidePercent = (float) clampedValue;
            // Reassigning the params requests a new layout, so the moved guideline takes effect.
            this.guideline.setLayoutParams(guidelineParams);
        }

        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        // With no fraction digits, 0.426 formats as 43% in the current locale's percent style.
        percentInstance.setMaximumFractionDigits(0);
        this.setContentDescription(percentInstance.format(clampedValue));
    }
}
