/*
 * kotlinx.serialization serializer for a sentence made of a text and two int positions, start and
 * end. A static descriptor lists the three elements in index order, all required, and
 * childSerializers, deserialize and serialize all follow that same order. Decoding takes fields in
 * whatever order the decoder returns them and records which ones were seen in a bitmask passed to
 * the Sentence constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SentenceSerializer implements eg5 {
    public static final SentenceSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SentenceSerializer serializer = new SentenceSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "data.source.remote.network.rest.entity.RestHighlight.Sentence",
                serializer,
                3);
        // The false flag marks each element as not optional.
        desc.k("text", false);
        desc.k("start", false);
        desc.k("end", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[3];
        // Index 0 uses gsd.a, and indices 1 and 2 share fp6.a; this order must match the element
        // indices in the descriptor.
        serializers[0] = gsd.a;
        KSerializer intSerializer = fp6.a;
        serializers[1] = intSerializer;
        serializers[2] = intSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        SentenceDecoder input = decoder.c(desc);
        int startIndex = 0;
        int endIndex = 0;
        // Bit 1 marks text, bit 2 start and bit 4 end; input with only text and end leaves the
        // mask at 5, and a missing int stays 0.
        int bitmask = 0;
        String textValue = null;
        boolean shouldContinue = true;

        while (shouldContinue) {
            int fieldIndex = input.decodeElementIndex(desc);
            switch (fieldIndex) {
                // -1 is the decoder's signal that no elements remain.
                case -1:
                    shouldContinue = false;
                    break;
                case 0:
                    textValue = input.decodeStringElement(desc, 0);
                    bitmask |= 1;
                    break;
                case 1:
                    startIndex = input.decodeIntElement(desc, 1);
                    bitmask |= 2;
                    break;
                case 2:
                    endIndex = input.decodeIntElement(desc, 2);
                    bitmask |= 4;
                    break;
                default:
                    // Any index outside 0 to 2 goes to BadSerialTag before a Sentence is built.
                    BadSerialTag.throwBadTag(fieldIndex);
                    return null;
            }
        }

        input.endStructure(desc);
        return new Sentence(bitmask, startIndex, endIndex, textValue);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Sentence sentence = (Sentence) value;
        sentence.getClass();
        SerialDescriptor desc = descriptor;
        SentenceEncoder output = encoder.c(desc);
        // All three fields are always written in index order between opening the structure and
        // endStructure.
        output.encodeStringElement(desc, 0, sentence.text);
        output.encodeIntElement(desc, 1, sentence.start);
        output.encodeIntElement(desc, 2, sentence.end);
        output.endStructure(desc);
    }
}
