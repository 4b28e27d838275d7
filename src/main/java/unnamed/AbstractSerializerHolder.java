/*
 * Abstract base that only hands its serializer to SerializerBase.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public abstract class AbstractSerializerHolder extends SerializerBase {
    public AbstractSerializerHolder(KSerializer primaryType) {
        super(primaryType);
    }
}
