/*
 * kotlinx.serialization serializer for RestQuizSelectedAnswer, a structure of two required
 * strings, questionID at index 0 and answerID at index 1. One descriptor built in the static block
 * is shared by getDescriptor, deserialize and serialize, so the indices used when reading and
 * writing must stay in step with the order of the addElement calls. deserialize accepts elements
 * in whatever order the decoder reports them, while serialize always writes questionID first and
 * answerID second.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestQuizSelectedAnswerSerializer implements GeneratedSerializer {
    public static final RestQuizSelectedAnswerSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RestQuizSelectedAnswerSerializer restQuizSelectedAnswerSerializer = new RestQuizSelectedAnswerSerializer();
        INSTANCE = restQuizSelectedAnswerSerializer;
        // The element count of 2 passed here has to equal the number of addElement calls that
        // follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestQuizSelectedAnswer", restQuizSelectedAnswerSerializer, 2);
        // The false argument marks the element as not optional.
        pluginGeneratedSerialDescriptor.addElement("questionID", false);
        pluginGeneratedSerialDescriptor.addElement("answerID", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element in descriptor order; both elements are strings, so the same
        // StringSerializer instance fills both slots.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        String questionId = null;
        String answerId = null;
        // Bit 1 records questionID and bit 2 answerID: reading both gives 3, reading only answerID
        // gives 2, and the mask is handed to the RestQuizSelectedAnswer constructor.
        int seenMask = 0;
        while (reading) {
            int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain and ends the loop; a repeated
            // index overwrites the earlier value while its mask bit simply stays set.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex == 1) {
                        answerId = composite.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                    } else {
                        // Any index other than 0, 1 or -1 is reported, and deserialize returns
                        // null without calling endStructure.
                        SerializationHelper.reportUnknownIndex(decodeElementIndex);
                        return null;
                    }
                } else {
                    questionId = composite.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(serialDescriptor);
        // A missing element leaves its string null; the constructor takes the mask between the two
        // values, not after them.
        return new RestQuizSelectedAnswer(questionId, seenMask, answerId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RestQuizSelectedAnswer value = (RestQuizSelectedAnswer) obj;
        // getClass throws NullPointerException for a null value before anything is written.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Indices 0 and 1 must match the descriptor positions of questionID and answerID.
        composite.encodeStringElement(serialDescriptor, 0, value.questionId);
        composite.encodeStringElement(serialDescriptor, 1, value.answerId);
        composite.endStructure(serialDescriptor);
    }
}
