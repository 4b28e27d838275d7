/*
 * Builds the outline for a packed size. Kind 0 gives a rounded rectangle whose four corners all
 * use half of y0d.d(size). Any other kind gives a rounded body with a circle centred on its top
 * edge, merged with Path combine. CIRCLE is a shared kind 0 instance.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class CutoutShape implements iqc {
   public static final CutoutShape CIRCLE;
   public final byte kind;

   static {
      CutoutShape circle = new CutoutShape((byte)0);
      CIRCLE = circle;
   }

   public CutoutShape(byte kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final xw1 a(long size, o97 layoutDirection, lv3 density) {
      byte kind = this.kind;
      if (kind != 0) {
         // Rounded rectangle starting one cutout radius below the top, combined with a circle centred on that edge.
         float cornerRadius = density.i0(40.0F);
         float cutoutRadius = density.i0(24.0F);
         kp body = np.a();
         // size packs width as float bits in its high 32 bits and height in its low 32 bits; the
         // corner radius packs the same value for x and y this way.
         int widthBits = (int)(size >> 32);
         float width = Float.intBitsToFloat(widthBits);
         float height = Float.intBitsToFloat((int)(size & 4294967295L));
         long cornerRadiusBits = Float.floatToRawIntBits(cornerRadius);
         kp.c(body, xa2.d(0.0F, cutoutRadius, width, height, Float.floatToRawIntBits(cornerRadius) & 4294967295L | cornerRadiusBits << 32));
         kp circle = np.a();
         // The centre is half the width across and cutoutRadius down, so the circle's box runs
         // from y 0 to twice cutoutRadius and overlaps the body, which starts at cutoutRadius.
         // Width 300 and radius r give left 150 minus r, right 150 plus r.
         long center = (long)Float.floatToRawIntBits(Float.intBitsToFloat(widthBits) / 2.0F) << 32 | (long)Float.floatToRawIntBits(cutoutRadius) & 4294967295L;
         int centerXBits = (int)(center >> 32);
         float left = Float.intBitsToFloat(centerXBits) - cutoutRadius;
         int centerYBits = (int)(center & 4294967295L);
         float top = Float.intBitsToFloat(centerYBits) - cutoutRadius;
         float right = Float.intBitsToFloat(centerXBits) + cutoutRadius;
         float bottom = Float.intBitsToFloat(centerYBits) + cutoutRadius;
         cr9 direction = cr9.CounterClockwise;
         RectF ovalBounds = circle.b;
         // A fresh kp may have no RectF yet, so one is created and stored on it before its bounds
         // are set.
         if (ovalBounds == null) {
            ovalBounds = new RectF();
            circle.b = ovalBounds;
         }
         ovalBounds.set(left, top, right, bottom);
         Path path = circle.a;
         RectF bounds = circle.b;
         bounds.getClass();
         path.addOval(bounds, np.c(direction));
         kp combined = np.a();
         si9 outline;
         // Combine runs with mode 2; on failure the message goes to aw1.o and null is returned
         // instead of an outline.
         if (combined.e(body, circle, 2)) {
            outline = new si9(combined);
         } else {
            aw1.o("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.");
            outline = null;
         }
         return outline;
      } else {
         float radius = y0d.d(size) / 2.0F;
         long cornerRadius = (long)Float.floatToRawIntBits(radius) << 32 | (long)Float.floatToRawIntBits(radius) & 4294967295L;
         kza bounds = ys6.b(0L, size);
         q0c roundRect = new q0c(bounds.a, bounds.b, bounds.c, bounds.d, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
         return new ui9(roundRect);
      }
   }
}
