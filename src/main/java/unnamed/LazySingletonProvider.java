/*
 * Shared provider of one DefaultInstance3. The instance is created in the constructor and wrapped
 * in Lazy2, and get returns its value.
 */
package unnamed;

public final class LazySingletonProvider implements ConfigStore2 {
   public static final LazySingletonProvider INSTANCE = new LazySingletonProvider();
   public final Lazy2 lazyHolder;

   public LazySingletonProvider() {
      DefaultInstance3 defaultInstance = new DefaultInstance3();
      this.lazyHolder = new Lazy2(defaultInstance);
   }

   @Override
   public final DefaultInstance3 get() {
      // get reads the holder's value field directly and casts it, without going through any
      // accessor.
      return (DefaultInstance3)this.lazyHolder.value;
   }
}
