/*
 * Describes the HlsUrls type to kotlinx.serialization as a structure with one element, "h264", and
 * converts it in both directions. A shared singleton owns a fixed descriptor. Decoding loops over
 * element indices, decodes element 0 with the H264Urls serializer and keeps a bitmask of the
 * elements seen, which is passed to the HlsUrls constructor. Encoding always writes that single
 * element.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class HlsUrlsSerializer implements GeneratedSerializer {
    public static final HlsUrlsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        HlsUrlsSerializer hlsUrlsSerializer = new HlsUrlsSerializer();
        INSTANCE = hlsUrlsSerializer;
        // The descriptor is built once, with the serial name and an element count of 1, so index 0
        // is the only valid element.
        PluginGeneratedSerialDescriptor stub = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.RestShortsInteractiveVideo.Part.HlsUrls", hlsUrlsSerializer, 1);
        // Passing false marks "h264" as not optional, so it counts as a required element in the
        // descriptor.
        stub.addElement("h264", false);
        descriptor = stub;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        H264Urls h264 = null;
        boolean reading = true;
        int i = 0;
        while (reading) {
            int decodeElementIndex = composite.decodeElementIndex(descriptor2);
            // An index of -1 is the decoder's end-of-structure signal. Any index other than 0 is
            // rejected as unknown.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex != 0) {
                SerializationHelper.throwUnknownIndex(decodeElementIndex);
                return null;
            } else {
                // The previously decoded value is passed as the old value, so a repeated key is
                // decoded against the earlier result.
                H264Urls urls = (H264Urls) composite.decodeSerializableElement(descriptor2, 0, H264UrlsSerializer.INSTANCE, h264);
                // Bit 0 records that "h264" was present. An input without it reaches the
                // constructor with a mask of 0 and a null value.
                i |= 1;
                h264 = urls;
            }
        }
        composite.endStructure(descriptor2);
        return new HlsUrls(i, h264);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HlsUrls value = (HlsUrls) obj;
        // The getClass call acts as a null check and throws NullPointerException before encoding
        // starts.
        value.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        composite.encodeSerializableElement(descriptor2, 0, H264UrlsSerializer.INSTANCE, value.h264);
        composite.endStructure(descriptor2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{H264UrlsSerializer.INSTANCE};
    }
}
