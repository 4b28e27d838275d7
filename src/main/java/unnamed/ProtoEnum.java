/*
 * Enum with NULL_VALUE numbered 0 and UNRECOGNIZED; for UNRECOGNIZED, getNumber calls
 * Errors.illegalArgument instead of returning its stored -1.
 */
package unnamed;

public enum ProtoEnum implements ProtoEnumLite {
   NULL_VALUE(0),
   UNRECOGNIZED(-1);

   public final int number;

   ProtoEnum(int number) {
      this.number = number;
   }

   @Override
   public final int getNumber() {
      if (this != UNRECOGNIZED) {
         return this.number;
      }
      Errors.illegalArgument("Can't get the number of an unknown enum value.");
      return 0;
   }
}
