package unnamed;

public final class Callbacks {
   /**
    * Every Callbacks equals every other, and hashCode 0 keeps that consistent.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         result = other instanceof Callbacks;
      } else {
         result = true;
      }

      return result;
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
