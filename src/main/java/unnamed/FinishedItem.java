/*
 * Identifiable item for a finished entry, keyed only by its identifier and never carrying a
 * highlight.
 */
package unnamed;

public final class FinishedItem implements Identifiable {
   public final String identifier;
   
   public FinishedItem(String identifier) {
      super();
      this.identifier = identifier;
   }
   
   @Override
   public final String getId() {
      return this.identifier;
   }
   
   @Override
   public final Highlight getHighlight() {
      return null;
   }
   
   @Override
   public final String toString() {
      return InlineHelpers.surround("Finished(id=", this.identifier, ", highlight=null)");
   }
   
   @Override
   public final int hashCode() {
      // Only identifier takes part, matching equals; the fixed null highlight contributes nothing,
      // leaving identifier's hash times 31.
      return this.identifier.hashCode() * 31;
   }
   
   @Override
   public final boolean equals(Object another) {
      // Two items are equal exactly when their identifiers are equal.
      return this == another || another instanceof FinishedItem
            && this.identifier.equals(((FinishedItem) another).identifier);
   }
}
