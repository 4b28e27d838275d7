/*
 * A kotlinx.serialization serializer for an object with one element, "answers", holding a list.
 * The descriptor and the single instance are built once in the static initializer. The element's
 * serializer comes lazily from the class's typeSerializers. Deserializing loops over element
 * indexes until the decoder signals the end, then builds the object with a mask of the fields seen
 * and the list.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestQuizSelectedAnswersSerializer implements GeneratedSerializer {
    public static final RestQuizSelectedAnswersSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RestQuizSelectedAnswersSerializer restQuizSelectedAnswersSerializer = new RestQuizSelectedAnswersSerializer();
        INSTANCE = restQuizSelectedAnswersSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestQuizSelectedAnswers", restQuizSelectedAnswersSerializer, 1);
        // false marks the element as required rather than optional.
        pluginGeneratedSerialDescriptor.addElement("answers", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The lazy serializer is resolved on first use and reused after that.
        return new KSerializer[]{(KSerializer) RestQuizSelectedAnswers.typeSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = RestQuizSelectedAnswers.typeSerializers;
        boolean z = true;
        int i = 0;
        List list = null;
        while (z) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (index != -1) {
                if (index == 0) {
                    // The list read so far is passed as the previous value.
                    list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), list);
                    // Bit 0 of the mask records that answers was present; input with no elements
                    // leaves the mask 0 and the list null.
                    i = 1;
                } else {
                    // Any index other than 0 goes to unknownField, and the method returns null
                    // without ending the structure.
                    SerializerErrors.unknownField(index);
                    return null;
                }
            } else {
                z = false;
            }
        }
        // The structure is closed only after every element has been read.
        compositeDecoder.endStructure(serialDescriptor);
        return new RestQuizSelectedAnswers(i, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RestQuizSelectedAnswers restQuizSelectedAnswers = (RestQuizSelectedAnswers) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Only the answers element is written, using the same lazy serializer as decoding.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) RestQuizSelectedAnswers.typeSerializers[0].getValue(), restQuizSelectedAnswers.answers);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
