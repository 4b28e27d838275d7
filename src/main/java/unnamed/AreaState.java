/*
 * Immutable pair of a priority and an isFirst flag; equals, hashCode and toString all use exactly
 * these two fields.
 */
package unnamed;

public final class AreaState {
   public final int priority;
   public final boolean isFirst;

   public AreaState(int priority, boolean isFirst) {
      this.priority = priority;
      this.isFirst = isFirst;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AreaState)) {
         return false;
      } else {
         AreaState state = (AreaState) other;
         if (this.priority != state.priority) {
            return false;
         } else {
            return this.isFirst == state.isFirst;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Priority 2 with isFirst false gives 2 * 31 + 1237 = 1299, since Boolean.hashCode(false) is
      // 1237.
      return Integer.hashCode(this.priority) * 31 + Boolean.hashCode(this.isFirst);
   }

   @Override
   public final String toString() {
      return "AreaState(priority=" + this.priority + ", isFirst=" + this.isFirst + ")";
   }
}
