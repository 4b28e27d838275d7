/*
 * Serializes FollowUpQuestionResponseData to and from a structure with one required string
 * element, "question". It uses a descriptor built once in the static initializer and shared by
 * every call. Decoding reads elements until the end marker and records in a bitmask which ones
 * were seen; encoding writes the single element and closes the structure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FollowUpQuestionResponseSerializer implements GeneratedSerializer {
   public static final FollowUpQuestionResponseSerializer INSTANCE = new FollowUpQuestionResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
            "com.talsano.surveys.infrastructure.network.ai.FollowUpQuestionResponseData", INSTANCE, 1
      );
      // false marks the element as not optional.
      generated.addElement("question", false);
      descriptor = generated;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      SentenceDecoder target = decoder.c(desc);
      String question = null;
      boolean loop = true;
      // Bit 0 of this mask is set once question has been read, and the mask is passed to the data
      // constructor with the value, so absence is signalled by the bit rather than by null.
      int index = 0;

      while (loop) {
         int elementIndex = target.decodeElementIndex(desc);
         // -1 is the decoder's end-of-structure marker; any index other than 0 is unknown to this
         // one-element descriptor and goes to throwUnknownIndex.
         if (elementIndex != -1) {
            if (elementIndex == 0) {
               question = target.decodeStringElement(desc, 0);
               index |= 1;
            } else {
               BadSerialTag.throwUnknownIndex(elementIndex);
               return null;
            }
         } else {
            loop = false;
         }
      }

      target.endStructure(desc);
      return new FollowUpQuestionResponseData(index, question);
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      FollowUpQuestionResponseData data = (FollowUpQuestionResponseData)obj;
      SerialDescriptor desc = descriptor;
      SentenceEncoder target = encoder.c(desc);
      target.encodeStringElement(desc, 0, data.question);
      target.endStructure(desc);
   }
}
