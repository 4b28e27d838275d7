/*
 * Exposes RxJava's shared no-op Consumer and Action. Instances compare equal to any other
 * Callbacks, hash to 0 and print a fixed string.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class Callbacks {
   /** RxJava's no-op callbacks, for the slots of a peek that do nothing. */
   public static final Consumer<Object> emptyConsumer = RxFunctions.EMPTY_CONSUMER;

   public static final Action emptyAction = RxFunctions.EMPTY_ACTION;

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
