/*
 * Draws a painter as a tinted square centered in the draw area, growing and shifting color as the
 * selection progress nears this item's index. The square is translated into place and drawn, and
 * the translation is undone in a finally block so later drawing is not shifted even if drawing
 * throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GlowDrawAction implements Function1 {
      public final Function0 selectionProgress;
      public final int index;
      public final Painter painter;
      public final long width;
      public final long height;

      public GlowDrawAction(Function0 selectionProgress, int index, Painter painter, long width, long height) {
            this.selectionProgress = selectionProgress;
            this.index = index;
            this.painter = painter;
            this.width = width;
            this.height = height;
      }

      @Override
      public final Object invoke(Object o) {
            Painter painter = this.painter;
            long width = this.width;
            long height = this.height;
            DrawScope scope = (DrawScope) o;
            // Closeness to this index: with index 2, progress 2.0 gives 1, progress 1.5 or 2.5
            // gives 0.5, and progress one or more away clamps to 0.
            float scaleRadius = MathUtils.coerceIn(1.0F - Math.abs(((Number) selectionProgress.invoke()).floatValue() - this.index), 0.0F, 1.0F);
            // The side runs from toPx(13) at closeness 0 up to 1.2 times that at closeness 1.
            float glowSize = (0.2F * scaleRadius + 1.0F) * scope.toPx(13.0F);
            // Width sits in the high 32 bits and height in the low 32 bits of the packed size;
            // halving the leftover space centers the square.
            float xOffset = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) - glowSize) / 2.0F;
            float yOffset = (Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - glowSize) / 2.0F;
            ((DrawTransform) scope.getDrawContext().transform).translate(xOffset, yOffset);
            try {
                  // Square size packed as two float bit patterns in one long
                  long sizeBits = Float.floatToRawIntBits(glowSize);
                  long packedSize = Float.floatToRawIntBits(glowSize) & 0xffffffffL | sizeBits << 32;
                  // The long fields named width and height are the two endpoints blended by
                  // closeness into the tint color.
                  long color = ColorUtils.lerp(width, height, scaleRadius);
                  painter.draw(scope, packedSize, 1.0F, new TintFilter(color, 5));
            } finally {
                  ((DrawTransform) scope.getDrawContext().transform).translate(-xOffset, -yOffset);
            }
            return Unit.INSTANCE;
      }
}
