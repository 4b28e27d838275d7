/*
 * Reads and writes RestShortSaveRequest through one fixed descriptor of five required elements,
 * and each element's position is shared by the descriptor, childSerializers and both read and
 * write paths. Decoding loops over incoming element indices in any order, stores each value, and
 * sets one bit per element seen before the request is built from that mask.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestShortSaveRequestSerializer implements eg5 {
    public static final RestShortSaveRequestSerializer INSTANCE = new RestShortSaveRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element indices 0 to 4 follow the addElement order below; the false argument marks each
        // element as not optional.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestShortSaveRequest",
                INSTANCE, 5);
        generated.addElement("cardID", false);
        generated.addElement("cardType", false);
        generated.addElement("metadata", false);
        generated.addElement("isSaved", false);
        generated.addElement("timestamp", false);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the descriptor: two entries for the string fields, then metadata, the
        // boolean, and the timestamp's DataSource serializer.
        return new KSerializer[]{gsd.a, gsd.a, ShortMetadataSerializer.INSTANCE, gu1.a, DataSourceSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        et2 c = decoder.c(serialDescriptor);
        String cardID = null;
        ShortMetadata metadata = null;
        DataSource timestamp = null;
        String cardType = null;
        boolean isSaved = false;
        boolean decoding = true;
        // Bit mask of elements read, bit n for index n; e.g. only cardID and isSaved arriving
        // gives 1 | 8 = 9, which the constructor receives.
        int seen = 0;
        while (decoding) {
            int v = c.v(serialDescriptor);
            // An index of -1 ends the loop, so fields may arrive in any order or not at all.
            if (v == -1) {
                decoding = false;
            } else if (v == 0) {
                cardID = c.t(serialDescriptor, 0);
                seen |= 1;
            } else if (v == 1) {
                cardType = c.t(serialDescriptor, 1);
                seen |= 2;
            } else if (v == 2) {
                // The current metadata value is passed along with the serializer, so a repeated
                // element is decoded with the earlier value available.
                metadata = (ShortMetadata) c.z(serialDescriptor, 2, ShortMetadataSerializer.INSTANCE, metadata);
                seen |= 4;
            } else if (v == 3) {
                isSaved = c.r(serialDescriptor, 3);
                seen |= 8;
            } else if (v != 4) {
                // Any index outside 0 to 4 goes to BadSerialTag.fail; the null return is reached
                // only if that call returns.
                BadSerialTag.fail(v);
                return null;
            } else {
                timestamp = (DataSource) c.z(serialDescriptor, 4, DataSourceSerializer.INSTANCE, timestamp);
                seen |= 16;
            }
        }
        // Called once after the loop and before the object is built, pairing with the decoder.c
        // call above.
        c.a(serialDescriptor);
        return new RestShortSaveRequest(seen, cardID, cardType, metadata, isSaved, timestamp);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RestShortSaveRequest request = (RestShortSaveRequest) obj;
        request.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ft2 c = encoder.c(serialDescriptor);
        // Every element is written on each call, in index order, whatever its value.
        c.q(serialDescriptor, 0, request.cardID);
        c.q(serialDescriptor, 1, request.cardType);
        c.h(serialDescriptor, 2, ShortMetadataSerializer.INSTANCE, request.metadata);
        c.p(serialDescriptor, 3, request.isSaved);
        c.h(serialDescriptor, 4, DataSourceSerializer.INSTANCE, request.timestamp);
        c.a(serialDescriptor);
    }
}
