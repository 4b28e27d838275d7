/*
 * kotlinx.serialization serializer for RestPaywallEvent, with four elements in order: id,
 * productID (nullable), eventType and timestamp. The static block builds the shared descriptor and
 * singleton. serialize writes the elements by index. deserialize accepts them in whatever order
 * the decoder reports, records each one seen in a bitmask, and passes the mask and values to the
 * event's constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RestPaywallEventSerializer implements GeneratedSerializer {
    public static final RestPaywallEventSerializer INSTANCE;
    /**
     * Shared by both directions; the element indices 0 to 3 here must match the index arguments in
     * serialize and deserialize.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order follows the element indices: a string, a nullable string, a string, then
        // TimestampSerializer.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, TimestampSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RestPaywallEventSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean done = false;
        // Bit i is set when element i is read; for example, id and eventType alone give 0b0101 =
        // 5.
        int mask = 0;
        String productId = null;
        String eventType = null;
        String id = null;
        DataSource timestamp = null;

        while (true) {
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
                case 0:
                    mask |= 0b0001;
                    id = composite.decodeStringElement(descriptor, 0);
                    break;
                case 1:
                    // The current productId is passed as the previous value for the decoder to
                    // use.
                    productId = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, productId);
                    mask |= 0b0010;
                    break;
                case 2:
                    eventType = composite.decodeStringElement(descriptor, 2);
                    mask |= 0b0100;
                    break;
                case 3:
                    timestamp = (DataSource) composite.decodeSerializableElement(descriptor, 3, TimestampSerializer.INSTANCE, timestamp);
                    mask |= 0b1000;
                    break;
                // -1 is the decoder's done signal and ends the loop.
                case -1:
                    done = true;
                    break;
                default:
                    // Any index outside 0 to 3 goes to BadSerialTag.raise.
                    BadSerialTag.raise(index);
                    return null;
            }

            if (done) {
                composite.endStructure(descriptor);
                // Elements that were never read stay null, and only the mask records their
                // absence.
                return new RestPaywallEvent(mask, id, productId, eventType, timestamp);
            }
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RestPaywallEvent event = (RestPaywallEvent) value;
        SerialDescriptor descriptor = RestPaywallEventSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, event.id);
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, event.productId);
        composite.encodeStringElement(descriptor, 2, event.eventType);
        composite.encodeSerializableElement(descriptor, 3, TimestampSerializer.INSTANCE, event.timestamp);
        composite.endStructure(descriptor);
    }

    static {
        RestPaywallEventSerializer serializer = new RestPaywallEventSerializer();
        INSTANCE = serializer;
        // Serial name with four elements; each addElement passes false for optional, marking all
        // four as required.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestPaywallEvent", serializer, 4);
        generatedDescriptor.addElement("id", false);
        // The serial key is productID, while the field is productId.
        generatedDescriptor.addElement("productID", false);
        generatedDescriptor.addElement("eventType", false);
        generatedDescriptor.addElement("timestamp", false);
        descriptor = generatedDescriptor;
    }
}
