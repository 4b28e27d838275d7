/*
 * kotlinx.serialization serializer for VerifyEmailResponse with two nullable elements: success at
 * index 0 and data at index 1. deserialize takes elements in whatever order the decoder yields
 * them, then builds the object, leaving absent fields null. serialize writes each field only when
 * it is non-null or the encoder asks for defaults. INSTANCE and the descriptor are created once in
 * the static initializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class VerifyEmailResponseSerializer implements GeneratedSerializer {
    public static final VerifyEmailResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        VerifyEmailResponseSerializer verifyEmailResponseSerializer = new VerifyEmailResponseSerializer();
        INSTANCE = verifyEmailResponseSerializer;
        // The count 2 and the order of the two names fix the indices used by childSerializers,
        // deserialize and serialize, so all of them must change together.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("data.source.remote.network.rest.entity.VerifyEmailResponse", verifyEmailResponseSerializer, 2);
        pluginGeneratedSerialDescriptor.k("success", true);
        pluginGeneratedSerialDescriptor.k("data", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the descriptor indices; both serializers are nullable, so a null
        // success or data is accepted.
        return new KSerializer[]{BuiltinSerializers.nullable(BooleanSerializer.INSTANCE), BuiltinSerializers.nullable(VerifyEmailDataSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i;
        SerialDescriptor serialDescriptor = descriptor;
        StructDecoder composite = decoder.c(serialDescriptor);
        int seen = 0;
        VerifyEmailData verifyEmailData = null;
        Boolean success = null;
        boolean z = true;
        // Loops until decodeElementIndex returns -1. seen records which elements arrived: bit 1
        // for success, bit 2 for data.
        while (z) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                // The earlier value is passed back in, so a repeated element is decoded with the
                // previous result available.
                success = (Boolean) composite.decodeSerializableElement(serialDescriptor, 0, BuiltinSerializers.nullable(BooleanSerializer.INSTANCE), success);
                seen |= 1;
            } else {
                if (index != 1) {
                    // Any other index goes to SerializerErrors.unknownIndex; if that call returns,
                    // the method returns null.
                    SerializerErrors.unknownIndex(index);
                    return null;
                }
                verifyEmailData = (VerifyEmailData) composite.decodeSerializableElement(serialDescriptor, 1, BuiltinSerializers.nullable(VerifyEmailDataSerializer.INSTANCE), verifyEmailData);
                seen |= 2;
            }
        }
        composite.endStructure(serialDescriptor);
        VerifyEmailResponse verifyEmailResponse = new VerifyEmailResponse();
        // A missing element leaves its field null: input with only data gives seen 2, so success
        // stays null.
        i = (seen & 1) != 0 ? 1 : 0;
        if (i == 0) {
            verifyEmailResponse.success = null;
        } else {
            verifyEmailResponse.success = success;
        }
        if ((seen & 2) == 0) {
            verifyEmailResponse.data = null;
        } else {
            verifyEmailResponse.data = verifyEmailData;
        }
        return verifyEmailResponse;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        VerifyEmailResponse verifyEmailResponse = (VerifyEmailResponse) obj;
        VerifyEmailData verifyEmailData = verifyEmailResponse.data;
        Boolean bool = verifyEmailResponse.success;
        SerialDescriptor serialDescriptor = descriptor;
        StructEncoder output = encoder.c(serialDescriptor);
        // Each element is written when shouldEncodeElementDefault returns true or its value is
        // non-null; otherwise a null value is left out.
        if (output.shouldEncodeElementDefault(serialDescriptor) || bool != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, bool);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor) || verifyEmailData != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, VerifyEmailDataSerializer.INSTANCE, verifyEmailData);
        }
        output.endStructure(serialDescriptor);
    }
}
