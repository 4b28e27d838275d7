/*
 * A kotlinx.serialization serializer for the RestPaywalls entity, which has a single nullable
 * string element named productID. The static block creates the singleton and its descriptor.
 * deserialize reads element indexes until -1, building a bitmask of the elements seen for the
 * RestPaywalls constructor. serialize writes productId as a nullable element inside one structure.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RestPaywallsSerializer implements jd5 {
    public static final RestPaywallsSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        RestPaywallsSerializer serializer = new RestPaywallsSerializer();
        instance = serializer;
        // The descriptor is named after the entity's qualified class name and declares exactly one
        // element.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestPaywalls", serializer, 1);
        // The false marks productID as not optional.
        pluginGeneratedSerialDescriptor.addElement("productID", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The single element's serializer is wrapped to accept null.
        return new KSerializer[]{BuiltinSerializers.nullable(sed.a)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        hr2 composite = decoder.c(descriptor2);
        int seen = 0;
        boolean reading = true;
        String str = null;
        while (reading) {
            int index = composite.v(descriptor2);
            // An index of -1 ends the loop.
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                SerializationHelper.reportUnknownIndex(index);
                return null;
            } else {
                str = (String) composite.w(descriptor2, 0, sed.a, str);
                // Bit 0 records that productID was read, so the mask is 1 when the element
                // appeared and 0 when it never did.
                seen |= 1;
            }
        }
        composite.a(descriptor2);
        return new RestPaywalls(seen, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RestPaywalls paywalls = (RestPaywalls) obj;
        // Throws NullPointerException here if obj is null, before any output is written.
        paywalls.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        composite.encodeNullableSerializableElement(descriptor2, 0, sed.a, paywalls.productId);
        composite.endStructure(descriptor2);
    }
}
