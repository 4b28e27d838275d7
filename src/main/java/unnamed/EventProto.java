/*
 * Protobuf-lite style message with one flag tracked by a presence bit and four repeated fields.
 * dynamicMethod maps operation codes to the memoized initialization flag, the schema info, a new
 * instance, a builder wrapper, the default instance, or a parser created lazily.
 */
package unnamed;

import java.util.List;

public final class EventProto extends BaseProto {
   /**
    * Volatile so the double-checked creation in dynamicMethod publishes the parser safely.
    */
   private static volatile ProtoParser parser;
   private static final EventProto DEFAULT_INSTANCE = new EventProto();
   /**
    * Bit 0 records whether flag was set, which is what hasFlag reads.
    */
   private int bitField0;
   private boolean flag;
   private ProtoList firstList;
   private ProtoList secondList;
   private ProtoList thirdList;
   private ProtoList fourthList;

   static {
      BaseProto.register(EventProto.class, DEFAULT_INSTANCE);
   }

   public EventProto() {
      // All four lists start as the same shared empty list.
      this.firstList = ProtoFactory.emptyList;
      this.secondList = this.firstList;
      this.thirdList = this.secondList;
      this.fourthList = this.thirdList;
   }

   public static EventProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Codes 1, 3, 4, 5, 6 and 7 map to cases 0 and 2 through 6.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = {"", "", ItemMessage.class, "", ConfigMessage2.class, "", ItemOptions.class, "", "", ItemMessage.class};
         return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new EventProto();
      case 4:
         return new ProtoDefaultWrapper(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ProtoParser current = parser;
         if (current == null) {
            // The second read under the class lock stops two threads from each creating a parser.
            synchronized(EventProto.class) {
               current = parser;
               if (current == null) {
                  current = new ProtoLazyParser(DEFAULT_INSTANCE);
                  parser = current;
               }
            }
         }

         return current;
      default:
         // Any other code, including 2, ends in a NullPointerException.
         throw null;
      }
   }

   public final List getFirstList() {
      return this.firstList;
   }

   public final List getSecondList() {
      return this.secondList;
   }

   public final List getThirdList() {
      return this.thirdList;
   }

   public final boolean hasFlag() {
      return (this.bitField0 & 1) != 0;
   }

   public final boolean getFlag() {
      return this.flag;
   }

   public final ProtoList getFourthList() {
      return this.fourthList;
   }
}
