/*
 * Concrete IndexedItem that only passes its index to the superclass.
 */
package unnamed;

public final class IndexedItemBase extends IndexedItem {
   public IndexedItemBase(int index) {
      super(index);
   }
}
