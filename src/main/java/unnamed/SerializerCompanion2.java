/*
 * A companion accessor whose serializer method returns the shared
 * AIRecommendationsConfigSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion2 {
    public final KSerializer serializer() {
        return AIRecommendationsConfigSerializer.INSTANCE;
    }
}
