/*
 * Wraps a base serializer for JSON. Decoding reads one JSON element, passes it through the
 * overridable transformJson, and then decodes it with the base serializer. Encoding turns the
 * value into a JSON element with the base serializer and writes it without any transform. The
 * descriptor is the base serializer's own.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

public abstract class TransformingSerializer implements KSerializer {
    public final KSerializer baseSerializer;

    public TransformingSerializer(KSerializer kSerializer) {
        kSerializer.getClass();
        this.baseSerializer = kSerializer;
    }

    /**
     * Subclasses override this hook to rewrite the element before decoding. The default only
     * null-checks the element and hands it to NodeWriter.prepare.
     */
    public JsonElement transformJson(JsonElement jsonElement) {
        jsonElement.getClass();
        return NodeWriter.prepare(jsonElement);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonInput asJsonInput = Flows.asJsonInput(decoder);
        JsonElement readElement = asJsonInput.readElement();
        // The decoder's own Json instance is reused, so its configuration also applies to the
        // transformed element.
        return asJsonInput.getJson().decodeFromJsonElement(this.baseSerializer, transformJson(readElement));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.baseSerializer.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonEncoder asJsonOutput = Flows.asJsonOutput(encoder);
        asJsonOutput.encodeJsonElement(CoroutineLaunchKt.encodeToJson(asJsonOutput.getJsonWriter(), obj, this.baseSerializer));
    }
}
