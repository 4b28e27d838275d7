/*
 * Serializes and deserializes SurveyPointDateLogic as a six-element structure: order number, uid,
 * go-to id, condition, optional operator and value list. One descriptor, built once in the static
 * block, fixes the element names and indices that childSerializers, deserialize and serialize all
 * rely on. The three object-typed elements take their serializers from
 * SurveyPointDateLogic.LAZY_SERIALIZERS at indices 3 to 5, so those entries must line up with the
 * descriptor.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SurveyPointDateLogicSerializer implements GeneratedSerializer {
    public static final SurveyPointDateLogicSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SurveyPointDateLogicSerializer surveyPointDateLogicSerializer = new SurveyPointDateLogicSerializer();
        INSTANCE = surveyPointDateLogicSerializer;
        // The element count 6 must match the addElement calls below; each call's position is the
        // index used when encoding.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.talsano.surveys.entities.survey.surveyLogic.date.SurveyPointDateLogic", surveyPointDateLogicSerializer, 6);
        // false marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("order_number", false);
        pluginGeneratedSerialDescriptor.addElement("uid", false);
        pluginGeneratedSerialDescriptor.addElement("go_to", false);
        pluginGeneratedSerialDescriptor.addElement("condition", false);
        pluginGeneratedSerialDescriptor.addElement("operator", false);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only entries 3 to 5 of the lazy array are read; indices 0 to 2 use primitive serializers
        // directly.
        Lazy[] lazyArr = SurveyPointDateLogic.LAZY_SERIALIZERS;
        KSerializer[] kSerializerArr = new KSerializer[6];
        kSerializerArr[0] = IntSerializer.INSTANCE;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        kSerializerArr[1] = longSerializer;
        kSerializerArr[2] = longSerializer;
        kSerializerArr[3] = ((KSerializer) lazyArr[3].getValue());
        // Operator is the only nullable element, so its serializer is wrapped with nullable,
        // matching the nullable decode and encode calls.
        kSerializerArr[4] = BuiltinSerializers.nullable((KSerializer) lazyArr[4].getValue());
        kSerializerArr[5] = ((KSerializer) lazyArr[5].getValue());
        return kSerializerArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder c = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = SurveyPointDateLogic.LAZY_SERIALIZERS;
        long j = 0;
        long j2 = 0;
        DisplayLogicOperator displayLogicOperator = null;
        List list = null;
        LogicCondition logicCondition = null;
        // i3 records which elements were seen, with bit n for element n. Reading all six gives 63;
        // reading only uid and go_to gives 6.
        int i3 = 0;
        int i2 = 0;
        boolean z = true;
        // Elements may arrive in any order; the loop runs until decodeElementIndex returns -1, the
        // done marker.
        while (z) {
            int decodeIndex = c.decodeElementIndex(serialDescriptor);
            switch (decodeIndex) {
                case -1:
                    z = false;
                    continue;
                case 0:
                    i2 = c.decodeIntElement(serialDescriptor, 0);
                    i3 |= 1;
                    continue;
                case 1:
                    j = c.decodeLongElement(serialDescriptor, 1);
                    i3 |= 2;
                    continue;
                case 2:
                    j2 = c.decodeLongElement(serialDescriptor, 2);
                    i3 |= 4;
                    continue;
                case 3:
                    // The previous value is passed in, so a repeated element decodes against what
                    // was already read.
                    logicCondition = (LogicCondition) c.decodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), logicCondition);
                    i3 |= 8;
                    continue;
                case 4:
                    displayLogicOperator = (DisplayLogicOperator) c.decodeNullableSerializableElement(serialDescriptor, 4, (KSerializer) lazyArr[4].getValue(), displayLogicOperator);
                    i3 |= 16;
                    continue;
                case 5:
                    list = (List) c.decodeSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), list);
                    i3 |= 32;
                    continue;
                default:
                    // An index outside 0 to 5 goes to throwUnknownIndex; the null return follows
                    // that call.
                    SerializationHelper.throwUnknownIndex(decodeIndex);
                    return null;
            }
        }
        c.endStructure(serialDescriptor);
        // Elements never seen keep their defaults, 0 or null, with their bit clear in i3, which
        // goes to the constructor first. The argument order here differs from the order the locals
        // were declared in.
        return new SurveyPointDateLogic(i3, i2, j, j2, logicCondition, displayLogicOperator, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        // Writes all six elements every time, in index order, and allows the operator to be null.
        SurveyPointDateLogic value = (SurveyPointDateLogic) o;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder c = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = SurveyPointDateLogic.LAZY_SERIALIZERS;
        c.encodeIntElement(serialDescriptor, 0, value.orderNumber);
        c.encodeLongElement(serialDescriptor, 1, value.uid);
        c.encodeLongElement(serialDescriptor, 2, value.goTo);
        c.encodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), value.condition);
        c.encodeNullableSerializableElement(serialDescriptor, 4, (KSerializer) lazyArr[4].getValue(), value.operator);
        c.encodeSerializableElement(serialDescriptor, 5, (KSerializer) lazyArr[5].getValue(), value.value);
        c.endStructure(serialDescriptor);
    }
}
