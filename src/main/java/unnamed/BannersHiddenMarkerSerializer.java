/*
 * Serializes and deserializes BannersHiddenMarker through kotlinx.serialization as a structure
 * with one optional boolean element, waitForLoading. deserialize reads element indices until the
 * decoder reports the end. It records in a bit mask whether the element appeared and passes that
 * mask with the value to the constructor. serialize writes the element only when the encoder's E
 * check passes or the value is true.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BannersHiddenMarkerSerializer implements GeneratedSerializer {
   public static final BannersHiddenMarkerSerializer INSTANCE = new BannersHiddenMarkerSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The last argument, 1, is the element count. addElement's true marks waitForLoading as
      // optional, so input without it still decodes.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.TabFirebaseConfig.Section.BannersHiddenMarker", INSTANCE, 1);
      generatedDescriptor.addElement("waitForLoading", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      int reading = 1;
      // bit mask of the elements that were present in the input
      int seenElements = 0;
      boolean waitForLoading = false;

      // The loop ends only when decodeElementIndex returns -1, the end-of-structure index.
      while (reading != 0) {
         int index = compositeDecoder.decodeElementIndex(serialDescriptor);
         if (index != -1) {
            // Index 0 is waitForLoading. Any other index is rejected through throwUnknownField.
            if (index == 0) {
               waitForLoading = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
               // Bit 0 set means the value came from the input. Empty input leaves the mask at 0
               // and the value false.
               seenElements = 1;
               continue;
            }
            SerializationHelper.throwUnknownField(index);
            return null;
         }
         reading = 0;
      }

      // endStructure closes the structure on the decoder before the object is built.
      compositeDecoder.endStructure(serialDescriptor);
      return new BannersHiddenMarker(seenElements, waitForLoading);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      BannersHiddenMarker marker = (BannersHiddenMarker) value;
      boolean waitForLoading = marker.waitForLoading;
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      // For example, with the value false and E returning false, nothing is written and the
      // encoded structure is empty.
      if (compositeEncoder.E(serialDescriptor) || waitForLoading) {
         compositeEncoder.encodeBooleanElement(serialDescriptor, 0, waitForLoading);
      }

      compositeEncoder.endStructure(serialDescriptor);
   }
}
