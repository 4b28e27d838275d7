/*
 * Keeps a map in a volatile field, starting as the shared EmptyMaps instance. lookup reads the
 * current value and queries it as a Map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class MapHolder {
   private volatile Object current;

   static {
      AtomicReferenceFieldUpdater.newUpdater(MapHolder.class, Object.class, "current");
   }

   public MapHolder() {
      EmptyMaps empty = EmptyMaps.INSTANCE;
      this.current = empty;
   }

   public final Object lookup(Object key) {
      return ((Map)this.current).get(key);
   }
}
