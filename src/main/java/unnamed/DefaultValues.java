/*
 * Shared animation defaults: a NaN vector, a value converter, a packed threshold and a spring
 * config built from that threshold.
 */
package unnamed;

public abstract class DefaultValues {
   public static final Vector2 NAN_VALUE = new Vector2(Float.NaN, Float.NaN);
   public static final ValueConverter ANIMATION_SPEC;
   // two 0.01F halves packed into one long
   public static final long EPSILON = (long) Float.floatToRawIntBits(0.01F) << 32 | Float.floatToRawIntBits(0.01F) & 0xffffffffL;
   /**
    * Declared after EPSILON because static fields initialize in textual order, so this reads the
    * already packed value.
    */
   public static final SpringConfig DEFAULT_SPRING = new SpringConfig(new DelayMillisHolder(DefaultValues.EPSILON), 3);

   static {
      ConverterKind a = new ConverterKind((byte)11);
      ConverterKind b = new ConverterKind((byte)12);
      ANIMATION_SPEC = new ValueConverter(a, b);
   }
}
