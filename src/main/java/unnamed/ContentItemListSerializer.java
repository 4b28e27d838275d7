/*
 * Singleton kotlinx serializer for lists of ContentItemDto that hands decoding, encoding and the
 * descriptor to one ListSerializerAdapter built around the item serializer.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ContentItemListSerializer implements KSerializer {
   public static final ContentItemListSerializer INSTANCE = new ContentItemListSerializer();
   public final ListSerializerAdapter serializer = new ListSerializerAdapter(ContentItemDto.Companion.serializer());

   @Override
   public final Object deserialize(Decoder decoder) {
      return serializer.deserialize(decoder);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return serializer.descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The value must be a List; otherwise the cast throws ClassCastException before anything is
      // written.
      List list = (List)value;
      serializer.write(encoder, list);
   }
}
