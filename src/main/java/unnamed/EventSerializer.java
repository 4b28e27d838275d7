/*
 * Serializes and deserializes Event2 values as a two-element structure, with a string name at
 * index 0 and a long timestamp at index 1. The static descriptor marks both elements as required.
 * serialize, deserialize and childSerializers all use that same index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EventSerializer implements GeneratedSerializer {
    public static final EventSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        EventSerializer obj = new EventSerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.talsano.surveys.infrastructure.network.contacts.ContactsApiModels.Event", obj, 2);
        descriptor2.addElement("name", false);
        descriptor2.addElement("timestamp", false);
        descriptor = descriptor2;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder decoder3 = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        long j = 0;
        // Bit mask of the elements actually read: bit 1 stands for the name and bit 2 for the
        // timestamp.
        int i = 0;
        int v = 0;
        String str2 = null;

        while (z == true) {
            // An index of -1 means the decoder has no more elements and ends the loop. The other
            // indices are handled in whatever order the decoder returns them.
            v = decoder3.decodeElementIndex(serialDescriptor);
            if (v != -1) {
                if (v != 0) {
                    if (v == 1) {
                        j = decoder3.decodeLongElement(serialDescriptor, 1);
                        i |= 2;
                    } else {
                        // Any index other than -1, 0 or 1 goes to throwUnknownField, and the null
                        // return is reached only if that call returns.
                        SerializationHelper.throwUnknownField(v);
                        return null;
                    }
                } else {
                    str2 = decoder3.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }

        decoder3.endStructure(serialDescriptor);

        // Event2 receives the mask along with both values, so it can tell which fields were
        // decoded. For example, an input with only a name gives mask 1 and a timestamp of 0.
        return new Event2(j, str2, i);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Event2 event = (Event2) obj;
        event.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(serialDescriptor);
        encoder2.encodeStringElement(serialDescriptor, 0, event.name);
        encoder2.encodeLongElement(serialDescriptor, 1, event.timestampMs);
        encoder2.endStructure(serialDescriptor);
    }
}
