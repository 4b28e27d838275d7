/*
 * Destination value carrying a clicked position. Two instances are equal exactly when their
 * positions match, and hashCode hashes that same int so equal instances hash alike.
 */
package unnamed;

public final class InsightClicked implements Destination {
   public final int position;

   public InsightClicked(int position) {
      super();
      this.position = position;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InsightClicked)) {
         return false;
      } else {
         InsightClicked that = (InsightClicked)other;
         return this.position == that.position;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.position);
   }

   @Override
   public final String toString() {
      return a5d.o("InsightClicked(position=", this.position, ")");
   }
}
