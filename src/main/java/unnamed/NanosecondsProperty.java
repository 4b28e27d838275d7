/*
 * Property reference for the nanoseconds getter of ree. get casts its receiver to ree and returns
 * field b, so any other receiver type throws ClassCastException.
 */
package unnamed;

public final class NanosecondsProperty extends yja {
   public static final NanosecondsProperty INSTANCE;

   static {
      NanosecondsProperty property = new NanosecondsProperty(ree.class, "nanoseconds", "getNanoseconds()I");
      INSTANCE = property;
   }

   @Override
   public final Object get(Object receiver) {
      return ((ree)receiver).b;
   }

   public NanosecondsProperty(Class owner, String name, String signature) {
      super(owner, name, signature);
   }
}
