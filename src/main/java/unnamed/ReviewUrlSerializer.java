/*
 * kotlinx.serialization serializer for a one-field object holding a url string, shared through
 * INSTANCE. Encoding writes the string as element 0. Decoding reads element indices until the
 * decoder reports the end, records in a bit mask whether url was seen, and then builds the
 * ReviewUrl.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ReviewUrlSerializer implements GeneratedSerializer {
    public static final ReviewUrlSerializer INSTANCE = new ReviewUrlSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Descriptor with the given serial name, this serializer, and exactly one element.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.ReviewFirebaseConfig.Platform.Url", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.k("url", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ReviewUrl reviewUrl = (ReviewUrl) obj;
        reviewUrl.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.c(descriptor2);
        // Index 0 must match the single descriptor element and the single entry in
        // childSerializers.
        composite.encodeStringElement(descriptor2, 0, reviewUrl.url);
        composite.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One String serializer, in element order.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder composite = decoder.c(descriptor2);
        int reading = 1;
        int seen = 0;
        String url = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor2);
            // -1 marks the end of the elements; index 0 may repeat, and the last value read wins.
            if (index != -1) {
                if (index == 0) {
                    url = composite.decodeStringElement(descriptor2, 0);
                    seen = 1;
                    continue;
                }
                // Any other index is reported as unknown, and decoding returns null.
                SerializationHelper.unknownFieldIndex(index);
                return null;
            }
            reading = 0;
        }
        composite.endStructure(descriptor2);
        // seen is 1 when url was read and 0 otherwise; for example, an empty object gives
        // ReviewUrl(0, null).
        return new ReviewUrl(seen, url);
    }
}
