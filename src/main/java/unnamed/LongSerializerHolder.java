/*
 * Exposes RecapWidgetSerializer.INSTANCE as the KSerializer returned by serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LongSerializerHolder {
    public final KSerializer serializer() {
        return RecapWidgetSerializer.INSTANCE;
    }
}
