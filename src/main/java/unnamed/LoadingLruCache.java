/*
 * A LinkedHashMap kept in access order that fills itself on lookup. get loads a missing value
 * through loader and stores it. Once size passes 10, an insertion drops the least recently used
 * entry and hands its value to onEvict.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LoadingLruCache extends LinkedHashMap {
   public final ValueLoader loader;
   public final EvictionCallback onEvict;

   public LoadingLruCache(ValueLoader loader, EvictionCallback onEvict) {
      super(10, 0.75F, true);
      this.loader = loader;
      this.onEvict = onEvict;
   }

   @Override
   public final Object get(Object key) {
      synchronized (this) {
         Object value = super.get(key);
         // A stored null also counts as missing, so that key is loaded again.
         if (value == null) {
            value = this.loader.invoke(key);
            this.put(key, value);
         }

         return value;
      }
   }

   @Override
   public final boolean removeEldestEntry(Map.Entry entry) {
      boolean evict;
      if (super.size() > 10) {
         evict = true;
      } else {
         evict = false;
      }

      if (evict) {
         this.onEvict.invoke(entry.getValue());
      }

      return evict;
   }
}
