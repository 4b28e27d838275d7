/*
 * kotlinx.serialization serializer for SectionDto, built on a four-element descriptor of id, book,
 * question and answers, all required. deserialize reads elements in whatever order the decoder
 * reports them and records each one as a bit in a mask handed to the SectionDto constructor.
 * serialize writes all four in index order. childSerializers lists one serializer per element, at
 * the same index as in the descriptor.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestQuestionSerializer implements GeneratedSerializer {
   /**
    * Declared before the static block, so INSTANCE is already set when the descriptor is built
    * with it.
    */
   public static final RestQuestionSerializer INSTANCE = new RestQuestionSerializer();
   private static final SerialDescriptor descriptor;

   @Override 
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, StringQuadPayloadSerializer.INSTANCE, stringSerializer, AnswerListSerializers.answers};
   }

   @Override 
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = RestQuestionSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // Despite its name, this is a bit mask of elements read: element i sets bit 1 << i, so
      // reading all four gives 1 | 2 | 4 | 8 = 15.
      int elementIndex = 0;
      String id = null;
      StringQuadPayload stringQuadPayload = null;
      String decodeStringElement = null;
      List list = null;
      boolean decoding = true;
      while (decoding) {
         // -1 (CompositeDecoder.DECODE_DONE) ends the loop; any index other than 0 to 3 goes to
         // throwUnknownIndex.
         int i = beginStructure.decodeElementIndex(descriptor);
         if (i != -1) {
            if (i != 0) {
               if (i != 1) {
                  if (i != 2) {
                     if (i == 3) {
                        // The list decoded so far is handed to the serializer as the previous
                        // value, so a repeated answers element is decoded with the earlier one in
                        // hand.
                        list = (List) beginStructure.decodeSerializableElement(descriptor, 3, AnswerListSerializers.answers, list);
                        elementIndex |= 8;
                        continue;
                     }
                     SerializationHelper.throwUnknownIndex(i);
                     return null;
                  }
                  decodeStringElement = beginStructure.decodeStringElement(descriptor, 2);
                  elementIndex |= 4;
               } else {
                  stringQuadPayload = (StringQuadPayload)beginStructure.decodeSerializableElement(descriptor, 1, StringQuadPayloadSerializer.INSTANCE, stringQuadPayload);
                  elementIndex |= 2;
               }
            } else {
               id = beginStructure.decodeStringElement(descriptor, 0);
               elementIndex |= 1;
            }
         } else {
            decoding = false;
         }
      }

      // endStructure runs only after DECODE_DONE; missing elements are not checked here but are
      // passed on through the mask.
      beginStructure.endStructure(descriptor);
      return new SectionDto(elementIndex, id, stringQuadPayload, decodeStringElement, list);
   }

   @Override 
   public final SerialDescriptor getDescriptor() {
      return RestQuestionSerializer.descriptor;
   }

   @Override 
   public final void serialize(Encoder encoder, Object value) {
      SectionDto sectionDto = (SectionDto) value;
      // Throws NullPointerException for a null value before anything is written.
      sectionDto.getClass();
      SerialDescriptor descriptor = RestQuestionSerializer.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      beginStructure.encodeStringElement(descriptor, 0, sectionDto.id);
      beginStructure.encodeSerializableElement(descriptor, 1, StringQuadPayloadSerializer.INSTANCE, sectionDto.book);
      beginStructure.encodeStringElement(descriptor, 2, sectionDto.question);
      beginStructure.encodeSerializableElement(descriptor, 3, AnswerListSerializers.answers, sectionDto.answers);
      beginStructure.endStructure(descriptor);
   }

   static {
      // Element names and order here must match the indices used in deserialize and serialize;
      // false marks each element as not optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
         "data.source.remote.network.rest.entity.RestQuiz.Question",
         RestQuestionSerializer.INSTANCE,
         4
      );
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("book", false);
      serialDescriptor.addElement("question", false);
      serialDescriptor.addElement("answers", false);
      descriptor = serialDescriptor;
   }
}
