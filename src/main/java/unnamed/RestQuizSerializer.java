/*
 * Serializes RestQuiz as a two-element structure: id as a string at index 0 and questions through
 * QuizListSerializer at index 1, both declared required in the descriptor. deserialize reads
 * elements in whatever order the decoder reports until it signals the end, and serialize always
 * writes id, then questions.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestQuizSerializer implements StructSerializer {
   public static final RestQuizSerializer INSTANCE = new RestQuizSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestQuiz", INSTANCE, 2);
      generatedDescriptor.k("id", false);
      generatedDescriptor.k("questions", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{TextSerializer.INSTANCE, QuizListSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = RestQuizSerializer.descriptor;
      SentenceDecoder composite = decoder.c(descriptor);
      List questions = null;
      // Bit 1 marks id and bit 2 marks questions, so a fully read quiz passes 3 to the RestQuiz
      // constructor.
      int presentFields = 0;
      String id = null;
      int running = 1;

      while(running != 0) {
         int index = composite.decodeElementIndex(descriptor);
         switch(index){
            // -1 marks the end of the structure
            case -1:
               running = 0;
               break;
            case 0:
               id = composite.decodeStringElement(descriptor, 0);
               presentFields |= 1;
               break;
            case 1:
               // The questions read so far are passed in as the previous value for the decoder.
               questions = (List)composite.decodeSerializableElement(descriptor, 1, QuizListSerializer.INSTANCE, questions);
               presentFields |= 2;
               break;
            default:
               // Any index other than -1, 0 or 1 is reported through BadSerialTag.fail.
               BadSerialTag.fail(index);
               return null;
         }
      }

      composite.endStructure(descriptor);
      // Fields never read stay null here.
      return new RestQuiz(id, presentFields, questions);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      RestQuiz quiz = (RestQuiz)value;
      quiz.getClass();
      SerialDescriptor descriptor = RestQuizSerializer.descriptor;
      SentenceEncoder composite = encoder.c(descriptor);
      composite.encodeStringElement(descriptor, 0, quiz.id);
      composite.encodeSerializableElement(descriptor, 1, QuizListSerializer.INSTANCE, quiz.questions);
      composite.endStructure(descriptor);
   }
}
