/*
 * Writes all values of a repeated key to a ContextFormatter when the kind is non-zero; kind 0 does
 * nothing, and a key that is not repeated is reported through CoroutineErrors.raise.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterationHandler {
   public final byte kind;
   
   public KeyIterationHandler(byte kind) {
      this.kind = kind;
   }
   
   private final void skipKeys(KeyDescriptor key, Iterator values, ContextFormatter formatter) {
   }
   
   public final void handleRepeatedKeys(KeyDescriptor key, Iterator values, ContextFormatter formatter) {
      switch (this.kind) {
         case 0:
            break;
         default:
            if (key.repeated) {
               // With inlineValues set and a current resolution above 20, each value is appended
               // as its own field under the key's name; otherwise the whole iterator goes to
               // key.writeAll.
               if (key.inlineValues && ((RuntimeConfig) RuntimeConfig.CURRENT.get()).resolution > 20) {
                  while (values.hasNext()) {
                     formatter.appendField(values.next(), key.name);
                  }
               } else {
                  key.writeAll(values, formatter);
               }
            } else {
               CoroutineErrors.raise("non repeating key");
            }
            break;
      }
   }
}
