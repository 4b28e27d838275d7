/*
 * Abstract key-spec base whose encoded form always starts as an empty byte array.
 */
package unnamed;

import java.security.spec.EncodedKeySpec;

public abstract class EncodedKeyHolder extends EncodedKeySpec {
    protected EncodedKeyHolder() {
        super(new byte[0]);
    }
}
