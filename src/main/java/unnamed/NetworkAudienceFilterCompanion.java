/*
 * Companion whose serializer() returns the shared SerializerHolder3 instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class NetworkAudienceFilterCompanion {
    public final KSerializer serializer() {
        return SerializerHolder3.INSTANCE;
    }
}
