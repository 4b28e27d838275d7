/*
 * Tests two small progress widgets. MicroDotsProgressBar has three dots whose value animators
 * start, staggered, when it is attached, but only if animating was set first; they stop on detach.
 * MicroProgressBar moves a ConstraintLayout guideline to the progress fraction, clamped to 0..1,
 * and announces the rounded percent. The tests reach into the widgets' fields directly and cast
 * the raw lists.
 */
package com.talsano.surveys.presentation.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MicroWidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void dotsPulseInTurnWhileAttached() {
        MicroDotsProgressBar bar = new MicroDotsProgressBar(activity);
        // The flag must be set before attaching, because the start decision is made on attach, as
        // the second test shows.
        bar.animating = true;
        List<View> dots = (List<View>) bar.dots;
        assertEquals(3, dots.size());
        // Dot 0 rests at scale 0.3 before any frame runs.
        assertEquals(0.3F, dots.get(0).getScaleX(), 0.001F);

        // setContentView attaches the bar, and attaching is what starts the animators.
        activity.setContentView(bar);
        List<ValueAnimator> animators = (List<ValueAnimator>) bar.animators;
        for (int i = 0; i < 3; i++) {
            assertTrue(animators.get(i).isStarted());
            // Each dot starts half a second after the one before it.
            assertEquals(i * 500L, animators.get(i).getStartDelay());
        }
        // A quarter of a second into its cycle, the left dot has grown and the right one is untouched.
        animators.get(0).setCurrentPlayTime(250);
        assertTrue(dots.get(0).getScaleX() > 0.3F);
        // Both axes take the same value, so the dot grows evenly.
        assertEquals(dots.get(0).getScaleX(), dots.get(0).getScaleY(), 0.0F);
        assertEquals(0.3F, dots.get(2).getScaleX(), 0.001F);

        ((FrameLayout) bar.getParent()).removeView(bar);
        for (ValueAnimator animator : animators) {
            assertFalse(animator.isStarted());
        }
    }

    @Test
    public void dotsStayStillUnlessAnimatingWasSetBeforeAttach() {
        MicroDotsProgressBar bar = new MicroDotsProgressBar(activity);
        activity.setContentView(bar);
        // Attach has already passed, so setting the flag now starts nothing.
        bar.animating = true;
        assertFalse(((ValueAnimator) bar.animators.get(0)).isStarted());
        // The description reads Loading even while the dots stand still.
        assertEquals("Loading", bar.getContentDescription());
    }

    @Test
    public void progressMovesTheGuidelineAndIsAnnouncedAsPercent() {
        MicroProgressBar bar = new MicroProgressBar(activity);
        activity.setContentView(bar);

        // 45.6 becomes a guide percent of 0.456. The description rounds it to 46%, not down to
        // 45%.
        bar.setProgressValue(45.6);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bar.guideline.getLayoutParams();
        assertEquals(0.456F, params.guidePercent, 0.0001F);
        assertEquals("46%", bar.getContentDescription().toString());

        // 150 clamps to 1.0 and -5 to 0.0. The params read above are checked again, so the bar
        // updates that same object.
        bar.setProgressValue(150);
        assertEquals(1.0F, params.guidePercent, 0.0F);
        bar.setProgressValue(-5);
        assertEquals(0.0F, params.guidePercent, 0.0F);
    }

    @Test
    public void progressBarsAreAnnouncedAsProgressBars() {
        MicroProgressBar bar = new MicroProgressBar(activity);
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        // Reporting ProgressBar's class name makes accessibility services treat the bar as a
        // progress bar.
        bar.onInitializeAccessibilityNodeInfo(info);
        assertEquals(ProgressBar.class.getName(), info.getClassName().toString());
    }
}
