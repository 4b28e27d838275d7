/*
 * kotlinx.serialization serializer for RestRecapProgressUpdate with two required elements: the
 * string bookId at index 0 and the Instant2 readAt at index 1. The descriptor is built once at
 * class load and shared by every call. serialize writes both fields in index order. deserialize
 * accepts elements in whatever order the decoder yields them, records each index it sees in a
 * bitmask, and passes that mask to the constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestRecapProgressUpdateSerializer implements jd5 {
   public static final RestRecapProgressUpdateSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      RestRecapProgressUpdateSerializer serializer = new RestRecapProgressUpdateSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestRecapProgressUpdate", serializer, 2);
      serialDescriptor.addElement("bookId", false);
      serialDescriptor.addElement("readAt", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Child serializers are listed in element index order, index 0 first and index 1 second.
      return new KSerializer[]{sed.a, InstantSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      hr2 composite = decoder.beginStructure(serialDescriptor);
      boolean decoding = true;
      Instant2 readAt = null;
      // Bit 1 marks bookId and bit 2 marks readAt, so an input with both elements gives a mask of
      // 3.
      int seenMask = 0;
      String bookId = null;

      while(decoding) {
         // An index of -1 means the decoder has no more elements and ends the loop.
         int index = composite.v(serialDescriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than 0, 1 or -1 is reported through throwUnknownIndex. The
                  // return of null is reached only if that call returns normally.
                  SerializationHelper.throwUnknownIndex(index);
                  return null;
               }

               // The previous readAt is passed as the old value, so a repeated element overwrites
               // the earlier one.
               readAt = (Instant2)composite.z(serialDescriptor, 1, InstantSerializer.INSTANCE, readAt);
               seenMask |= 2;
            } else {
               bookId = composite.t(serialDescriptor, 0);
               seenMask |= 1;
            }
         } else {
            decoding = false;
         }
      }

      // The structure is closed only after every element has been read, matching beginStructure
      // above.
      composite.a(serialDescriptor);
      return new RestRecapProgressUpdate(seenMask, readAt, bookId);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      RestRecapProgressUpdate update = (RestRecapProgressUpdate)value;
      update.getClass();
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      composite.encodeStringElement(serialDescriptor, 0, update.bookId);
      composite.encodeSerializableElement(serialDescriptor, 1, InstantSerializer.INSTANCE, update.readAt);
      composite.endStructure(serialDescriptor);
   }
}
