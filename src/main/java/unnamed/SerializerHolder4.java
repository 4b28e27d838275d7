/*
 * Exposes ConfigSerializer.INSTANCE as the KSerializer returned by serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder4 {
    public final KSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
