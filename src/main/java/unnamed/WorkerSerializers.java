/*
 * Supplies the shared WorkerSerializer instance as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class WorkerSerializers {
   public final KSerializer serializer() {
      return WorkerSerializer.INSTANCE;
   }
}
