/*
 * Serializes RangeDisplayLogic with kotlinx.serialization as a four-element structure: point_id as
 * a long, then answer_type, group_operator and groups. The last three each go through a child
 * serializer taken lazily from RangeDisplayLogic.childSerializers. The descriptor is built once in
 * the static block and shared by both directions. Decoding accepts elements in whatever order the
 * decoder reports and records which ones it saw in a bit mask passed to the constructor.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RangeDisplayLogicSerializer implements GeneratedSerializer {

    public static final RangeDisplayLogicSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 uses LongSerializer directly, while entries 1 to 3 come from the model's lazy
        // table, so their order must match the element indices in the descriptor.
        return new KSerializer[]{LongSerializer.INSTANCE, (KSerializer) RangeDisplayLogic.childSerializers[1].getValue(), (KSerializer) RangeDisplayLogic.childSerializers[2].getValue(), (KSerializer) RangeDisplayLogic.childSerializers[3].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        long hash = 0;
        AnswerType answerType = null;
        GroupOperator groupOperator = null;
        List list = null;
        SerialDescriptor serialDescriptor = descriptor;
        DisplayLogicSerializer input = decoder.c(serialDescriptor);
        AccountStateLazy[] accountStateLazyArr = RangeDisplayLogic.childSerializers;
        boolean more = true;
        int i = 0;
        // Loops until decodeElementIndex returns -1. A repeated element overwrites the earlier
        // value, which is passed in as the old value.
        while (more) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    more = false;
                    break;
                case 0:
                    hash = input.decodeLongElement(serialDescriptor, 0);
                    // Each case sets bit 1 << index. For example, reading only point_id and groups
                    // gives i = 1 | 8 = 9, which tells the constructor which fields were present.
                    i |= 1;
                    break;
                case 1:
                    answerType = (AnswerType) input.decodeSerializableElement(serialDescriptor, 1, (KSerializer) accountStateLazyArr[1].getValue(), answerType);
                    i |= 2;
                    break;
                case 2:
                    groupOperator = (GroupOperator) input.decodeSerializableElement(serialDescriptor, 2, (KSerializer) accountStateLazyArr[2].getValue(), groupOperator);
                    i |= 4;
                    break;
                case 3:
                    list = (List) input.decodeSerializableElement(serialDescriptor, 3, (KSerializer) accountStateLazyArr[3].getValue(), list);
                    i |= 8;
                    break;
                default:
                    // An index outside 0 to 3 is passed to BadSerialTag.raise; the null return is
                    // reached only if that call returns.
                    BadSerialTag.raise(index);
                    return null;
            }
        }
        input.endStructure(serialDescriptor);
        return new RangeDisplayLogic(i, hash, answerType, groupOperator, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RangeDisplayLogic rangeDisplayLogic = (RangeDisplayLogic) value;
        rangeDisplayLogic.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        SentenceEncoder output = encoder.c(serialDescriptor);
        AccountStateLazy[] accountStateLazyArr = RangeDisplayLogic.childSerializers;
        // Encoding always writes all four elements in index order, matching the descriptor.
        output.encodeLongElement(serialDescriptor, 0, rangeDisplayLogic.pointId);
        output.encodeSerializableElement(serialDescriptor, 1, (KSerializer) accountStateLazyArr[1].getValue(), rangeDisplayLogic.answerType);
        output.encodeSerializableElement(serialDescriptor, 2, (KSerializer) accountStateLazyArr[2].getValue(), rangeDisplayLogic.groupOperator);
        output.encodeSerializableElement(serialDescriptor, 3, (KSerializer) accountStateLazyArr[3].getValue(), rangeDisplayLogic.groups);
        output.endStructure(serialDescriptor);
    }

    static {
        // The singleton is created first because the descriptor constructor takes it as the
        // generated serializer.
        RangeDisplayLogicSerializer rangeDisplayLogicSerializer = new RangeDisplayLogicSerializer();
        INSTANCE = rangeDisplayLogicSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "com.talsano.surveys.entities.survey.surveyLogic.display.RangeDisplayLogic",
                        rangeDisplayLogicSerializer, 4);
        // These names are the element names used when encoding and decoding; false marks each
        // element as not optional.
        pluginGeneratedSerialDescriptor.addElement("point_id", false);
        pluginGeneratedSerialDescriptor.addElement("answer_type", false);
        pluginGeneratedSerialDescriptor.addElement("group_operator", false);
        pluginGeneratedSerialDescriptor.addElement("groups", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
