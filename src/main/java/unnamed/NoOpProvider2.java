/*
 * A Provider whose single shared instance is created at class load; toString names it "No-op
 * Provider".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NoOpProvider2 extends BaseProvider {

   public static final NoOpProvider2 INSTANCE;

   @Override
   public final String toString() {
      return "No-op Provider";
   }

   static {
      NoOpProvider2 provider = new NoOpProvider2();
      new AtomicBoolean();
      INSTANCE = provider;
   }
}
