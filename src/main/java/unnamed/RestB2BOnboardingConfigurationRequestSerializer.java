/*
 * A kotlinx serializer for a request with one required string element, platform. The descriptor is
 * built once when the class loads. serialize writes platform at index 0. deserialize reads element
 * indexes until the decoder reports the end, then builds the request from a seen-mask and the
 * decoded value.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestB2BOnboardingConfigurationRequestSerializer implements GeneratedSerializer
{
    public static final RestB2BOnboardingConfigurationRequestSerializer INSTANCE = new RestB2BOnboardingConfigurationRequestSerializer();
    /**
     * It is assigned in the static block after INSTANCE. Static initialization runs in textual
     * order, so the descriptor receives an INSTANCE that is not null.
     */
    private static final SerialDescriptor descriptor;

    static {
        final PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestB2BOnboardingConfigurationRequest", INSTANCE, 1);
        descriptor2.addElement("platform", false);
        descriptor = descriptor2;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] { StringSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = RestB2BOnboardingConfigurationRequestSerializer.descriptor;
        final CompositeDecoder c = decoder.beginStructure(descriptor);
        // i keeps the loop running. n is a mask of the elements read: 1 once platform has been
        // decoded, and 0 if it never appeared; it is passed to the constructor.
        int i = 1;
        int n = 0;
        String t = null;
        while (i != 0) {
            final int v = c.decodeElementIndex(descriptor);
            // -1 marks the end of the structure. Index 0 is platform, and any other index is
            // handed to the unknown-index helper.
            if (v == -1) {
                i = 0;
            }
            else {
                if (v != 0) {
                    SerializationHelper.throwUnknownIndex(v);
                    return null;
                }
                t = c.decodeStringElement(descriptor, 0);
                n = 1;
            }
        }
        c.endStructure(descriptor);
        return new RestB2BOnboardingConfigurationRequest(n, t);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return RestB2BOnboardingConfigurationRequestSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final RestB2BOnboardingConfigurationRequest restB2BOnboardingConfigurationRequest = (RestB2BOnboardingConfigurationRequest)o;
        final SerialDescriptor descriptor = RestB2BOnboardingConfigurationRequestSerializer.descriptor;
        final CompositeEncoder c = encoder.beginStructure(descriptor);
        // platform is always written at index 0, between begin and end of the structure.
        c.encodeStringElement(descriptor, 0, restB2BOnboardingConfigurationRequest.platform);
        c.endStructure(descriptor);
    }
}
