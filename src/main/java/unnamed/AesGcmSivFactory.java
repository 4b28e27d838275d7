/*
 * Builds AES-GCM-SIV ciphers from parsed key material, and refuses when the platform cipher lacks
 * that mode.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesGcmSivFactory implements AeadKeyFactory {
   public static final TemplateFactory KEY_TEMPLATE;

   static {
      final TemplateFactory template = new TemplateFactory((byte)3);
      KEY_TEMPLATE = template;
   }

   public static AesGcmSivCipher createCipher(final ParsedResult key) throws GeneralSecurityException {
      final CipherSupplier supplier = new CipherSupplier(0);
      final byte[] prefix = AesGcmSivCipher.PREFIX;
      // Support is checked before any key bytes are read; if it is missing, CoroutineErrors.fail
      // is called and null is returned.
      if (AesGcmSivCipher.isSupported(CipherSupplier.getCipher())) {
         // The handler's secret is cast to KeyBytes.
         final byte[] keyBytes = ((KeyBytes) key.handler.secret).toByteArray();
         final byte[] payloadBytes = key.payload.toByteArray();
         return new AesGcmSivCipher(keyBytes, payloadBytes, supplier);
      } else {
         CoroutineErrors.fail("Cipher does not implement AES GCM SIV.");
         return null;
      }
   }
}
