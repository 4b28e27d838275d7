/*
 * Singleton ListPosition whose string form is "Last". Equality is by type, so any LastPosition
 * equals INSTANCE, and the fixed hash code matches that.
 */
package unnamed;

public final class LastPosition extends ListPosition {
   public static final LastPosition INSTANCE = new LastPosition();

   @Override
   public final String toString() {
      return "Last";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof LastPosition;
      }
   }

   @Override
   public final int hashCode() {
      return 967869129;
   }
}
