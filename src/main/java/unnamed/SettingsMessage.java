/*
 * Message with a flags int, a version int and a name string. Its shared default instance is
 * registered with BuilderOwner when the class loads. dispatchMethod answers numbered requests from
 * the runtime for the initialized marker, schema info, a new instance, a builder or the default.
 */
package unnamed;

public final class SettingsMessage extends BuilderOwner {
   private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
   private int flags;
   private int version;
   private String name = "";

   static {
      BuilderOwner.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dispatchMethod(int method) {
      SettingsMessage instance;
      // The switch is on method minus 1. Method 1 gives the initialized marker, 3 the schema info,
      // 4 a new message, 5 a builder and 6 the default instance. Method 2 and any unknown value
      // end in a NullPointerException.
      switch (method - 1) {
         case 0:
            Byte initialized = Byte.valueOf((byte) 1);
            return initialized;
         case 1:
         default:
            throw null;
         case 2:
            Object[] fields = new Object[]{"", "", SettingsKindVerifier.VERIFIER, ""};
            instance = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(instance, "", fields);
         case 3:
            return new SettingsMessage();
         case 4:
            return new DefaultBuilder(DEFAULT_INSTANCE);
         case 5:
            instance = DEFAULT_INSTANCE;
            return instance;
      }
   }
}
