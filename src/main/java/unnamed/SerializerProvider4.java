package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Returns the KSerializer got from SerializedType.cachedSerializer().getValue(), cast without a
 * check.
 */
public final class SerializerProvider4 {
    public final KSerializer serializer() {
        return (KSerializer) SerializedType.cachedSerializer().getValue();
    }
}
