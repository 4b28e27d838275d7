/*
 * Converts MatrixDisplayLogic to and from kotlinx.serialization form as a four-element structure:
 * point_id as a long, then answer_type, group_operator and groups through the lazily held
 * serializers in MatrixDisplayLogic.childSerializers. The descriptor and the singleton are built
 * once in the static block. serialize, deserialize and childSerializers all rely on the same
 * element indices 0 to 3, so reordering the addElement calls would break the mapping between names
 * and values.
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

public final class MatrixDisplayLogicSerializer implements GeneratedSerializer {
    public static final MatrixDisplayLogicSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        // The instance must exist before the descriptor, which takes it as its generated
        // serializer.
        MatrixDisplayLogicSerializer matrixDisplayLogicSerializer = new MatrixDisplayLogicSerializer();
        instance = matrixDisplayLogicSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.talsano.surveys.entities.survey.surveyLogic.display.MatrixDisplayLogic", matrixDisplayLogicSerializer, 4);
        // The false argument marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("point_id", false);
        pluginGeneratedSerialDescriptor.addElement("answer_type", false);
        pluginGeneratedSerialDescriptor.addElement("group_operator", false);
        pluginGeneratedSerialDescriptor.addElement("groups", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        ab7[] lazyArr;
        lazyArr = MatrixDisplayLogic.childSerializers;
        // Index 0 uses LongSerializer.a directly, while the other three come from the lazy childSerializers
        // entries. lazyArr[0] is never read.
        return new KSerializer[]{LongSerializer.a, (KSerializer) lazyArr[1].getValue(), (KSerializer) lazyArr[2].getValue(), (KSerializer) lazyArr[3].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ab7[] lazyArr;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        lazyArr = MatrixDisplayLogic.childSerializers;
        long j = 0;
        boolean z = true;
        int i = 0;
        // Elements absent from the input keep these starting values: 0 for the id and null for the
        // rest.
        MatrixAnswerType answerType = null;
        AnswerIdOperator answerIdOperator = null;
        List list = null;
        // Reads elements in whatever order the decoder yields until it returns -1, setting one bit
        // per element seen: 1, 2, 4 and 8. The constructor receives this mask; e.g. input holding
        // only point_id and groups gives 1 | 8 = 9.
        while (z) {
            int v = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (v == -1) {
                z = false;
            } else if (v == 0) {
                j = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                i |= 1;
            } else if (v == 1) {
                // The value decoded so far is passed back as the previous value, so a repeated
                // element starts from the earlier result.
                answerType = (MatrixAnswerType) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), answerType);
                i |= 2;
            } else if (v == 2) {
                answerIdOperator = (AnswerIdOperator) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer) lazyArr[2].getValue(), answerIdOperator);
                i |= 4;
            } else {
                if (v != 3) {
                    // Any index outside -1..3 goes to SerializationHelper.onUnknownIndex.
                    SerializationHelper.onUnknownIndex(v);
                    return null;
                }
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), list);
                i |= 8;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new MatrixDisplayLogic(i, j, answerType, answerIdOperator, list);
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        MatrixDisplayLogic logic = (MatrixDisplayLogic) obj;
        // Rejects a null value before any output begins.
        logic.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ab7[] lazyArr = MatrixDisplayLogic.childSerializers;
        // Every element is written on each call, in descriptor order, using the same serializers
        // deserialize reads with.
        compositeEncoder.encodeLongElement(serialDescriptor, 0, logic.pointId);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), logic.answerType);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazyArr[2].getValue(), logic.groupOperator);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), logic.groups);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
