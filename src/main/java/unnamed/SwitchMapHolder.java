/*
 * Lookup from MappedKind constant positions to switch case labels, sized to the number of
 * constants.
 */
package unnamed;

public abstract class SwitchMapHolder {
   // Switch case labels indexed by constant position
   public static final int[] ordinalMap = new int[MappedKind.valuesCopy().length];

   static {
      // Positions 3, 4, 2, 5, 6, 0 and 1 get labels 1 to 7 in that order; any further position
      // keeps the default 0.
      try {
         ordinalMap[3] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[4] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[5] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[6] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[0] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[1] = 7;
      } catch (NoSuchFieldError e) {
      }
   }
}
