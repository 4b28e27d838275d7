/*
 * Serializes the JSON null value. Encoding checks the encoder and writes a null through it.
 * Decoding returns the shared JsonNull unless the decoder's check rejects the input, in which case
 * it throws.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonNull;

public final class JsonNullSerializer implements KSerializer {

    public static final JsonNullSerializer instance = new JsonNullSerializer();
    /**
     * Descriptor of kind NULL with no child elements, shared by every use of this serializer.
     */
    public static final DescriptorImpl descriptor = SerialDescriptors.buildDescriptor(
            "kotlinx.serialization.json.JsonNull", SerialKinds.NULL, new SerialDescriptor[0]
    );

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value fails fast with NullPointerException, and the value's contents are never
        // written.
        value.getClass();
        Features.checkEncoder(encoder);
        encoder.e();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Features.checkDecoder(decoder);
        // When this check returns true, decoding stops with an error message; otherwise the shared
        // instance is returned.
        if (decoder.u()) {
            throw new JsonDecodingException(ComposeUtils.buildJsonErrorMessage(-1, "Expected 'null' literal", null, null, null));
        }
        return JsonNull.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
