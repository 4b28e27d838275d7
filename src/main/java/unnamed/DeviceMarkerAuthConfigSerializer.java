/*
 * Reads and writes DeviceMarkerAuthConfig as a one-element structure whose only field, isActive,
 * is a boolean at index 0. The singleton INSTANCE owns the static descriptor that both directions
 * use. Decoding records whether isActive was present and passes that flag to the constructor
 * together with the value. Encoding writes isActive only when the encoder asks for default
 * elements or when the value is false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DeviceMarkerAuthConfigSerializer implements GeneratedSerializerBase {
    public static final DeviceMarkerAuthConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DeviceMarkerAuthConfigSerializer deviceMarkerAuthConfigSerializer = new DeviceMarkerAuthConfigSerializer();
        INSTANCE = deviceMarkerAuthConfigSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("project.remote_config.firebase_remote_config.config.DeviceMarkerAuthFirebaseConfig", deviceMarkerAuthConfigSerializer, 1);
        pluginGeneratedSerialDescriptor.k("isActive", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializerHolder.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        SentenceDecoder sentenceDecoderC = decoder.c(serialDescriptor);
        boolean z = true;
        // Stays false, and seenFields stays 0, when the input has no isActive element. For
        // example, an empty structure yields DeviceMarkerAuthConfig(0, false), while an explicit
        // false yields (1, false).
        boolean zR = false;
        int seenFields = 0;
        while (z) {
            int iV = sentenceDecoderC.decodeElementIndex(serialDescriptor);
            if (iV == -1) {
                z = false;
            } else {
                if (iV != 0) {
                    // Any index other than -1 or 0 goes to DecodingErrors.unknownField, and the
                    // method returns null without endStructure.
                    DecodingErrors.unknownField(iV);
                    return null;
                }
                zR = sentenceDecoderC.decodeBooleanElement(serialDescriptor, 0);
                seenFields = 1;
            }
        }
        sentenceDecoderC.endStructure(serialDescriptor);
        return new DeviceMarkerAuthConfig(seenFields, zR);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        DeviceMarkerAuthConfig value = (DeviceMarkerAuthConfig) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        boolean z = value.isActive;
        SerialDescriptor serialDescriptor = descriptor;
        SentenceEncoder sentenceEncoderC = encoder.c(serialDescriptor);
        // With shouldEncodeElementDefault false, a true value is left out and the structure has no
        // elements; a false value is always written.
        if (sentenceEncoderC.shouldEncodeElementDefault(serialDescriptor) || !z) {
            sentenceEncoderC.encodeBooleanElement(serialDescriptor, 0, z);
        }
        sentenceEncoderC.endStructure(serialDescriptor);
    }
}
