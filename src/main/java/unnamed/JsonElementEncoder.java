/*
 * JSON encoder that exposes its context and writes prebuilt JSON elements directly.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

public interface JsonElementEncoder extends Encoder, StructEncoder {
   JsonDecoder getContext();

   void encodeJsonElement(kotlinx.serialization.json.b element);
}
