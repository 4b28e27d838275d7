/*
 * kotlinx.serialization serializer for EventParcel with four elements: point_id at index 0,
 * answer_type at 1, group_operator at 2 and groups at 3. The element serializers for indices 1 to
 * 3 come from the lazy values in EventParcel.serializers. deserialize and serialize both use these
 * indices against the one shared descriptor.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TextDisplayLogicSerializer implements StructSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when the descriptor is
     * built with it.
     */
    public static final TextDisplayLogicSerializer INSTANCE = new TextDisplayLogicSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.talsano.surveys.entities.survey.surveyLogic.display.TextDisplayLogic", INSTANCE, 4);
        serialDescriptor.k("point_id", false);
        serialDescriptor.k("answer_type", false);
        serialDescriptor.k("group_operator", false);
        serialDescriptor.k("groups", false);
        descriptor = serialDescriptor;
    }

    /**
     * Index 0 is a long serializer; indices 1 to 3 are taken from EventParcel's lazy values, in
     * element order.
     */
    @Override
    public final KSerializer[] childSerializers() {
        LazyValue[] serializers = EventParcel.serializers;
        return new KSerializer[]{LongValueSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), (KSerializer) serializers[2].getValue(), (KSerializer) serializers[3].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        StructureDecoder input = decoder.c(serialDesc);
        LazyValue[] serializers = EventParcel.serializers;
        // Each element read sets one bit: 1, 2, 4 or 8. All four give 15, while point_id and
        // groups alone give 9; the mask goes to EventParcel with the values.
        int seenMask = 0;
        long pointId = 0L;
        AnswerType answerType = null;
        DisplayLogicOperator groupOperator = null;
        List groups = null;
        boolean reading = true;

        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                // -1 is the decoder's signal that no elements remain.
                case -1:
                    reading = false;
                    break;
                case 0:
                    pointId = input.decodeLongElement(serialDesc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // The earlier value is passed in, so if an index appears twice, the later
                    // decode replaces it.
                    answerType = (AnswerType) input.decodeSerializableElement(serialDesc, 1, (KSerializer) serializers[1].getValue(), answerType);
                    seenMask |= 2;
                    break;
                case 2:
                    groupOperator = (DisplayLogicOperator) input.decodeSerializableElement(serialDesc, 2, (KSerializer) serializers[2].getValue(), groupOperator);
                    seenMask |= 4;
                    break;
                case 3:
                    groups = (List) input.decodeSerializableElement(serialDesc, 3, (KSerializer) serializers[3].getValue(), groups);
                    seenMask |= 8;
                    break;
                default:
                    // An index outside 0 to 3 goes to throwUnknownElement, and no object is built.
                    SerializationHelper.throwUnknownElement(index);
                    return null;
            }
        }

        // The structure is closed before the EventParcel is constructed.
        input.endStructure(serialDesc);
        return new EventParcel(seenMask, pointId, answerType, groupOperator, groups);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EventParcel self = (EventParcel) value;
        SerialDescriptor serialDesc = descriptor;
        StructureEncoder output = encoder.c(serialDesc);
        LazyValue[] serializers = EventParcel.serializers;
        // All four elements are written in index order, with no check for default values.
        output.encodeLongElement(serialDesc, 0, self.pointId);
        output.encodeSerializableElement(serialDesc, 1, (KSerializer) serializers[1].getValue(), self.answerType);
        output.encodeSerializableElement(serialDesc, 2, (KSerializer) serializers[2].getValue(), self.groupOperator);
        output.encodeSerializableElement(serialDesc, 3, (KSerializer) serializers[3].getValue(), self.groups);
        output.endStructure(serialDesc);
    }
}
