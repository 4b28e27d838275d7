/*
 * Singleton kotlinx serializer for lists of ListItem. It delegates decoding, the descriptor and
 * encoding to one ArrayItemsSerializer built over ListItem's serializer.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ListSerializerHolder implements KSerializer {
   public static final ListSerializerHolder INSTANCE = new ListSerializerHolder();

   public final ArrayItemsSerializer serializer = new ArrayItemsSerializer(ListItem.Companion.serializer());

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
      List list = (List) value;
      // getClass() acts as a null check, so a null list throws NullPointerException before any
      // encoding.
      list.getClass();
      serializer.encodeList(encoder, list);
   }
}
