/*
 * Message type holding an int bit field and one u1g value that starts as u1g.b. The static block
 * builds the single default instance and registers it with m2g.l. newBuilder, parser and parseFrom
 * all start from that instance. The base class calls d with an operation code, which seh.a maps to
 * the cases below.
 */
package unnamed;

import java.util.Objects;

public final class ByteStringMessage extends m2g {
   private static final ByteStringMessage DEFAULT_INSTANCE;
   private int zze;
   private u1g zzf;
   private static volatile g3g PARSER;

   static {
      ByteStringMessage defaultInstance = new ByteStringMessage();
      DEFAULT_INSTANCE = defaultInstance;
      m2g.l(ByteStringMessage.class, defaultInstance);
   }

   public ByteStringMessage() {
      super();
      u1g empty = u1g.b;
      this.zzf = empty;
   }

   @Override
   public final Object d(int method) {
      // seh.a is indexed with method minus one, so codes start at 1; an unmapped result reaches
      // default, whose throw null raises NullPointerException.
      switch(seh.a[method - 1]) {
      case 1:
         return new ByteStringMessage();
      case 2:
         return new oeh();
      case 3:
         Object[] fields = new Object[]{"", ""};
         return new k3g(DEFAULT_INSTANCE, "", fields);
      case 4:
         return DEFAULT_INSTANCE;
      case 5:
         g3g parser = PARSER;
         // Double-checked locking on the class, so concurrent callers all receive the same l2g.
         if (parser == null) {
            synchronized(ByteStringMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new l2g();
                  PARSER = parser;
               }
            }

            return parser;
         }

         return parser;
      case 6:
         return (byte)1;
      default:
         throw null;
      }
   }

   public final int getBitField0() {
      return this.zze;
   }

   public final u1g getBytes() {
      return this.zzf;
   }

   public static void setBytes(ByteStringMessage message, u1g bytes) {
      // A null bytes argument throws NullPointerException before the message is touched.
      Objects.requireNonNull(bytes);
      message.zzf = bytes;
   }

   public static oeh newBuilder() {
      return (oeh)DEFAULT_INSTANCE.o();
   }

   public static ByteStringMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static g3g parser() {
      return (g3g)DEFAULT_INSTANCE.d(7);
   }

   public static ByteStringMessage parseFrom(u1g data, g2g registry) throws w2g {
      return (ByteStringMessage)m2g.h(DEFAULT_INSTANCE, data, registry);
   }
}
