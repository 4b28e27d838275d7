/*
 * Converts SurveyPointTextLogic to and from kotlinx.serialization form using a six-element
 * descriptor built once in the static block. deserialize walks the decoded element indexes, fills
 * one local per index and records each field it sees as a bit in a mask, then passes the mask and
 * the fields to the SurveyPointTextLogic constructor. serialize hands the whole object to
 * SurveyPointTextLogic.writeSelf. The element order in the descriptor fixes the indexes 0 to 5
 * used by childSerializers and deserialize.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SurveyPointTextLogicSerializer implements jd5 {

    public static final SurveyPointTextLogicSerializer INSTANCE = new SurveyPointTextLogicSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element names are the wire keys, and their order defines indexes 0 to 5; the false
        // argument registers each element as not optional. Reordering these lines would shift
        // every index used in childSerializers and deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.talsano.surveys.entities.survey.surveyLogic.text.SurveyPointTextLogic", INSTANCE, 6);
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
        // Entries 3 to 5 come from SurveyPointTextLogic's own child serializer table, read at the
        // same indexes; only entry 4 goes through brf.x.
        ab7[] serializers = SurveyPointTextLogic.getChildSerializers();
        return new KSerializer[]{jm6.a, LongSerializer.a, LongSerializer.a, (KSerializer) serializers[3].getValue(), brf.x((KSerializer) serializers[4].getValue()), (KSerializer) serializers[5].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        hr2 compositeDecoder = decoder.c(serialDescriptor);
        ab7[] serializers = SurveyPointTextLogic.getChildSerializers();
        boolean running = true;
        DisplayCondition displayCondition = null;
        DisplayLogicOperator displayLogicOperator = null;
        List list = null;
        long uid = 0;
        long goTo = 0;
        int orderNumber = 0;
        // Bit n is set when element n is read: order_number 1, uid 2, go_to 4, condition 8,
        // operator 16, value 32. A record holding only uid and go_to yields mask 6, and the unread
        // fields keep 0 or null.
        int mask = 0;
        while (running) {
            int index = compositeDecoder.v(serialDescriptor);
            switch (index) {
                // -1 ends the loop, and any index outside -1 to 5 goes to throwUnknownIndex.
                case -1:
                    running = false;
                    break;
                case 0:
                    orderNumber = compositeDecoder.o(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    uid = compositeDecoder.i(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    goTo = compositeDecoder.i(serialDescriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    displayCondition = (DisplayCondition) compositeDecoder.z(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), displayCondition);
                    mask |= 8;
                    break;
                case 4:
                    displayLogicOperator = (DisplayLogicOperator) compositeDecoder.w(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), displayLogicOperator);
                    mask |= 16;
                    break;
                case 5:
                    list = (List) compositeDecoder.z(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), list);
                    mask |= 32;
                    break;
                default:
                    SerializationHelper.throwUnknownIndex(index);
                    return null;
            }
        }
        compositeDecoder.a(serialDescriptor);
        return new SurveyPointTextLogic(mask, orderNumber, uid, goTo, displayCondition, displayLogicOperator, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SurveyPointTextLogic surveyPointTextLogic = (SurveyPointTextLogic) obj;
        surveyPointTextLogic.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        // Field writes are delegated to writeSelf between beginStructure and endStructure, so this
        // serializer has no per-field code of its own.
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        SurveyPointTextLogic.writeSelf(surveyPointTextLogic, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
