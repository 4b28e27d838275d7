/*
 * Serializes Kotlin Long values: serialize unboxes any Number with longValue, so an Integer is
 * widened, and writes it through encodeLong; the descriptor is built once under the name
 * kotlin.Long.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LongSerializer implements KSerializer {
   public static final LongSerializer a = new LongSerializer();
   public static final gga b = new gga("kotlin.Long", dga.L);

   @Override
   public final Object deserialize(Decoder decoder) {
      return decoder.q();
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return b;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      encoder.encodeLong(((Number) value).longValue());
   }
}
