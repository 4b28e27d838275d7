/*
 * Serializer for a config with one optional boolean, isServicePinActive. Decoding reads elements
 * by index until the decoder reports the end, records which fields arrived in a bitmask, and
 * passes both the mask and the value to MediaBrowseFirebaseConfig. Encoding writes the field only
 * in the cases checked below.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MediaBrowseConfigSerializer implements PluginSerializer {
    public static final MediaBrowseConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MediaBrowseConfigSerializer serializer = new MediaBrowseConfigSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.MediaBrowseFirebaseConfig", serializer, 1);
        // The second argument marks the element as optional, so input may omit it.
        generatedDescriptor.addElement("isServicePinActive", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{BoolSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureDecoder structureDecoder = decoder.c(serialDescriptor);
        boolean reading = true;
        int seenFields = 0;
        boolean isServicePinActive = false;

        while (reading) {
            int index = structureDecoder.decodeElementIndex(serialDescriptor);
            // In kotlinx, -1 is the decoder's end-of-structure marker.
            if (index != -1) {
                if (index != 0) {
                    // Any index other than 0 is an unknown element; the error helper is called and
                    // the method returns null without ending the structure.
                    SerializationHelper.throwUnknownIndex(index);
                    return null;
                }

                isServicePinActive = structureDecoder.decodeBooleanElement(serialDescriptor, 0);
                // Bit 0 records that the field was present; input without the field yields
                // seenFields 0 and a false value.
                seenFields |= 1;
            } else {
                reading = false;
            }
        }

        structureDecoder.endStructure(serialDescriptor);
        return new MediaBrowseFirebaseConfig(seenFields, isServicePinActive);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        MediaBrowseFirebaseConfig config = (MediaBrowseFirebaseConfig) value;
        config.getClass();
        boolean isServicePinActive = config.isServicePinActive;
        SerialDescriptor serialDescriptor = descriptor;
        StructureEncoder structureEncoder = encoder.c(serialDescriptor);
        // A false value is always written, while a true one is written only when the encoder asks
        // for defaults, so a true value may be omitted from the output.
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor) || !isServicePinActive) {
            structureEncoder.encodeBooleanElement(serialDescriptor, 0, isServicePinActive);
        }

        structureEncoder.endStructure(serialDescriptor);
    }
}
