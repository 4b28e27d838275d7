/*
 * kotlinx serializer for a config with a single optional boolean, isActive. Deserialize reads
 * element indices until the decoder reports completion. It then builds the config with a bit mask
 * of the fields it saw. Serialize writes isActive only when it is true or when the encoder
 * requests default values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RebillFeedbackConfigSerializer implements PluginSerializer {
    public static final RebillFeedbackConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RebillFeedbackConfigSerializer rebillFeedbackConfigSerializer = new RebillFeedbackConfigSerializer();
        INSTANCE = rebillFeedbackConfigSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.RebillFeedbackFirebaseConfig", rebillFeedbackConfigSerializer, 1);
        // The true flag marks the element as optional, so input without it still decodes.
        serialDescriptor.addElement("isActive", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // One child serializer, for the boolean at element index 0.
        return new KSerializer[]{BoolSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureDecoder input = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        boolean isActive = false;
        // Bit 1 records that isActive was present in the input; when it is absent, the mask stays
        // 0 and isActive is false.
        int seenMask = 0;
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            // An index of -1 means the decoder has no more elements.
            if (index != -1) {
                if (index == 0) {
                    isActive = input.decodeBooleanElement(serialDescriptor, 0);
                    seenMask = 1;
                } else {
                    // Any index other than 0 is passed to the unknown-index handler, and decoding
                    // stops with null if that handler returns.
                    SerializationErrors.throwUnknownIndex(index);
                    return null;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(serialDescriptor);
        return new RebillFeedbackConfig(seenMask, isActive);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        RebillFeedbackConfig rebillFeedbackConfig = (RebillFeedbackConfig) value;
        // Calling getClass fails with a NullPointerException before any output is written if the
        // value is null.
        rebillFeedbackConfig.getClass();
        boolean isActive = rebillFeedbackConfig.isActive;
        SerialDescriptor serialDescriptor = descriptor;
        StructureEncoder output = encoder.beginStructure(serialDescriptor);
        // For example, false with no request for defaults writes no element, while true is always
        // written.
        if (!output.shouldEncodeElementDefault(serialDescriptor) && !isActive) {
        } else {
            output.encodeBooleanElement(serialDescriptor, 0, isActive);
        }
        output.endStructure(serialDescriptor);
    }
}
