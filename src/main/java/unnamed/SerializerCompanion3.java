/*
 * Returns the KSerializer held lazily in NetworkFilter.serializerLazy, cast on each call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion3 {

    public final KSerializer serializer() {
        return (KSerializer)NetworkFilter.serializerLazy.getValue();
    }
}
