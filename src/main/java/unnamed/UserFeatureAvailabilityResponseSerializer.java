/*
 * Converts RestUserUserFeatureAvailabilityResponse to and from kotlinx.serialization form using a
 * one-element descriptor that holds isAccessEnabled. deserialize loops over element indexes, reads
 * the flag at index 0, and passes a presence mask together with the value to the response
 * constructor. serialize writes the flag directly as element 0.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserFeatureAvailabilityResponseSerializer implements jd5 {

    public static final UserFeatureAvailabilityResponseSerializer INSTANCE = new UserFeatureAvailabilityResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestUserUserFeatureAvailabilityResponse", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("isAccessEnabled", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{ps1.a};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        hr2 compositeDecoder = decoder.c(serialDescriptor);
        boolean running = true;
        // mask becomes 1 once index 0 is read; if the element never appears, mask stays 0 and
        // accessEnabled stays false.
        int mask = 0;
        boolean accessEnabled = false;
        while (running) {
            int index = compositeDecoder.v(serialDescriptor);
            if (index == -1) {
                running = false;
            } else {
                // Any index other than -1 or 0 goes to throwUnknownIndex.
                if (index != 0) {
                    SerializationHelper.throwUnknownIndex(index);
                    return null;
                }
                accessEnabled = compositeDecoder.r(serialDescriptor, 0);
                // A repeated index 0 overwrites the flag with the later value; the mask is
                // assigned rather than or-ed because there is only one bit.
                mask = 1;
            }
        }
        compositeDecoder.a(serialDescriptor);
        return new RestUserUserFeatureAvailabilityResponse(mask, accessEnabled);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RestUserUserFeatureAvailabilityResponse response = (RestUserUserFeatureAvailabilityResponse) obj;
        response.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The flag is written every time, even when it is false.
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, response.isAccessEnabled);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
