/*
 * Value type with no state: every instance equals every other, hashes to 0 and prints the same
 * fixed text.
 */
package unnamed;

public final class CloseCallbacks {
   
   @Override
   public final boolean equals(Object another) {
      return this == another || another instanceof CloseCallbacks;
   }
   
   @Override
   public final int hashCode() {
      return 0;
   }
   
   @Override
   public final String toString() {
      return "Callbacks(onClose=null)";
   }
}
