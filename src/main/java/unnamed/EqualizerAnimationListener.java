/*
 * Animator callback that rewrites an EqualizerView's bar heights on each frame, in one of two
 * modes chosen by the constructor. Kind 0 bounces each bar up and down at a per-bar speed. Kind 1
 * moves each bar linearly from a start array to a target array. Both modes build a fresh height
 * array, then invalidate the view so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

import feature.book_reader.widget.EqualizerView;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class EqualizerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   /**
    * 0 selects bouncing and 1 selects interpolation; any value other than 0 follows the
    * interpolation branch.
    */
   public final byte kind;
   public final Serializable state;
   public final EqualizerView equalizer;
   /**
    * Holds the direction flags for kind 0 or the target heights for kind 1.
    */
   public final Object targets;

   public EqualizerAnimationListener(IndexedFlag offsets, EqualizerView equalizerView, boolean[] flipMap) {
      this.kind = 0;
      this.state = offsets;
      this.equalizer = equalizerView;
      this.targets = flipMap;
   }

   public EqualizerAnimationListener(EqualizerView equalizerView, float[] from, float[] to) {
      this.kind = 1;
      this.equalizer = equalizerView;
      this.state = from;
      this.targets = to;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      byte kind = this.kind;
      int position = 0;
      Object targets = this.targets;
      Serializable state = this.state;
      EqualizerView equalizer = this.equalizer;
      switch(kind) {
      case 0: {
         // The offsets holder is mutable state kept across frames; its element stays null until
         // the first frame fills it.
         IndexedFlag offsets = (IndexedFlag)state;
         // Updated in place, so each bar's direction carries over between frames; it needs at
         // least as many entries as there are bars.
         boolean[] rising = (boolean[])targets;
         int phase = EqualizerView.defaultPhase;
         animator.getClass();
         if (offsets.element == null) {
            // Per-bar offsets are computed once on the first frame.
            float[] heights = equalizer.barHeights;
            ArrayList list = new ArrayList(heights.length);
            int length = heights.length;
            int index = 0;
            int step = 0;
            while (index < length) {
               // Each offset is (sin(step*h*10)+3)/4 and lies in [0.5, 1]. Bar 0 always gets 0.75,
               // because step is 0. For step 1 and h 0.5, sin(5)≈-0.96 gives an offset of about
               // 0.51.
               list.add(Float.valueOf(((float)Math.sin(step * heights[index] * 10.0F) + 3.0F) / 4.0F));
               index++;
               step++;
            }

            offsets.element = CollectionsKt.toFloatArray(list);
         }

         float animatedFraction = animator.getAnimatedFraction();
         float[] heights = equalizer.barHeights;
         ArrayList list = new ArrayList(heights.length);
         int index = 0;
         for (float height : heights) {
            int next = index + 1;
            // The step per frame is (offset + fraction)/40, so it never exceeds 0.05; an offset of
            // 0.75 at fraction 0.25 gives 0.025.
            float delta = (((float[])offsets.element)[index] + animatedFraction) / 40.0F;
            if (!rising[index]) {
               delta = -delta;
            }

            float value = height + delta;
            // Reaching 1 switches the bar to falling, and reaching 0 switches it to rising. The
            // value is not clamped, so it can pass the bound by up to one step.
            if (value >= 1.0F) {
               rising[index] = false;
            }

            if (value <= 0.0F) {
               rising[index] = true;
            }

            list.add(Float.valueOf(value));
            index = next;
         }

         equalizer.barHeights = CollectionsKt.toFloatArray(list);
         equalizer.invalidate();
         break;
      }
      default: {
         float[] from = (float[])state;
         float[] to = (float[])targets;
         int phase = EqualizerView.defaultPhase;
         animator.getClass();
         float[] heights = equalizer.barHeights;
         ArrayList list = new ArrayList(heights.length);
         int length = heights.length;
         int index = 0;
         while (position < length) {
            float height = heights[position];
            // from and to are indexed per bar and must be at least as long as barHeights, or the
            // read throws ArrayIndexOutOfBoundsException.
            float start = from[index];
            float range = to[index] - start;
            // Linear blend: with from 0.2, to 0.8 and fraction 0.5, the bar becomes 0.5.
            list.add(Float.valueOf(animator.getAnimatedFraction() * range + start));
            position++;
            index++;
         }

         equalizer.barHeights = CollectionsKt.toFloatArray(list);
         equalizer.invalidate();
      }
      }

   }
}
