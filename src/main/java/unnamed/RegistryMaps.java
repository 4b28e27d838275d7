/*
 * Copies the builder's two maps into new HashMaps, so later puts or removals on the builder's maps
 * do not reach this instance.
 */
package unnamed;

import java.util.HashMap;

public final class RegistryMaps {
    public final HashMap handlers;
    public final HashMap typeHandlers;

    public RegistryMaps(RegistryBuilder registryBuilder) {
        this.handlers = new HashMap(registryBuilder.handlers);
        this.typeHandlers = new HashMap(registryBuilder.typeHandlers);
    }
}
