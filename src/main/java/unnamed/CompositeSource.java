/*
 * Holds a Config, which must not be null, together with a list of items that is stored without any
 * check.
 */
package unnamed;

import java.util.List;

public final class CompositeSource implements Mapper {
   public final Config config;
   public final List items;

   public CompositeSource(Config config, List items) {
      config.getClass();
      this.config = config;
      this.items = items;
   }
}
