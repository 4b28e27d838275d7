/*
 * Base for a set view of map entries. contains and remove return false for anything that isn't a
 * Map.Entry and hand entries to containsEntry and removeEntry. Subclasses supply containsEntry.
 */
package unnamed;

import java.util.Map;

public abstract class EntrySetView extends SetViewBase {
   public EntrySetView() {
      super(0);
   }

   public abstract boolean containsEntry(Map.Entry<?, ?> entry);

   public boolean removeEntry(Map.Entry<?, ?> entry) {
      // Calls the superclass remove, not this class's override, so it doesn't loop back through
      // remove(Object).
      return super.remove(entry);
   }

   @Override
   public final boolean contains(Object object) {
      if (!(object instanceof Map.Entry)) {
         return false;
      } else {
         return this.containsEntry((Map.Entry<?, ?>)object);
      }
   }

   @Override
   public final boolean remove(Object object) {
      if (!(object instanceof Map.Entry)) {
         return false;
      } else {
         return this.removeEntry((Map.Entry<?, ?>)object);
      }
   }

   /**
    * The int argument is not used; both constructors pass 0 to the superclass.
    */
   public EntrySetView(int i) {
      super(0);
   }

}
