/*
 * Returns the shared PayloadSerializer.INSTANCE as this type's KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder5 {

    public final KSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
