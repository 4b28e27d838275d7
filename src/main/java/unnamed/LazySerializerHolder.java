/*
 * Exposes the serializer taken from a lazy holder's value, cast to KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LazySerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) LazySerializerFactory.lazySerializer().getValue();
    }
}
