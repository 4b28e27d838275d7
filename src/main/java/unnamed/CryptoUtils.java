package unnamed;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtils {
    /**
     * Each thread gets its own Cipher, since Cipher instances are not thread-safe.
     */
    public static final TaggedThreadLocal cipherThreadLocal = new TaggedThreadLocal((byte) 4);

    /** Creates an IV or GCM parameter spec depending on the API level. */
    public static AlgorithmParameterSpec createParameterSpec(
            byte[] iv, int offset, int length) {
        Integer apiInt = PlatformInfo.apiLevel();
        // A null API level counts as newer and gets GCM with a 128-bit tag. Only level 19 and
        // below get a plain IV spec.
        return apiInt != null && apiInt <= 19
                ? new IvParameterSpec(iv, offset, length)
                : new GCMParameterSpec(128, iv, offset, length);
    }

    /** Returns the shared cipher instance. */
    public static Cipher getCipher() {
        // Returns the calling thread's instance, which differs between threads.
        return (Cipher) cipherThreadLocal.get();
    }

    /** Creates an AES key. */
    public static SecretKeySpec createAesKey(byte[] bytes) {
        // The key length is checked before the spec is built.
        Values.checkKeySize(bytes.length);
        return new SecretKeySpec(bytes, "AES");
    }
}
