/*
 * Immutable shadow description holding a packed colour, a packed offset and a blur radius.
 * DefaultShadow has a zero offset and zero blur. Equality, hashing and toString each cover all
 * three fields.
 */
package unnamed;

public final class ShadowStyle {
   public static final ShadowStyle DefaultShadow = new ShadowStyle(ColorFactory.newString(4278190080L), 0L, 0.0F);
   public final float blurRadius;

   public final long color;
   public final long offset;

   public ShadowStyle(long color, long offset, float blurRadius) {
      this.color = color;
      this.offset = offset;
      this.blurRadius = blurRadius;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ShadowStyle) {
            ShadowStyle shadow = (ShadowStyle) other;
            long otherColor = shadow.color;
            int seed = ColorUtil.SEED;
            // All three fields must match. Colour and offset go through their helpers' areEqual,
            // and the blur radius is compared with float ==.
            if (ULongBits.areEqual(this.color, otherColor) && DelayMillisHolder.areEqual(this.offset, shadow.offset) && this.blurRadius == shadow.blurRadius) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int seed = ColorUtil.SEED;
      ClockHolder companion = ULongBits.Companion;
      // Hashing uses the usual 31 multiplier: the colour hash times 31, the offset mixed in, then
      // the blur radius's hash added.
      int result = Long.hashCode(this.color) * 31;
      int withOffset = HashHelpers.mixLong(this.offset, result, 31);
      return Float.hashCode(this.blurRadius) + withOffset;
   }

   @Override
   public final String toString() {
      // Produces text of the form "Shadow(color=…, offset=…, blurRadius=…)".
      StringBuilder builder = new StringBuilder("Shadow(color=");
      builder.append(ColorUtil.colorToString(this.color));
      builder.append(", offset=");
      builder.append(DelayMillisHolder.toOffsetString(this.offset));
      builder.append(", blurRadius=");
      builder.append(this.blurRadius);
      builder.append(')');
      return builder.toString();
   }
}
