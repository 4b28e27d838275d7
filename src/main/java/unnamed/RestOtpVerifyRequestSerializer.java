package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for RestOtpVerifyRequest as a structure of two string elements, with indexes 0 and 1
 * for email and the one-time code. The static descriptor, the child serializer order, and the
 * index order in deserialize and serialize must all agree, so a change to one needs the same
 * change in the others.
 */
public final class RestOtpVerifyRequestSerializer implements GeneratedSerializer {

    public static final RestOtpVerifyRequestSerializer INSTANCE = new RestOtpVerifyRequestSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The third argument is the element count and has to match the two addElement calls below.
        // Both elements are marked as required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestOtpVerifyRequest", INSTANCE, 2);
        serialDescriptor.addElement("email", false);
        serialDescriptor.addElement("", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array order follows the element indexes, so position 0 is email and position 1 is
        // the code.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String email = null;
        String otp = null;
        // Bitmask of the elements read: bit 0 for email and bit 1 for the code. Example: reading
        // both gives 3, and reading only email gives 1, with the code left null.
        int seen = 0;
        boolean decoding = true;
        // Elements may arrive in any order; the loop runs until the decoder returns -1.
        while (decoding) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                email = composite.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    SerializationErrors.throwUnknownIndex(index);
                    return null;
                }
                otp = composite.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            }
        }
        composite.endStructure(serialDescriptor);
        // Absent fields are passed as null, together with the mask, so the constructor can tell
        // which ones were present.
        return new RestOtpVerifyRequest(email, seen, otp);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RestOtpVerifyRequest request = (RestOtpVerifyRequest) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Both elements are always written, in index order.
        composite.encodeStringElement(serialDescriptor, 0, request.email);
        composite.encodeStringElement(serialDescriptor, 1, request.otp);
        composite.endStructure(serialDescriptor);
    }
}
