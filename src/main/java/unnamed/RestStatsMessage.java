/*
 * Generated-style message holding an enabled flag, an item list and a title. Its generic dispatch,
 * dynamicMethod, hands out schema info, new instances, a builder or the shared default instance.
 */
package unnamed;

public final class RestStatsMessage extends GeneratedMessageBase {
   private static final RestStatsMessage DEFAULT_INSTANCE = new RestStatsMessage();
   private int bitField0;
   private boolean enabled_ = false;
   private ProtoList items_ = ProtoArrayList.emptyList();
   private String title_ = "";

   static {
      GeneratedMessageBase.registerDefaultInstance(RestStatsMessage.class, DEFAULT_INSTANCE);
   }

   public static RestStatsMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static RestStatsMessage getInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setEnabled(RestStatsMessage message, boolean enabled) {
      // Marks the field as set in bitField0 (bit value 2) before storing the value.
      message.bitField0 |= 2;
      message.enabled_ = enabled;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Cases are keyed on method - 1. Method 1 returns byte 1, 3 the schema info, 4 a new
      // message, 5 a builder and 6 the default instance. Method 2 and any other value reach throw
      // null, which throws NullPointerException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", RestStatsItem.class, "", ""};
         RestStatsMessage defaultInstance = DEFAULT_INSTANCE;
         return new SchemaInfo(defaultInstance, "", objects);
      case 3:
         return new RestStatsMessage();
      case 4:
         return new RestStatsMessageBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      default:
         throw null;
      }
   }
}
