/*
 * During deserialization, readResolve replaces this object with a KeyValue built from null and the
 * key.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableKey implements Serializable {
    public final String key;

    public SerializableKey(String key) {
        this.key = key;
    }

    private final Object readResolve() {
        return new KeyValue(null, this.key);
    }
}
