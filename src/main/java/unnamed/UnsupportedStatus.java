/*
 * Serializable status that holds one TaskStatus and is compared, hashed and printed by that state
 * alone. $childSerializers holds a single StatusSerializer created lazily in PUBLICATION mode.
 */
package unnamed;

@SerializeWith
public final class UnsupportedStatus implements ViewStateProvider {
   public static final Lazy[] $childSerializers = new Lazy[]{LazyFactory.create(LazyMode.PUBLICATION, new StatusSerializer((byte) 6))};
   public static final UnsupportedStatusCompanion Companion = new UnsupportedStatusCompanion();
   public final TaskStatus state;

   public UnsupportedStatus(int seenFields, TaskStatus state) {
      // Bit 0 tells whether the state was present in the serialized form
      if ((seenFields & 1) == 0) {
         // When bit 0 is clear the state argument is ignored; for example, seenFields 0 yields
         // NOT_STARTED even if a state is passed.
         this.state = TaskStatus.NOT_STARTED;
      } else {
         this.state = state;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof UnsupportedStatus)) {
         return false;
      }
      UnsupportedStatus status = (UnsupportedStatus) other;
      // Two instances are equal when their states are the same object, compared with ==.
      return this.state == status.state;
   }

   @Override
   public final TaskStatus getState() {
      return this.state;
   }

   @Override
   public final int hashCode() {
      return this.state.hashCode();
   }

   @Override
   public final String toString() {
      return "Unsupported(state=" + this.state + ")";
   }
}
