/*
 * Identity key where every instance equals every other instance and nothing else, with a hash
 * taken from the class alone.
 */
package unnamed;

import java.util.Objects;

public final class ClassIdentityKey implements Identity {
   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other instanceof ClassIdentityKey) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(ClassIdentityKey.class);
   }
}
