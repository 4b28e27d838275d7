/*
 * Encodes and decodes a survey answer with three string fields through kotlinx.serialization:
 * questionId at index 0 is required, and singleChoiceId and openValue at 1 and 2 are nullable and
 * optional. The static block builds the descriptor once. deserialize reads elements by index and
 * records the ones present in a bit mask for the answer's constructor. serialize always writes
 * questionId, and writes the other two only when non-null or when shouldEncodeElementDefault says
 * so.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestSurveyAnswerSerializer implements GeneratedSerializer {
    public static final RestSurveyAnswerSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is set before the descriptor is built because the descriptor constructor is
        // given INSTANCE; the boolean on each element marks it optional.
        RestSurveyAnswerSerializer serializer = new RestSurveyAnswerSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor base = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestSurveyAnswer", INSTANCE, 3);
        base.addElement("questionId", false);
        base.addElement("singleChoiceId", true);
        base.addElement("openValue", true);
        descriptor = base;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer string = StringSerializer.INSTANCE;
        // Order must match the element indexes: plain String for 0, nullable String for 1 and 2.
        return new KSerializer[]{string, BuiltinSerializers.nullable(string), BuiltinSerializers.nullable(string)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor typeId = descriptor;
        SentenceDecoder input = decoder.beginStructure(typeId);

        boolean blockWord = true;
        // Mask of fields seen: 1 for questionId, 2 for singleChoiceId, 4 for openValue. Example:
        // input with questionId and openValue gives 5.
        int sourceWithRtl = 0;
        String routeIndex = null;
        String usageIndex = null;
        String mailKey = null;

        while (blockWord) {
            int position = input.decodeElementIndex(typeId);
            // Index -1 means no more elements and ends the loop.
            if (position == -1) {
                blockWord = false;
                continue;
            }
            if (position == 0) {
                routeIndex = input.decodeStringElement(typeId, 0);
                sourceWithRtl |= 1;
                continue;
            }
            if (position == 1) {
                usageIndex = (String) input.decodeNullableSerializableElement(typeId, 1, StringSerializer.INSTANCE, usageIndex);
                sourceWithRtl |= 2;
                continue;
            }
            if (position == 2) {
                mailKey = (String) input.decodeNullableSerializableElement(typeId, 2, StringSerializer.INSTANCE, mailKey);
                sourceWithRtl |= 4;
                continue;
            }
            // Any index other than 0 to 2 goes to throwUnknownIndex.
            BadSerialTag.throwUnknownIndex(position);
            return null;
        }

        input.endStructure(typeId);
        // The mask goes to the constructor with the three values; absent ones stay null.
        return new RestSurveyAnswer(sourceWithRtl, routeIndex, usageIndex, mailKey);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        RestSurveyAnswer record = (RestSurveyAnswer) value;
        // Calling getClass makes a null value fail with NullPointerException before anything is
        // written.
        record.getClass();
        SerialDescriptor typeId = descriptor;
        SentenceEncoder output = encoder.beginStructure(typeId);
        // Local names differ from the fields: routing holds openValue, routeArg holds questionId,
        // mailKey holds singleChoiceId.
        String routing = record.openValue;
        String routeArg = record.questionId;
        String mailKey = record.singleChoiceId;
        output.encodeStringElement(typeId, 0, routeArg);
        if (output.shouldEncodeElementDefault(typeId) || mailKey != null) {
            output.encodeNullableSerializableElement(typeId, 1, StringSerializer.INSTANCE, mailKey);
        }
        if (output.shouldEncodeElementDefault(typeId) || routing != null) {
            output.encodeNullableSerializableElement(typeId, 2, StringSerializer.INSTANCE, routing);
        }
        output.endStructure(typeId);
    }
}
