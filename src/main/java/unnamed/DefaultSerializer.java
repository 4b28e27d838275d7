/*
 * serializer() returns the one shared DefaultSerializerImpl.INSTANCE every time.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class DefaultSerializer {

   public final KSerializer serializer() {

      return DefaultSerializerImpl.INSTANCE;

   }

}
