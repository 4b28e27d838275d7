/*
 * Returns the UserFilterAttribute serializer, read through the lazily filled static holder.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class UserFilterAttributeCompanion {

    public final KSerializer serializer() {
        return (KSerializer) UserFilterAttribute.lazySerializer.getValue();
    }
}
