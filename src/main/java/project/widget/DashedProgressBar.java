/*
 * Draws a horizontal row of equal-width Material progress indicators as the segments of one dashed
 * bar. The constructor sets sizes in pixels and reads the indicator and track colors from XML
 * attributes, with lazily resolved theme colors as fallbacks. In the layout editor it builds a
 * 20-segment preview. setupTimeline rebuilds the row from the current colors, and each
 * ProgressSegment pairs a segment view with an animator that cancelAnimations stops.
 */
package project.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import unnamed.Lazies;
import unnamed.LazyValue;
import unnamed.NoArgFunction;
import unnamed.OneArgFunction;
import unnamed.Styleables;
import unnamed.ThemeUtils;
import kotlin.Unit;
import unnamed.ViewExtensions;

public final class DashedProgressBar extends LinearLayoutCompat {
    public int currentIndex;
    public final int minWidth;
    public final int segmentMargin;
    public final int segmentHeight;
    public final int trackCornerRadius;
    /**
     * Theme colors sit in lazy values, so each theme lookup runs when the value is first read.
     */
    public final LazyValue colorPrimaryLazy;
    public final LazyValue colorOnSurfaceMinorLazy;
    /**
     * Holds one entry per child indicator, in child order, because setupTimeline appends both in
     * the same step.
     */
    public final List<ProgressSegment> segments = new ArrayList();
    public int indicatorColor;
    public int trackColor;

    public DashedProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Checks.checkNotNull(context, "context");
        // -1 means no segment index has been set.
        this.currentIndex = -1;
        final class ColorPrimaryProvider extends Lambda implements NoArgFunction {
            ColorPrimaryProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return ThemeUtils.resolveColor(DashedProgressBar.this, com.appsflyer.R.attr.colorPrimary);
            }
        }
        this.colorPrimaryLazy = Lazies.lazy(new ColorPrimaryProvider());
        final class ColorOnSurfaceMinorProvider extends Lambda implements NoArgFunction {
            ColorOnSurfaceMinorProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return ThemeUtils.resolveColor(DashedProgressBar.this, com.miretra.books.R.attr.colorOnSurfaceMinor);
            }
        }
        this.colorOnSurfaceMinorLazy = Lazies.lazy(new ColorOnSurfaceMinorProvider());
        // Sizes are given in dp and converted to pixels once: a 2 dp gap between neighbours, a 4
        // dp bar height and a very large corner radius so the ends are as round as the bar allows.
        this.segmentMargin = ViewExtensions.dpToPx(2);
        this.trackCornerRadius = ViewExtensions.dpToPx(9999);
        this.minWidth = ViewExtensions.dpToPx(40);
        this.segmentHeight = ViewExtensions.dpToPx(4);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        // Java evaluates each default argument before getColor runs, so both theme colors are
        // resolved here even when the attribute is set.
        final class StyledAttributesReader extends Lambda implements OneArgFunction {
            StyledAttributesReader() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                TypedArray typedArray = (TypedArray) obj;
                Checks.checkNotNull(typedArray, "$this$obtainStyledAttributes");
                DashedProgressBar dashedProgressBar = DashedProgressBar.this;
                dashedProgressBar.indicatorColor = typedArray.getColor(com.miretra.books.R.styleable.DashedProgressBar_dpbIndicatorColor, DashedProgressBar.colorPrimaryOf(dashedProgressBar));
                DashedProgressBar dashedProgressBar2 = DashedProgressBar.this;
                dashedProgressBar2.trackColor = typedArray.getColor(com.miretra.books.R.styleable.DashedProgressBar_dpbTrackColor, DashedProgressBar.colorOnSurfaceMinorOf(dashedProgressBar2));
                return Unit.INSTANCE;
            }
        }
        // Colors must be set before any setupTimeline call, because each new segment copies
        // indicatorColor and trackColor when it is created; segments built earlier keep their old
        // colors.
        ViewExtensions.obtainStyledAttributes(attributeSet, context, Styleables.DASHED_PROGRESS_BAR, new StyledAttributesReader());
        if (isInEditMode()) {
            setupTimeline(20);
        }
    }

    public static final int colorOnSurfaceMinorOf(DashedProgressBar dashedProgressBar) {
        return dashedProgressBar.getColorOnSurfaceMinor();
    }

    public static final int colorPrimaryOf(DashedProgressBar dashedProgressBar) {
        return dashedProgressBar.getColorPrimary();
    }

    /**
     * The lazy value holds a boxed number, so it is unboxed through Number.
     */
    private final int getColorOnSurfaceMinor() {
        return ((Number) this.colorOnSurfaceMinorLazy.getValue()).intValue();
    }

    private final int getColorPrimary() {
        return ((Number) this.colorPrimaryLazy.getValue()).intValue();
    }

    /**
     * Rebuilds the bar with segmentCount segments. Running animators are cancelled before the views
     * and list are dropped, so none keeps driving a detached indicator. Zero or a negative
     * segmentCount leaves an empty bar.
     */
    public final void setupTimeline(int segmentCount) {
        cancelAnimations();
        removeAllViews();
        this.segments.clear();
        for (int i = 0; i < segmentCount; i++) {
            LinearProgressIndicator linearProgressIndicator = new LinearProgressIndicator(getContext(), null);
            // Width 0 with weight 1 splits the leftover width evenly. For example, at 2x density
            // the margin is 4 px, 2 px per side, so 4 segments in 400 px lose 16 px to margins and
            // get 96 px each.
            LinearLayout.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(0, this.segmentHeight, 1.0f);
            // Each side gets half the margin, so neighbours are one full margin apart and the
            // outer ends keep half. An odd margin rounds down, so 3 px gives 1 px per side.
            layoutParams.setMarginStart(this.segmentMargin / 2);
            layoutParams.setMarginEnd(this.segmentMargin / 2);
            linearProgressIndicator.setLayoutParams(layoutParams);
            linearProgressIndicator.setIndicatorColor(this.indicatorColor);
            linearProgressIndicator.setTrackColor(this.trackColor);
            linearProgressIndicator.setTrackCornerRadius(this.trackCornerRadius);
            this.segments.add(new ProgressSegment(linearProgressIndicator, null, 2));
            addView(linearProgressIndicator);
        }
    }

    /**
     * Stops each segment's running animator but keeps the animator references and views;
     * setupTimeline calls it while the old segments are still listed.
     */
    public final void cancelAnimations() {
        for (ProgressSegment progressSegment : this.segments) {
            ObjectAnimator objectAnimator = progressSegment.animator;
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
        }
    }

    /**
     * Pairs one segment view with the animator that may drive it; equality and hashing use both
     * fields.
     */
    public static final class ProgressSegment {
        public final ProgressBar progressView;
        public ObjectAnimator animator;

        public ProgressSegment(ProgressBar progressBar, ObjectAnimator objectAnimator, int flags) {
            this.progressView = progressBar;
            this.animator = null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProgressSegment)) {
                return false;
            }
            ProgressSegment progressSegment = (ProgressSegment) obj;
            if (!Checks.areEqual(this.progressView, progressSegment.progressView)) {
                return false;
            }
            return Checks.areEqual(this.animator, progressSegment.animator);
        }

        @Override
        public int hashCode() {
            int i = 0;
            // Uses the usual multiplier of 31, with a null animator counted as 0, so a segment
            // without an animator hashes by its view alone.
            int hashCode = this.progressView.hashCode() * 31;
            ObjectAnimator objectAnimator = this.animator;
            if (objectAnimator != null) {
                i = objectAnimator.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "ProgressSegment(progressView=" + this.progressView + ", animator=" + this.animator + ')';
        }
    }
}
