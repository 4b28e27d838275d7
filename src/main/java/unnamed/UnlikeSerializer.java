/*
 * A kotlinx.serialization serializer for an unlike record with one timestamp element at index 0.
 * deserialize loops over element indexes, decodes the timestamp when it appears and sets mask bit
 * 1, then builds Unlike from the mask and value. serialize always writes the timestamp.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UnlikeSerializer implements PluginSerializer {

    public static final UnlikeSerializer INSTANCE = new UnlikeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("unlike", INSTANCE, 1);
        serialDescriptor.addElement("timestamp", false);
        serialDescriptor.l(new DescriptorAnnotation());
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{TimestampSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = UnlikeSerializer.descriptor;
        StructureDecoder beginStructure = decoder.c(descriptor);
        int reading = 1;
        int mask = 0;
        // If no timestamp element arrives, this stays null and the mask stays 0, and Unlike
        // receives both as they are.
        Timestamp timestamp = null;
        while (reading != 0) {
            int index = beginStructure.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    // The previous value is passed in, so a repeated timestamp element is decoded
                    // starting from the earlier one.
                    timestamp = (Timestamp) beginStructure.decodeSerializableElement(descriptor, 0, TimestampSerializer.INSTANCE, timestamp);
                    mask = 1;
                    continue;
                }
                // Any index other than 0 or -1 is handed to throwUnknownIndex.
                SerializationHelper.throwUnknownIndex(index);
                return null;
            }
            // Reaching here means the index was -1, so reading stops.
            reading = 0;
        }
        beginStructure.endStructure(descriptor);
        return new Unlike(mask, timestamp);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object2) {
        Unlike unlike = (Unlike) object2;
        SerialDescriptor descriptor = UnlikeSerializer.descriptor;
        StructureEncoder beginStructure = encoder.c(descriptor);
        // The timestamp is written even when null, using the same serializer as decoding.
        beginStructure.encodeSerializableElement(descriptor, 0, TimestampSerializer.INSTANCE, unlike.timestamp);
        beginStructure.endStructure(descriptor);
    }
}
