/*
 * Shares three codec instances as static constants, each built once when the class initializes.
 */
package unnamed;

public abstract class SharedCodecs {
   public static final FixedCodec INT_CODEC = new FixedCodec(2, (byte) 0);
   public static final EmptyCodec NULL_CODEC = new EmptyCodec();
   public static final FixedCodec BYTE_CODEC = new FixedCodec(4, (byte) 1);
}
