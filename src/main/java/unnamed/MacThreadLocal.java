/*
 * Gives each thread its own javax.crypto Mac, created and keyed from a shared MacConfig the first
 * time that thread asks, because a Mac instance keeps state between calls.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {
    public final MacConfig config;

    @Override
    public final Object initialValue() {
        MacConfig config = this.config;
        try {
            CryptoEngineFactory prim = CryptoEngineFactory.MAC;
            Mac mac = (Mac)prim.engine.getInstance(((String)config.algorithm));
            mac.init(((SecretKeySpec)config.keySpec));
            return mac;
        }
        catch(GeneralSecurityException e) {
            FilterContext.handleError(e);
            return null;
        }
    }

    public MacThreadLocal(MacConfig config) {
        super();
        this.config = config;
    }
}
