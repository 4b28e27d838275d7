/*
 * Items plus a sort order; getItems hands back the stored list itself, not a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemGroup {
   public final ArrayList items;
   public final SortOrder2 sortOrder;
   
   public ItemGroup(ArrayList items, SortOrder2 sortOrder) {
      super();
      this.items = items;
      this.sortOrder = sortOrder;
   }
   
   public final List getItems() {
      return this.items;
   }
}
