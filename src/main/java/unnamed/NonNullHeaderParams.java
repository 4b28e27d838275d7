package unnamed;

import java.util.Objects;

public final class NonNullHeaderParams extends KeyValueParams {
    /**
     * A null key or value throws before the superclass constructor runs, but metadataKey is passed
     * on unchecked.
     */
    public NonNullHeaderParams(String key, String value, ParamsKind metadataKey) {
        super(Objects.requireNonNull(key), Objects.requireNonNull(value), metadataKey);
    }
}
