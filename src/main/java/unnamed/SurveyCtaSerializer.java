/*
 * A kotlinx.serialization serializer for SurveyCta with six elements: id, content, description,
 * max_path, answer_type and settings. The descriptor built once in the static block fixes element
 * names and indexes, and childSerializers, deserialize and serialize all follow that index order.
 * deserialize accepts elements in whatever order the decoder reports them, records each one seen
 * as a mask bit, and passes the mask to the SurveyCta constructor. serialize writes all six in
 * order. The settings serializer is resolved lazily from slot 5 of SurveyCta.childSerializers.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SurveyCtaSerializer implements PluginSerializer {

    public static final SurveyCtaSerializer INSTANCE = new SurveyCtaSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("SurveyCta", INSTANCE, 6);
        // The false flag marks each element as not optional, so all six are expected in the input.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("content", false);
        serialDescriptor.addElement("description", false);
        serialDescriptor.addElement("max_path", false);
        serialDescriptor.addElement("answer_type", false);
        serialDescriptor.addElement("settings", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor indexes: a long id, nullable strings for content and
        // description, an int for max_path, a string for answer_type, and the lazily resolved
        // settings serializer.
        final LazyRef[] serializers = SurveyCta.childSerializers;
        final Object[] arr = new KSerializer[6];
        arr[0] = LongFieldSerializer.INSTANCE;
        final StringFieldSerializer stringSerializer = StringFieldSerializer.INSTANCE;
        // content and description may be null, so their string serializer is wrapped as nullable.
        arr[1] = NullableSerializers.of(stringSerializer);
        arr[2] = NullableSerializers.of(stringSerializer);
        arr[3] = IntFieldSerializer.INSTANCE;
        arr[4] = stringSerializer;
        arr[5] = serializers[5].getValue();
        return (KSerializer[]) arr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = SurveyCtaSerializer.descriptor;
        StructureDecoder beginStructure = decoder.c(descriptor);
        final LazyRef[] serializers = SurveyCta.childSerializers;
        // Bit i is set when element i is decoded. For example, reading id, content and settings
        // gives 1 | 2 | 0x20 = 0x23.
        int mask = 0;
        int maxPath = 0;
        long id = 0L;
        ButtonCta settings = null;
        String content = null;
        String description = null;
        String answerType = null;
        // The loop runs until the decoder reports no more elements.
        int reading = 1;
        while (reading != 0) {
            int index = beginStructure.decodeElementIndex(descriptor);
            switch (index) {
                // -1 means the structure has no more elements.
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    id = beginStructure.decodeLongElement(descriptor, 0);
                    mask |= 1;
                    continue;
                case 1:
                    // The current value is passed as the previous one, so a repeated element is
                    // decoded starting from the earlier value.
                    content = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1, StringFieldSerializer.INSTANCE, content);
                    mask |= 2;
                    continue;
                case 2:
                    description = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringFieldSerializer.INSTANCE, description);
                    mask |= 4;
                    continue;
                case 3:
                    maxPath = beginStructure.decodeIntElement(descriptor, 3);
                    mask |= 8;
                    continue;
                case 4:
                    answerType = beginStructure.decodeStringElement(descriptor, 4);
                    mask |= 0x10;
                    continue;
                case 5:
                    // This uses the same lazily resolved settings serializer that childSerializers
                    // reports.
                    settings = (ButtonCta) beginStructure.decodeSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), settings);
                    mask |= 0x20;
                    continue;
                default:
                    // Any index outside 0 to 5 is handed to throwUnknownIndex.
                    SerializationHelper.throwUnknownIndex(index);
                    return null;
            }
        }
        // The structure is closed only after the loop ends normally.
        beginStructure.endStructure(descriptor);
        // Elements never seen keep their initial values, 0 or null, and their mask bits stay
        // clear.
        return new SurveyCta(mask, id, content, description, maxPath, answerType, settings);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object2) {
        SurveyCta surveyCta = (SurveyCta) object2;
        SerialDescriptor descriptor = SurveyCtaSerializer.descriptor;
        StructureEncoder beginStructure = encoder.c(descriptor);
        final LazyRef[] serializers = SurveyCta.childSerializers;
        // Every element is written in index order. Null content and description go through the
        // nullable encoder.
        beginStructure.encodeLongElement(descriptor, 0, surveyCta.id);
        final StringFieldSerializer stringSerializer = StringFieldSerializer.INSTANCE;
        beginStructure.encodeNullableSerializableElement(descriptor, 1, stringSerializer, surveyCta.content);
        beginStructure.encodeNullableSerializableElement(descriptor, 2, stringSerializer, surveyCta.description);
        beginStructure.encodeIntElement(descriptor, 3, surveyCta.maxPath);
        beginStructure.encodeStringElement(descriptor, 4, surveyCta.answerType);
        // Settings is written with the same lazy serializer used for decoding.
        beginStructure.encodeSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), surveyCta.settings);
        beginStructure.endStructure(descriptor);
    }
}
