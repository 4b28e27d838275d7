/*
 * Pairs an initially empty HashMap with the ValueProvider4 store. The constructor's Context is not
 * kept.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ClientCache {
   public final HashMap cache = new HashMap<>();
   public final ValueProvider4 store;

   public ClientCache(Context context, ValueProvider4 store) {
      this.store = store;
   }
}
