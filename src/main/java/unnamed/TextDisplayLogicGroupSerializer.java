/*
 * Converts a TextDisplayLogicGroup to and from its three serialized fields, condition,
 * value_operator and value, all marked as required. Each field uses the serializer at the same
 * index in TextDisplayLogicGroup's lazily built serializer array, for childSerializers,
 * deserialize and serialize alike. deserialize records which fields it saw in a bit mask and
 * passes the mask to the TextDisplayLogicGroup constructor, which decides what a missing field
 * means.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TextDisplayLogicGroupSerializer implements GeneratedSerializer {

    public static final TextDisplayLogicGroupSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TextDisplayLogicGroupSerializer serializer = new TextDisplayLogicGroupSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
                "com.talsano.surveys.entities.survey.surveyLogic.display.TextDisplayLogicGroup",
                serializer, 3);
        // The order of these elements fixes indices 0, 1 and 2, which must match the lazy
        // serializer array and the decode cases below.
        pluginDescriptor.addElement("condition", false);
        pluginDescriptor.addElement("value_operator", false);
        pluginDescriptor.addElement("value", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazies = TextDisplayLogicGroup.$cachedSerializer$delegate;
        return new KSerializer[]{
                (KSerializer) lazies[0].getValue(),
                (KSerializer) lazies[1].getValue(),
                (KSerializer) lazies[2].getValue()
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder cd = decoder.beginStructure(desc);
        Lazy[] lazies = TextDisplayLogicGroup.$cachedSerializer$delegate;
        // Elements may arrive in any order. The loop stops only when decodeElementIndex returns
        // -1, the end-of-structure marker.
        boolean running = true;
        DisplayCondition condition = null;
        AnswerIdOperator valueOp = null;
        List value = null;
        int flags = 0;
        while (running) {
            int idx = cd.decodeElementIndex(desc);
            switch (idx) {
                case -1:
                    running = false;
                    break;
                case 0:
                    // The value decoded so far is passed back in, so a repeated element is decoded
                    // with the earlier value available.
                    condition = (DisplayCondition) cd.decodeSerializableElement(desc, 0, (KSerializer) lazies[0].getValue(), condition);
                    // Bits 1, 2 and 4 mark condition, value_operator and value. For example, if
                    // only condition and value are seen, flags is 5.
                    flags |= 1;
                    break;
                case 1:
                    valueOp = (AnswerIdOperator) cd.decodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), valueOp);
                    flags |= 2;
                    break;
                case 2:
                    value = (List) cd.decodeSerializableElement(desc, 2, (KSerializer) lazies[2].getValue(), value);
                    flags |= 4;
                    break;
                default:
                    // An index outside 0 to 2 is reported through throwUnknownIndex; endStructure
                    // is never called in that case.
                    SerializationHelper.throwUnknownIndex(idx);
                    return null;
            }
        }
        cd.endStructure(desc);
        return new TextDisplayLogicGroup(flags, condition, valueOp, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TextDisplayLogicGroup value = (TextDisplayLogicGroup) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder cd = encoder.beginStructure(desc);
        Lazy[] lazies = TextDisplayLogicGroup.$cachedSerializer$delegate;
        // All three fields are always written, in index order, including null ones.
        cd.encodeSerializableElement(desc, 0, (KSerializer) lazies[0].getValue(), value.condition);
        cd.encodeSerializableElement(desc, 1, (KSerializer) lazies[1].getValue(), value.valueOperator);
        cd.encodeSerializableElement(desc, 2, (KSerializer) lazies[2].getValue(), value.value);
        cd.endStructure(desc);
    }
}
