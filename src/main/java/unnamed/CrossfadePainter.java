/*
 * Draws a crossfade over a fixed duration in which the constructor's first painter fades out and
 * its second fades in. The timer starts at the first onDraw. Each frame computes how far the fade
 * has run and draws the outgoing painter, then the incoming one, each centered and scaled by
 * drawPainter. Once the fade completes, the outgoing painter is dropped and later frames draw only
 * the incoming one. Alpha and a color filter set from outside are stored and applied in every
 * draw.
 */
package unnamed;

import kotlin.time.TimeMark;

public final class CrossfadePainter extends Painter {
   public final Painter startPainter;
   public final ScaleMode scale;
   public final long durationMillis;
   public final MarkSource clock;
   public final boolean reverse;
   public final AnimatableState count;
   public final long intrinsicSize;
   public float alpha2;
   public Painter endPainter;
   public ColorFilter2 colorFilter2;
   public boolean finished;
   public TimeMark startMark;

   /**
    * Sizes are packed longs, with the width's float bits in the high 32 and the height's in the
    * low 32. With preferExactSize the incoming size wins, then the outgoing one. Otherwise an
    * unspecified size on either side makes the result unspecified, and two known sizes give the
    * larger width and the larger height; e.g. 100x50 and 80x120 give 100x120. A null painter
    * counts as 0, which is not the unspecified marker.
    */
   public CrossfadePainter(Painter painter, Painter painter2, ScaleMode scaleMode, long duration, boolean reverseFade, boolean preferExactSize) {
      long intrinsicSize;
      this.startPainter = painter2;
      this.scale = scaleMode;
      this.durationMillis = duration;
      this.clock = MonotonicTimeSource.INSTANCE;
      this.reverse = reverseFade;
      this.count = new AnimatableState(0);
      this.alpha2 = 1.0f;
      this.endPainter = painter;
      long startSize = 0;
      long endSize = painter != null ? painter.getIntrinsicSize() : 0;
      if (painter2 != null) {
         startSize = painter2.getIntrinsicSize();
      }
      // 9205357640488583168L marks an unspecified size
      boolean valid = endSize != 9205357640488583168L;
      boolean valid2 = startSize != 9205357640488583168L;
      if (preferExactSize && valid2) {
         intrinsicSize = startSize;
      } else if (preferExactSize && valid) {
         intrinsicSize = endSize;
      } else if (!valid || !valid2) {
         intrinsicSize = 9205357640488583168L;
      } else {
         float endWidth = Float.intBitsToFloat((int) (endSize >> 32));
         float startWidth = Float.intBitsToFloat((int) (startSize >> 32));
         float endHeight = Float.intBitsToFloat((int) (endSize & 4294967295L));
         float startHeight = Float.intBitsToFloat((int) (startSize & 4294967295L));
         intrinsicSize = (((long) Float.floatToRawIntBits(Math.max(endWidth, startWidth))) << 32) | 4294967295L & ((long) Float.floatToRawIntBits(Math.max(endHeight, startHeight)));
      }
      this.intrinsicSize = intrinsicSize;
   }

   @Override
   public final boolean applyAlpha(float f) {
      this.alpha2 = f;
      return true;
   }

   @Override
   public final boolean applyColorFilter(ColorFilter2 colorFilter) {
      this.colorFilter2 = colorFilter;
      return true;
   }

   @Override
   public final long getIntrinsicSize() {
      return this.intrinsicSize;
   }

   @Override
   public final void onDraw(DrawScope drawScope) {
      boolean wasFinished = this.finished;
      Painter painter = this.startPainter;
      if (wasFinished) {
         drawPainter(drawScope, painter, this.alpha2);
         return;
      }
      TimeMark markNow = this.startMark;
      if (markNow == null) {
         markNow = this.clock.markNow();
         this.startMark = markNow;
      }
      // The fraction is the start mark's value over durationMillis, both passed through toMillis.
      // E.g. a value of 150 against 300 gives 0.5, so with alpha2 at 1 the incoming painter draws
      // at 0.5 and the outgoing one at 1, or at 0.5 when reverse is set.
      float fraction = ((float) DurationUtils.toMillis(markNow.a())) / ((float) DurationUtils.toMillis(this.durationMillis));
      float startAlpha = RangeFactory.coerceIn(fraction, 0.0f, 1.0f) * this.alpha2;
      float endAlpha = this.reverse ? this.alpha2 - startAlpha : this.alpha2;
      // Finished is decided before drawing, so the last frame still draws both painters, and the
      // outgoing one is released only afterwards.
      this.finished = fraction >= 1.0f;
      drawPainter(drawScope, this.endPainter, endAlpha);
      drawPainter(drawScope, painter, startAlpha);
      if (this.finished) {
         this.endPainter = null;
      } else {
         AnimatableState animatableState = this.count;
         animatableState.setIntValue(animatableState.getIntValue() + 1);
      }
   }

   public final void drawPainter(DrawScope drawScope, Painter painter, float alpha) {
      if (painter != null && !(alpha <= 0.0f)) {
         long size = drawScope.getSize();
         long intrinsicSize = painter.getIntrinsicSize();
         // Falls back to the full scope size when either size is unspecified or empty; otherwise
         // the painter's own size is multiplied by the factor the scale mode computes. The inset
         // then removes half the leftover space on each side; e.g. a 200x100 area and a 100x100
         // drawn size give insets of 50 and 0. The finally block undoes the inset even if draw
         // throws.
         long drawSize = (intrinsicSize == 9205357640488583168L || PlaybackPosition.isEmpty(intrinsicSize) || size == 9205357640488583168L || PlaybackPosition.isEmpty(size)) ? size : HttpStatusChecker.times(intrinsicSize, this.scale.computeScale(intrinsicSize, size));
         if (size == 9205357640488583168L || PlaybackPosition.isEmpty(size)) {
            painter.draw(drawScope, drawSize, alpha, this.colorFilter2);
            return;
         }
         // Center the painter inside the available area
         float intBitsToFloat3 = (Float.intBitsToFloat((int) (size >> 32)) - Float.intBitsToFloat((int) (drawSize >> 32))) / 2.0f;
         float intBitsToFloat4 = (Float.intBitsToFloat((int) (size & 4294967295L)) - Float.intBitsToFloat((int) (drawSize & 4294967295L))) / 2.0f;
         ((Canvas2) drawScope.getDrawContext().transform).inset(intBitsToFloat3, intBitsToFloat4, intBitsToFloat3, intBitsToFloat4);
         try {
            painter.draw(drawScope, drawSize, alpha, this.colorFilter2);
         } finally {
            Canvas2 canvas2 = (Canvas2) drawScope.getDrawContext().transform;
            canvas2.inset(-intBitsToFloat3, -intBitsToFloat4, -intBitsToFloat3, -intBitsToFloat4);
         }
      }
   }
}
