/*
 * Serializer for JSON primitive values that goes through JSON-specific decoder and encoder views
 * obtained from FlowLauncher. Decoding reads one whole element and returns it only if it is a
 * primitive, otherwise it throws a JsonParsingException. Encoding delegates to the null serializer
 * for JsonNull and to the literal serializer for everything else.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonPrimitiveSerializer implements KSerializer {
    /**
     * Described as a string-kind primitive under the JsonPrimitive serial name.
     */
    public static final SerialDescriptorImpl descriptor = Logger2.buildDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKinds.STRING, new SerialDescriptor[0]);
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonInput jsonDecoder = FlowLauncher.asJsonInput(decoder);
        JsonElement element = jsonDecoder.decodeElement();
        if (element instanceof JsonPrimitive) {
            return (JsonPrimitive) element;
        }
        String message = "Unexpected JSON element, expected JsonPrimitive, had " + ClassRefs.of(element.getClass());
        // The offending element's minified text is put into the message only when the format's
        // showInputInErrors setting is on.
        String jsonString = jsonDecoder.getFormat().settings.showInputInErrors ? JsonErrors.minify(element.toString(), -1).toString() : null;
        throw new JsonParsingException(JsonErrors.formatMessage(-1, message, null, null, jsonString));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonPrimitive value = (JsonPrimitive) obj;
        value.getClass();
        FlowLauncher.asJsonOutput(encoder);
        // Every primitive other than JsonNull is cast to JsonLiteralValue before it is handed to
        // the literal serializer.
        if (value instanceof JsonNull) {
            encoder.y(NullValueSerializer.INSTANCE, JsonNull.INSTANCE);
        } else {
            encoder.y(LiteralValueSerializer.INSTANCE, (JsonLiteralValue) value);
        }
    }
}
