/*
 * Converts a recap book between ConfigEntry and a three-element structure named bookId, coverURL
 * and isSeen, using kotlinx.serialization composite encoders and decoders. The descriptor built
 * once in the static block serves both directions. Element indexes 0, 1 and 2 line up with the
 * child serializers and with the entry's key, value and enabled fields.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RecapBookSerializer implements lg5 {

    public static final RecapBookSerializer INSTANCE = new RecapBookSerializer();
    private static final SerialDescriptor descriptor;
    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestLearningPlan.Recap.Book", INSTANCE, 3);
        // Each element is added with optional set to false, so the descriptor reports all three as
        // required.
        pluginGeneratedSerialDescriptor.addElement("bookId", false);
        pluginGeneratedSerialDescriptor.addElement("coverURL", false);
        pluginGeneratedSerialDescriptor.addElement("isSeen", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializerArr = new KSerializer[3];
        // Indexes 0 and 1 share the string serializer; index 2 uses the boolean one.
        serializerArr[1] = serializerArr[0] = TextSerializer.INSTANCE;
        serializerArr[2] = FlagSerializer.INSTANCE;
        return serializerArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = RecapBookSerializer.descriptor;
        StructDecoder composite = decoder.beginStructure(desc);
        boolean running = true;
        // Bits 1, 2 and 4 record which of bookId, coverURL and isSeen were read; input with only
        // bookId and isSeen gives mask 5, which ConfigEntry receives with the values.
        int mask = 0;
        boolean isSeen = false;
        // Elements never read stay null or false.
        String bookId = null;
        String coverUrl = null;
        while (running) {
            int index = composite.decodeElementIndex(desc);
            // -1 is the decoder's signal that no elements remain, which ends the loop.
            if (index == -1) {
                running = false;
            }
            else if (index == 0) {
                bookId = composite.decodeStringElement(desc, 0);
                mask |= 1;
            }
            else if (index == 1) {
                coverUrl = composite.decodeStringElement(desc, 1);
                mask |= 2;
            }
            else {
                // Any index other than 0 to 2 is passed to UnknownFieldError.fail.
                if (index != 2) {
                    UnknownFieldError.fail(index);
                    return null;
                }
                isSeen = composite.decodeBooleanElement(desc, 2);
                mask |= 4;
            }
        }
        // The structure is ended only after every element has been read.
        composite.endStructure(desc);
        return new ConfigEntry(mask, bookId, coverUrl, isSeen);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return RecapBookSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ConfigEntry book = (ConfigEntry) value;
        // A null value fails here with NullPointerException before anything is written.
        book.getClass();
        SerialDescriptor desc = RecapBookSerializer.descriptor;
        StructEncoder composite = encoder.beginStructure(desc);
        // All three elements are written in index order, with none skipped.
        composite.encodeStringElement(desc, 0, book.key);
        composite.encodeStringElement(desc, 1, book.value);
        composite.encodeBooleanElement(desc, 2, book.enabled);
        composite.endStructure(desc);
    }
}
