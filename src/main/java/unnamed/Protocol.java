/*
 * Immutable protocol version such as HTTP/1.1, with shared constants for common versions. Only
 * whether the minor number is nonzero is kept, so equals, hashCode and toString all work from
 * name, major and that flag.
 */
package unnamed;

public final class Protocol {
   public final byte major;
   public final String name;
   public final boolean hasMinorOne;
   
   public static final Protocol HTTP_3_0;
   public static final Protocol HTTP_2_0;
   public static final Protocol HTTP_1_1;
   public static final Protocol HTTP_1_0;
   public static final Protocol SPDY_3;
   public static final Protocol QUIC_1;
   
   static {
      HTTP_3_0 = new Protocol("HTTP", 3, 0);
      HTTP_2_0 = new Protocol("HTTP", 2, 0);
      HTTP_1_1 = new Protocol("HTTP", 1, 1);
      HTTP_1_0 = new Protocol("HTTP", 1, 0);
      SPDY_3 = new Protocol("SPDY", 3, 0);
      QUIC_1 = new Protocol("QUIC", 1, 0);
   }
   
   public Protocol(String name, int major, int minor) {
      super();
      this.name = name;
      this.major = (byte) major;
      // Any nonzero minor is stored as true and later printed as 1; the major is narrowed to a
      // byte.
      this.hasMinorOne = minor != 0;
   }
   
   @Override
   public final String toString() {
      // HTTP_1_1 prints "HTTP/1.1" and QUIC_1 prints "QUIC/1.0".
      return new StringBuilder(this.name).append('/').append(this.major).append('.').append(this.hasMinorOne ? 1 : 0).toString();
   }
   
   @Override
   public final boolean equals(Object another) {
      return this == another || another instanceof Protocol
            && this.name.equals(((Protocol) another).name)
            && this.major == ((Protocol) another).major
            && this.hasMinorOne == ((Protocol) another).hasMinorOne;
   }
   
   @Override
   public final int hashCode() {
      // Combines the same three fields that equals compares, so equal protocols hash alike.
      int result = this.name.hashCode() * 31;
      int mixed = InlineHelpers.mixHash(this.major, result, 31);
      return Integer.hashCode(this.hasMinorOne ? 1 : 0) + mixed;
   }
}
