/*
 * Returns the serializer that SerializerHolder keeps in a lazy, reading the lazy's value on each
 * call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider5 {
    public final KSerializer serializer() {
        return (KSerializer) SerializerHolder.getLazySerializer().getValue();
    }
}
