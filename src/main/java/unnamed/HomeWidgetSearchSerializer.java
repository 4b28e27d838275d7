/*
 * Reads and writes Search objects with kotlinx.serialization under one plugin-generated descriptor
 * whose four elements, in index order, are id, type, visibilityState and metadata. deserialize
 * loops over element indices from the decoder, filling locals and a bit mask that are passed to
 * the Search constructor. serialize always writes the two strings and writes the two optional
 * elements only when needed. Both paths take child serializers from the lazily held array
 * Search.childSerializers, using the same indices.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class HomeWidgetSearchSerializer implements jd5 {
   public static final HomeWidgetSearchSerializer INSTANCE = new HomeWidgetSearchSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      // Bit n is set when element n is read, so a payload with only id and type gives mask 3 (1 |
      // 2); the mask goes to the Search constructor together with the values.
      int mask = 0;
      hr2 input = decoder.c(descriptor);
      ab7[] childSerializers = Search.childSerializers;
      boolean reading = true;
      String id = null;
      String type = null;
      Map metadata = null;
      VisibilityState visibilityState = null;

      while(reading) {
         // An index of -1 ends the loop; any other index outside 0 to 3 goes to
         // SerializationHelper.throwUnknownIndex.
         int index = input.v(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        SerializationHelper.throwUnknownIndex(index);
                        return null;
                     }

                     metadata = (Map)input.w(descriptor, 3, (KSerializer)childSerializers[3].getValue(), metadata);
                     mask |= 8;
                  } else {
                     visibilityState = (VisibilityState)input.w(descriptor, 2, (KSerializer)childSerializers[2].getValue(), visibilityState);
                     mask |= 4;
                  }
               } else {
                  type = input.t(descriptor, 1);
                  mask |= 2;
               }
            } else {
               id = input.t(descriptor, 0);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.a(descriptor);
      return new Search(mask, id, type, visibilityState, metadata);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Search search = (Search) value;
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ab7[] childSerializers = Search.childSerializers;
      // id and type, elements 0 and 1, are written with no condition.
      output.encodeStringElement(descriptor, 0, search.searchId);
      output.encodeStringElement(descriptor, 1, search.searchType);
      // visibilityState is written when it is non-null or when shouldEncodeElementDefault returns
      // true.
      if (output.shouldEncodeElementDefault(descriptor, 2) || search.visibilityState != null) {
         output.encodeNullableSerializableElement(descriptor, 2, (KSerializer)childSerializers[2].getValue(), search.visibilityState);
      }

      // metadata follows the same rule as visibilityState: it is written when non-null or when the
      // encoder asks for default values.
      if (output.shouldEncodeElementDefault(descriptor, 3) || search.metadata != null) {
         output.encodeNullableSerializableElement(descriptor, 3, (KSerializer)childSerializers[3].getValue(), search.metadata);
      }

      output.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] childSerializers() {
      ab7[] lazySerializers = Search.childSerializers;
      KSerializer visibilitySerializer = brf.x((KSerializer)lazySerializers[2].getValue());
      KSerializer metadataSerializer = brf.x((KSerializer)lazySerializers[3].getValue());
      return new KSerializer[]{sed.a, sed.a, visibilitySerializer, metadataSerializer};
   }

   static {
      // The count 4 matches the four element names below and the four child serializers.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("feature.home.widgets_provider.HomeWidget.Search", INSTANCE, 4);
      serialDescriptor.k("id", false);
      serialDescriptor.k("type", false);
      serialDescriptor.k("visibilityState", true);
      serialDescriptor.k("metadata", true);
      descriptor = serialDescriptor;
   }
}
