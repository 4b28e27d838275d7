/*
 * Singleton supplier holding one DebugFlags instance, created when the class loads. get returns
 * that instance, ensureInitialized only forces the load, and isEnabled reads the static
 * DebugFlags.enabled value.
 */
package unnamed;

public final class DebugFlagProvider implements Supplier {
   public static final DebugFlagProvider INSTANCE = new DebugFlagProvider();
   public final ValueHolder holder = new ValueHolder(new DebugFlags());

   @Override
   public final Object get() {
      return (DebugFlags)this.holder.value;
   }

   public static void ensureInitialized() {
      DebugFlags flags = (DebugFlags)INSTANCE.holder.value;
   }

   public static boolean isEnabled() {
      DebugFlags flags = (DebugFlags)INSTANCE.holder.value;
      return (Boolean)DebugFlags.enabled.get();
   }
}
