/*
 * Yields value exactly once, null included: hasNext is true until next has returned it, and any
 * later next goes to ExceptionHelper.throwNoSuchElementEmpty.
 */
package unnamed;

public final class SingleValueIterator extends IteratorBase {
   public boolean consumed;
   public final Object value;

   public SingleValueIterator(Object value) {
      super((byte)0);
      this.value = value;
   }

   @Override
   public final boolean hasNext() {
      boolean hasValue;
      if (!this.consumed) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   @Override
   public final Object next() {
      boolean wasConsumed = this.consumed;
      if (!wasConsumed) {
         this.consumed = true;
         return this.value;
      } else {
         ExceptionHelper.throwNoSuchElementEmpty();
         return null;
      }
   }
}
